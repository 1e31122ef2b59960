/*
 * Applies one partial-update template to a batch of issues. updateIssues checks the request, then
 * for each id loads the current issue through issueService and copies each non-blank field of the
 * shared template onto it. It saves the issue back through the same service only when something
 * was copied. Blank or null template fields leave the issue's value untouched, so this path cannot
 * clear a field. Component and project are merged one sub-field at a time, and an empty holder is
 * created on the issue when it has none.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.business;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueTypeRepo;
import net.obnevex.protos.itsm.issuetracker.infra.bulk.ItsmIssueUpdateQuery;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueService;
import net.obnevex.protos.itsm.projects.infra.model.ItsmComponentInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmProjectInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppBusiness
@ForModule("ItsmIssueTracker")
public class ItsmIssueBusiness {
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private ItsmIssueTypeRepo itsmIssueTypeRepo;

    /**
     * The issue service is injected behind a lazy proxy, so it is resolved on the first call from
     * updateIssues rather than when this bean is built.
     */
    @Autowired
    @Lazy
    private ItsmIssueService issueService;

    /**
     * Returns the number of ids in the request, not the number of issues saved. The same template
     * applies to every id, so the save decision is the same for all of them. With ids
     * {"a","b","c"} and a template carrying only a status, all three are saved and 3 is returned.
     * With an all-blank template none is saved and 3 is still returned. An empty id array returns
     * 0.
     */
    public int updateIssues(ItsmIssueUpdateQuery request) {
        // The request, its id array and its template must all be non-null before any issue is
        // touched.
        NAssert.requireNonNull(request, "request");
        NAssert.requireNonNull(request.getIds(), "request.ids");
        NAssert.requireNonNull(request.getUpdates(), "request.updates");
        for (String id : request.getIds()) {
            ItsmIssue curr = issueService.findIssueById(id).get();
            ItsmIssue updates = request.getUpdates();
            boolean someUpdates = false;
            // Component is merged one sub-field at a time. A template with only a version set
            // changes the issue's version and keeps its existing component value. Project and
            // milestone below follow the same rule.
            if(!NBlankable.isBlank(updates.getComponent())){
                if(updates.getComponent().getComponent()!=null){
                    // The holder is created inside each branch, so setting just one sub-field on
                    // an issue that has no component info fills a fresh holder instead of
                    // dereferencing null.
                    if(curr.getComponent()==null){
                        curr.setComponent(new ItsmComponentInfo());
                    }
                    curr.getComponent().setComponent(updates.getComponent().getComponent());
                    someUpdates=true;
                }
                if(updates.getComponent().getVersion()!=null){
                    if(curr.getComponent()==null){
                        curr.setComponent(new ItsmComponentInfo());
                    }
                    curr.getComponent().setVersion(updates.getComponent().getVersion());
                    someUpdates=true;
                }
            }
            if(!NBlankable.isBlank(updates.getProject())){
                if(updates.getProject().getProject()!=null){
                    if(curr.getProject()==null){
                        curr.setProject(new ItsmProjectInfo());
                    }
                    curr.getProject().setProject(updates.getProject().getProject());
                    someUpdates=true;
                }
                if(updates.getProject().getMilestone()!=null){
                    if(curr.getProject()==null){
                        curr.setProject(new ItsmProjectInfo());
                    }
                    curr.getProject().setMilestone(updates.getProject().getMilestone());
                    someUpdates=true;
                }
            }
            // Each scalar field below is copied as it is when not blank, and each copy marks the
            // issue for saving.
            if(!NBlankable.isBlank(updates.getStatus())){
                curr.setStatus(updates.getStatus());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getStep())){
                curr.setStep(updates.getStep());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getStepLevel())){
                curr.setStepLevel(updates.getStepLevel());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getReporter())){
                curr.setReporter(updates.getReporter());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getResponsible())){
                curr.setResponsible(updates.getResponsible());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getTester())){
                curr.setTester(updates.getTester());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getValidator())){
                curr.setValidator(updates.getValidator());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getObserver())){
                curr.setObserver(updates.getObserver());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getManager())){
                curr.setManager(updates.getManager());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getCategory())){
                curr.setCategory(updates.getCategory());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getKind())){
                curr.setKind(updates.getKind());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getClarity())){
                curr.setClarity(updates.getClarity());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getSeverity())){
                curr.setSeverity(updates.getSeverity());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getComplexity())){
                curr.setComplexity(updates.getComplexity());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getRisk())){
                curr.setRisk(updates.getRisk());
                someUpdates=true;
            }
            if(!NBlankable.isBlank(updates.getPriority())){
                curr.setPriority(updates.getPriority());
                someUpdates=true;
            }
            // Hierarchy changes only when the template carries a non-blank parent id. The issue is
            // then given the template's own hierarchy object, so every issue in the batch
            // references the same instance.
            if(!NBlankable.isBlank(updates.getHierarchyInfo()) && !NBlankable.isBlank(updates.getHierarchyInfo().getParentId())){
                AppHierarchyInfo h = updates.getHierarchyInfo();
                if(h==null){
                    h=new AppHierarchyInfo();
                    updates.setHierarchyInfo(h);
                }
                h.setParentId(updates.getHierarchyInfo().getParentId());
                curr.setHierarchyInfo(h);
                someUpdates=true;
            }
            // The write-back is skipped when nothing was copied, so an all-blank template causes
            // no saves.
            if(someUpdates) {
                issueService.updateIssue(curr);
            }
        }
        return request.getIds().length;
    }
}
