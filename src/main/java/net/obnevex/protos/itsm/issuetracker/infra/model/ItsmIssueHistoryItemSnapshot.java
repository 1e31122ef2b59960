/*
 * Holds one set of issue attributes as plain fields: references for milestone, component, version,
 * status, the other classification refs and six user roles, plus lists of labels and environment
 * details. Lombok generates the accessors, equality and both constructors, so the class has no
 * hand-written logic.
 */
package net.obnevex.protos.itsm.issuetracker.infra.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;
import net.obnevex.protos.itsm.projects.infra.model.ItsmEnvInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmHardwareInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmOsInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmSoftwareInfo;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;

@Data
@NoArgsConstructor
@AllArgsConstructor
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueHistoryItemSnapshot {
    private ItsmProjectMilestoneRef milestone;
    private ItsmComponentVersionRef componentVersion;
    private ItsmComponentRef component;
    private ItsmIssueStatusRef status;
    private ItsmIssuePriorityRef priority;
    private ItsmIssueSeverityRef severity;
    private ItsmIssueCategoryRef category;
    private ItsmIssueComplexityRef complexity;
    private ItsmIssueClarityRef clarity;
    private ItsmIssueRiskRef risk;
    private ItsmIssueKindRef kind;
    private ItsmIssueProgressStepRef step;
    /**
     * Stored as the enum value itself rather than as a reference, unlike step just above.
     */
    private ItsmIssueProgressStepLevel stepLevel;
    private List<ItsmIssueLabelRef> labels;
    private List<ItsmOsInfo> os;
    private List<ItsmHardwareInfo> hardware;
    private List<ItsmSoftwareInfo> software;
    private List<ItsmEnvInfo> env;
    /**
     * Six user roles follow, each a separate reference; after the no-args constructor every one of
     * them stays null until set.
     */
    private AppUserRef reporter;
    private AppUserRef responsible;
    private AppUserRef tester;
    private AppUserRef validator;
    private AppUserRef observer;
    private AppUserRef manager;

}
