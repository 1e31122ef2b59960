/*
 * Seeds the issue tracker's reference data. run imports the module configuration and each lookup
 * table from the default dataset only when that table is empty, so repeated runs do not import
 * twice. The tables are categories, complexities, priorities, labels, clarities, severities,
 * kinds, progress steps, risks and issue types. It then walks every stored issue type and, through
 * findOrCreateIssueStatus, ensures one status per workflow state for that type, collapsing
 * duplicates. Finally it makes sure six project roles with the "ItsmIssue." prefix exist. Issue
 * types must be imported before the status loop, because that loop reads them back from the
 * module.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.data;

import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueCategory;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueClarity;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueComplexity;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueKind;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueLabel;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssuePriority;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueProgressStep;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueRisk;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueSeverity;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueStatus;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueType;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueStatusType;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTrackerConfigModel;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueCategoryQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueClarityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueComplexityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueKindQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueLabelQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssuePriorityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueProgressStepQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueRiskQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueSeverityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueStatusQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTypeQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;
import net.obnevex.protos.itsm.issuetracker.service.api.ItsmIssueTrackerModule;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectRole;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "ItsmIssueTracker")
public class ItsmIssueTrackerDefaultDataService implements Runnable {

    @Autowired
    private AppImportService importService;
    @Autowired
    private ItsmIssueTrackerModule itsmIssueTrackerModule;
    @Autowired
    private ItsmProjectsModule projectsModule;

    /**
     * Each step checks for existing data first, so the method can run against a populated store
     * without duplicating rows. The only deletions it makes are of duplicate statuses.
     */
    @Override
    public void run() {
        // The result of AppPrincipal.of() is discarded; the call is made before any module or
        // import access.
        AppPrincipal.of();
        // Configuration is imported only when the module returns no config or a blank one.
        if (NBlankable.isBlank(itsmIssueTrackerModule.findModuleConfig())) {
            importService.importEntityData(ItsmIssueTrackerConfigModel.class, DatasetSwitch.DEFAULT);
        }

        // Each table is tested with an unfiltered query, so it is imported only when it holds no
        // rows at all. A single existing row suppresses the whole default set for that table.
        if (itsmIssueTrackerModule.isEmptyIssueCategoriesByQuery(new ItsmIssueCategoryQuery())) {
            importService.importEntityData(ItsmIssueCategory.class, DatasetSwitch.DEFAULT);
        }
        if (itsmIssueTrackerModule.isEmptyIssueComplexitiesByQuery(new ItsmIssueComplexityQuery())) {
            importService.importEntityData(ItsmIssueComplexity.class, DatasetSwitch.DEFAULT);
        }
        if (itsmIssueTrackerModule.isEmptyIssuePrioritiesByQuery(new ItsmIssuePriorityQuery())) {
            importService.importEntityData(ItsmIssuePriority.class, DatasetSwitch.DEFAULT);
        }
        if (itsmIssueTrackerModule.isEmptyIssueLabelsByQuery(new ItsmIssueLabelQuery())) {
            importService.importEntityData(ItsmIssueLabel.class, DatasetSwitch.DEFAULT);
        }
        if (itsmIssueTrackerModule.isEmptyIssueClaritiesByQuery(new ItsmIssueClarityQuery())) {
            importService.importEntityData(ItsmIssueClarity.class, DatasetSwitch.DEFAULT);
        }
        if (itsmIssueTrackerModule.isEmptyIssueSeveritiesByQuery(new ItsmIssueSeverityQuery())) {
            importService.importEntityData(ItsmIssueSeverity.class, DatasetSwitch.DEFAULT);
        }
        if (itsmIssueTrackerModule.isEmptyIssueKindsByQuery(new ItsmIssueKindQuery())) {
            importService.importEntityData(ItsmIssueKind.class, DatasetSwitch.DEFAULT);
        }
        if (itsmIssueTrackerModule.isEmptyIssueProgressStepsByQuery(new ItsmIssueProgressStepQuery())) {
            importService.importEntityData(ItsmIssueProgressStep.class, DatasetSwitch.DEFAULT);
        }
        if (itsmIssueTrackerModule.isEmptyIssueRisksByQuery(new ItsmIssueRiskQuery())) {
            importService.importEntityData(ItsmIssueRisk.class, DatasetSwitch.DEFAULT);
        }
        if (itsmIssueTrackerModule.isEmptyIssueTypesByQuery(new ItsmIssueTypeQuery())) {
            importService.importEntityData(ItsmIssueType.class, DatasetSwitch.DEFAULT, false);
        }
        for (ItsmIssueType it : itsmIssueTrackerModule.findIssueTypesByQuery(new ItsmIssueTypeQuery())) {
                findOrCreateIssueStatus("Ouvert", it.toRef(), ItsmIssueStatusType.OPEN);
                findOrCreateIssueStatus("Rapporté", it.toRef(), ItsmIssueStatusType.REPORTED);
                findOrCreateIssueStatus("Confirmé", it.toRef(), ItsmIssueStatusType.CONFIRMED);
                findOrCreateIssueStatus("Affecté", it.toRef(), ItsmIssueStatusType.ASSIGNED);
                findOrCreateIssueStatus("A faire", it.toRef(), ItsmIssueStatusType.TODO);
                findOrCreateIssueStatus("En cours", it.toRef(), ItsmIssueStatusType.IN_PROGRESS);
                findOrCreateIssueStatus("Bloqué", it.toRef(), ItsmIssueStatusType.BLOCKED);
                findOrCreateIssueStatus("Annulé", it.toRef(), ItsmIssueStatusType.CANCELLED);
                findOrCreateIssueStatus("Fixé", it.toRef(), ItsmIssueStatusType.FIXED);
                findOrCreateIssueStatus("Fermé", it.toRef(), ItsmIssueStatusType.CLOSED);
                findOrCreateIssueStatus("Spec. A faire", it.toRef(), ItsmIssueStatusType.SPEC_TODO);
                findOrCreateIssueStatus("Spec. En cours", it.toRef(), ItsmIssueStatusType.SPEC_IN_PROGRESS);
                findOrCreateIssueStatus("Spec. Bloquée", it.toRef(), ItsmIssueStatusType.SPEC_BLOCKED);
                findOrCreateIssueStatus("Spec. Annulée", it.toRef(), ItsmIssueStatusType.SPEC_CANCELLED);
                findOrCreateIssueStatus("Spec. Terminée", it.toRef(), ItsmIssueStatusType.SPEC_DONE);
                findOrCreateIssueStatus("Plan. A faire", it.toRef(), ItsmIssueStatusType.PLANNING_TODO);
                findOrCreateIssueStatus("Plan. En cours", it.toRef(), ItsmIssueStatusType.PLANNING_IN_PROGRESS);
                findOrCreateIssueStatus("Plan. Bloqué", it.toRef(), ItsmIssueStatusType.PLANNING_BLOCKED);
                findOrCreateIssueStatus("Plan. Annulée", it.toRef(), ItsmIssueStatusType.PLANNING_CANCELLED);
                findOrCreateIssueStatus("Plan. Terminée", it.toRef(), ItsmIssueStatusType.PLANNING_DONE);
                findOrCreateIssueStatus("Conc. A faire", it.toRef(), ItsmIssueStatusType.DESIGN_TODO);
                findOrCreateIssueStatus("Conc. En cours", it.toRef(), ItsmIssueStatusType.DESIGN_IN_PROGRESS);
                findOrCreateIssueStatus("Conc. Bloquée", it.toRef(), ItsmIssueStatusType.DESIGN_BLOCKED);
                findOrCreateIssueStatus("Conc. Annulée", it.toRef(), ItsmIssueStatusType.DESIGN_CANCELLED);
                findOrCreateIssueStatus("Conc. Terminée", it.toRef(), ItsmIssueStatusType.DESIGN_DONE);
                findOrCreateIssueStatus("Impl A faire", it.toRef(), ItsmIssueStatusType.IMPL_TODO);
                findOrCreateIssueStatus("Impl En cours", it.toRef(), ItsmIssueStatusType.IMPL_IN_PROGRESS);
                findOrCreateIssueStatus("Impl Bloquée", it.toRef(), ItsmIssueStatusType.IMPL_BLOCKED);
                findOrCreateIssueStatus("Impl Annulée", it.toRef(), ItsmIssueStatusType.IMPL_CANCELLED);
                findOrCreateIssueStatus("Impl Terminée", it.toRef(), ItsmIssueStatusType.IMPL_DONE);
                findOrCreateIssueStatus("Test A faire", it.toRef(), ItsmIssueStatusType.TEST_TODO);
                findOrCreateIssueStatus("Test En cours", it.toRef(), ItsmIssueStatusType.TEST_IN_PROGRESS);
                findOrCreateIssueStatus("Test Bloqué", it.toRef(), ItsmIssueStatusType.TEST_BLOCKED);
                findOrCreateIssueStatus("Test Annulé", it.toRef(), ItsmIssueStatusType.TEST_CANCELLED);
                findOrCreateIssueStatus("Test Terminé", it.toRef(), ItsmIssueStatusType.TEST_DONE);
                findOrCreateIssueStatus("Livr. A faire", it.toRef(), ItsmIssueStatusType.DELIVERY_TODO);
                findOrCreateIssueStatus("Livr. En cours", it.toRef(), ItsmIssueStatusType.DELIVERY_IN_PROGRESS);
                findOrCreateIssueStatus("Livr. Bloquée", it.toRef(), ItsmIssueStatusType.DELIVERY_BLOCKED);
                findOrCreateIssueStatus("Livr. Annulée", it.toRef(), ItsmIssueStatusType.DELIVERY_CANCELLED);
                findOrCreateIssueStatus("Livr. Terminée", it.toRef(), ItsmIssueStatusType.DELIVERY_DONE);
                findOrCreateIssueStatus("Depl. A faire", it.toRef(), ItsmIssueStatusType.DEPLOYMENT_TODO);
                findOrCreateIssueStatus("Depl. En cours", it.toRef(), ItsmIssueStatusType.DEPLOYMENT_IN_PROGRESS);
                findOrCreateIssueStatus("Depl. Bloquée", it.toRef(), ItsmIssueStatusType.DEPLOYMENT_BLOCKED);
                findOrCreateIssueStatus("Depl. Annulée", it.toRef(), ItsmIssueStatusType.DEPLOYMENT_CANCELLED);
                findOrCreateIssueStatus("Depl. Terminée", it.toRef(), ItsmIssueStatusType.DEPLOYMENT_DONE);
        }
        // There are six participant roles. Each becomes a project role whose short name is
        // "ItsmIssue." plus the role, for example "ItsmIssue.tester", and whose name is the bare
        // role, "tester".
        for (String role : new String[]{
                "reporter",
                "responsible",
                "tester",
                "validator",
                "observer",
                "manager",
        }) {
            String sn = "ItsmIssue." + role;
            // The lookup is by short name only. A role that already exists is left unchanged,
            // including its name.
            ItsmProjectRole o = projectsModule.findProjectRoleByShortName(sn).orNull();
            if (o == null) {
                ItsmProjectRole r = new ItsmProjectRole();
                r.setShortName(sn);
                r.setName(role);
                projectsModule.addProjectRole(r);
            }
        }
    }

    /**
     * Statuses are looked up by issue type and status type together, so the same state under two
     * issue types is two separate rows. When nothing matches, a new status is added with the given
     * display name and the enum name as short name. For example, ("En cours", type, IN_PROGRESS)
     * gives the short name "IN_PROGRESS".
     */
    private void findOrCreateIssueStatus(String name, ItsmIssueTypeRef it, ItsmIssueStatusType st) {
        List<ItsmIssueStatus> old = itsmIssueTrackerModule.findIssueStatusesByQuery(
                new ItsmIssueStatusQuery().whereIssueType().is(it).whereType().is(st));
        if (old.isEmpty()) {
            ItsmIssueStatus item = new ItsmIssueStatus();
            item.setName(name);
            item.setShortName(st.name());
            item.setIssueType(it);
            item.setType(st);
            itsmIssueTrackerModule.addIssueStatus(item);
        } else {
            // keep the first match and drop any duplicates
            for (int i = 0; i < old.size(); i++) {
                ItsmIssueStatus o = old.get(i);
                if (i > 0) {
                    itsmIssueTrackerModule.removeIssueStatus(o.getId(), RemoveStrategy.HARD);
                } else {
                    // The name and short name of the survivor are set to the current label and
                    // enum name on the object returned by the query.
                    o.setName(name);
                    o.setShortName(st.name());
                }
            }
        }
    }

    @Override
    public String toString() {
        // Yields the simple class name, "ItsmIssueTrackerDefaultDataService".
        return getClass().getSimpleName();
    }

}
