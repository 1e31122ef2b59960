/*
 * Repairs stored data of the ItsmIssueTracker module by asking the entity manager to check it,
 * first for duplicates and then for invalid references. For each invalid reference whose source is
 * an issue, the callback repairs the issue type first, because every later field's recovery hints
 * carry that type. It then repairs the remaining fields and the open-info history entry, and saves
 * the issue. The Runnable entry point just delegates to recover().
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueType;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueClarityType;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueSeverityType;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueStatusType;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTypeQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;
import net.obnevex.protos.itsm.issuetracker.service.api.ItsmIssueTrackerModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "ItsmIssueTracker")
public class ItsmIssueTrackerRecoverDataService implements Runnable {
    /**
     * Spring injects a lazy proxy here, so the module bean is only resolved on first use inside
     * the reference callback.
     */
    @Autowired
    @Lazy
    private ItsmIssueTrackerModule issues;

    @Autowired
    private AppEntityManager entityManager;

    public void recover() {
        // first auto recover structural issues
        entityManager.checkModuleDuplicates("ItsmIssueTracker", new HardDeleteCheckDuplicatesErrorHandler());
        // The callback ignores value, property, moduleId and entityType and acts only on issue
        // sources. It re-checks every reference field of the issue, not just the one reported.
        entityManager.checkModuleReferences("ItsmIssueTracker", new AppCheckReferencesErrorHandler() {
            @Override
            public void onInvalidReference(Object value,Object source, String property,String moduleId, String entityType) {
                if(source instanceof ItsmIssue){
                    ItsmIssue im = (ItsmIssue) source;

                    // Each call passes the current value, a hint array and a setter lambda that
                    // writes the recovered value back. The issue type gets an empty hint array
                    // because it has no dependency.
                    entityManager.recoverEntityValue(im.getIssueType(),new Object[]{}, v->im.setIssueType(v));
                    ItsmIssueTypeRef itId = im.getIssueType();
                    // If the type is still null after recovery, the first issue type from an
                    // unfiltered query is used. get(0) throws IndexOutOfBoundsException when no
                    // issue type exists.
                    if (itId == null) {
                        ItsmIssueTypeQuery q = new ItsmIssueTypeQuery();

                        ItsmIssueType nl = issues.findIssueTypesByQuery(q).get(0);
                        itId = nl.toRef();
                        im.setIssueType(itId);
                    }
                    ItsmIssueTypeRef finalItId = itId;
                    // Hints are the resolved issue type plus per-field defaults. For example,
                    // status is hinted with OPEN, priority with 0, and severity with NORMAL and 0.
                    entityManager.recoverEntityValue(im.getStatus(),new Object[]{finalItId, ItsmIssueStatusType.OPEN}, v->im.setStatus(v));
                    entityManager.recoverEntityValue(im.getPriority(),new Object[]{finalItId, 0}, v->im.setPriority(v));
                    entityManager.recoverEntityValue(im.getKind(),new Object[]{finalItId}, v->im.setKind(v));
                    entityManager.recoverEntityValue(im.getSeverity(),new Object[]{finalItId, ItsmIssueSeverityType.NORMAL, 0}, v->im.setSeverity(v));
                    entityManager.recoverEntityValue(im.getComplexity(),new Object[]{finalItId, 0}, v->im.setComplexity(v));
                    entityManager.recoverEntityValue(im.getClarity(),new Object[]{finalItId, ItsmIssueClarityType.CLEAR, 0}, v->im.setClarity(v));
                    entityManager.recoverEntityValue(im.getRisk(),new Object[]{finalItId, ItsmIssueSeverityType.NORMAL, 0}, v->im.setRisk(v));
                    entityManager.recoverEntityValue(im.getStep(),new Object[]{finalItId, 0}, v->im.setStep(v));
                    // A null open-info entry is skipped, so only existing history items are
                    // repaired.
                    if(im.getOpenInfo()!=null) {
                        recoverHistoryItem(im.getOpenInfo(),itId);
                    }

                    // The issue is saved on every callback invocation, so an issue reported for
                    // several bad references is updated once per report.
                    issues.updateIssue(im);
                }
            }
        });
    }

    /**
     * Uses the same hint shapes as the issue fields, applied to both the old and new snapshots.
     * The user and the new snapshot's reporter get empty hints. getOldValue() and getNewValue()
     * must be non-null, or the first dereference throws NullPointerException.
     */
    private void recoverHistoryItem(ItsmIssueHistoryItem itsmIssueHistoryItem,ItsmIssueTypeRef itId) {
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getUser(),new Object[]{}, v->itsmIssueHistoryItem.setUser(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getNewValue().getStatus(),new Object[]{itId, ItsmIssueStatusType.OPEN}, v->itsmIssueHistoryItem.getNewValue().setStatus(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getOldValue().getStatus(),new Object[]{itId, ItsmIssueStatusType.OPEN}, v->itsmIssueHistoryItem.getOldValue().setStatus(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getOldValue().getPriority(),new Object[]{itId, 0}, v->itsmIssueHistoryItem.getOldValue().setPriority(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getNewValue().getPriority(),new Object[]{itId, 0}, v->itsmIssueHistoryItem.getNewValue().setPriority(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getOldValue().getSeverity(),new Object[]{itId, ItsmIssueSeverityType.NORMAL, 0}, v->itsmIssueHistoryItem.getOldValue().setSeverity(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getNewValue().getSeverity(),new Object[]{itId, ItsmIssueSeverityType.NORMAL, 0}, v->itsmIssueHistoryItem.getNewValue().setSeverity(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getOldValue().getComplexity(),new Object[]{itId, 0}, v->itsmIssueHistoryItem.getOldValue().setComplexity(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getNewValue().getComplexity(),new Object[]{itId, 0}, v->itsmIssueHistoryItem.getNewValue().setComplexity(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getOldValue().getClarity(),new Object[]{itId, ItsmIssueClarityType.CLEAR, 0}, v->itsmIssueHistoryItem.getOldValue().setClarity(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getNewValue().getClarity(),new Object[]{itId, ItsmIssueClarityType.CLEAR, 0}, v->itsmIssueHistoryItem.getNewValue().setClarity(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getOldValue().getKind(),new Object[]{itId}, v->itsmIssueHistoryItem.getOldValue().setKind(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getNewValue().getKind(),new Object[]{itId}, v->itsmIssueHistoryItem.getNewValue().setKind(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getOldValue().getStep(),new Object[]{itId, 0}, v->itsmIssueHistoryItem.getOldValue().setStep(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getNewValue().getStep(),new Object[]{itId, 0}, v->itsmIssueHistoryItem.getNewValue().setStep(v));
            entityManager.recoverEntityValue(itsmIssueHistoryItem.getNewValue().getReporter(),new Object[]{}, v->itsmIssueHistoryItem.getNewValue().setReporter(v));
    }

    /**
     * Lets the module recovery mechanism run this service as a Runnable; it performs the same
     * checks as calling recover() directly.
     */
    @Override
    public void run() {
        recover();
    }
}
