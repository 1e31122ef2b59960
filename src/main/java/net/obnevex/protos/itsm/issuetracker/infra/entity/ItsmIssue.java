/*
 * Holds one issue record as a persistent entity, with Lombok-generated accessors, equality and
 * string form, plus a toRef method that turns it into its reference type. Annotations sort its
 * fields: QueryField and QueryFields mark what queries can reach and under which names, NonNull
 * marks issueType, project and status, and CalculatedField marks two derived values. Lists of
 * infos, labels, links and time history are kept without any query annotation.
 */
package net.obnevex.protos.itsm.issuetracker.infra.entity;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.NonNull;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.QueryFields;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.WorkDuration;
import net.obnevex.protos.core.infra.model.WorkDurationSum;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueProgressStepLevel;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTimeHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;
import net.obnevex.protos.itsm.projects.infra.model.ItsmComponentInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmEnvInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmHardwareInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmOsInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmProjectInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmSoftwareInfo;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListRef;

/**
 * With callSuper set to true, the generated equals and hashCode combine the superclass's fields
 * with every field declared here, lists and calculated fields included. Two issues that differ
 * only in effectiveProgress therefore compare unequal.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "ItsmIssueTracker")
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssue extends AppTreeHomeEntity {

    /**
     * Builds the reference by passing this instance to ItsmIssueRef.of, so callers get the
     * issue-specific reference type rather than a generic one.
     */
    @Override
    public ItsmIssueRef toRef() {
        return ItsmIssueRef.of(this);
    }

    private String nextComment;

    @QueryField
    @NonNull
    private ItsmIssueTypeRef issueType;

    /**
     * One nested object backs two query names: "project" reads its project expression and
     * "projectMilestone" reads its milestone expression. Queries on the milestone must use the
     * prefixed name, not "milestone".
     */
    @QueryFields(value = {
        @QueryField(name = "project", expr = "project"),
        @QueryField(name = "projectMilestone", expr = "milestone"),}
    )
    @NonNull
    private ItsmProjectInfo project;

    /**
     * Follows the same pattern: "component" and "componentVersion" map onto the component and
     * version expressions inside ItsmComponentInfo. Unlike project, this field has no NonNull
     * marker.
     */
    @QueryFields(value = {
        @QueryField(name = "component", expr = "component"),
        @QueryField(name = "componentVersion", expr = "version"),}
    )
    private ItsmComponentInfo component;

    @QueryField
    @NonNull
    private ItsmIssueStatusRef status;

    /**
     * Stored value, kept apart from effectiveProgress, which carries the CalculatedField marker.
     * As a primitive double it holds 0.0 rather than null until set.
     */
    private double progress;

    @CalculatedField
    private double effectiveProgress;

    /**
     * As a primitive boolean, it reads false until it is set.
     */
    @CalculatedField
    private boolean composed;

    @QueryField
    private ItsmIssueProgressStepRef step;

    /**
     * Stored next to step but, unlike step, not marked as a query field.
     */
    private ItsmIssueProgressStepLevel stepLevel;

    @QueryField
    private AppUserRef reporter;

    @QueryField
    private AppUserRef responsible;

    @QueryField
    private AppUserRef tester;

    @QueryField
    private AppUserRef validator;

    @QueryField
    private AppUserRef observer;

    @QueryField
    private AppUserRef manager;

    @QueryField
    private ItsmIssuePriorityRef priority;

    @QueryField
    private ItsmIssueCategoryRef category;

    @QueryField
    private ItsmIssueKindRef kind;

    @QueryField
    private ItsmIssueSeverityRef severity;

    @QueryField
    private ItsmIssueComplexityRef complexity;

    @QueryField
    private ItsmIssueClarityRef clarity;

    @QueryField
    private ItsmIssueRiskRef risk;

    /**
     * These lists have no query annotations and start as null, not empty, until a setter fills
     * them.
     */
    private List<ItsmHardwareInfo> hardware;

    private List<ItsmSoftwareInfo> software;

    private List<ItsmEnvInfo> env;

    private List<ItsmOsInfo> os;

    private List<ItsmIssueLabelRef> labels;

    private List<ItsmIssueRef> duplicateOf;

    private List<ItsmIssueRef> linkTo;

    private ItsmIssueHistoryItem openInfo;

    private List<ItsmIssueTimeHistoryItem> timeHistory;

    /**
     * Two duration sums and one single expected duration are stored side by side, and none of them
     * is marked for queries.
     */
    private WorkDurationSum totalWorkDuration;

    private WorkDurationSum totalExpectedWorkDuration;

    private WorkDuration expectedWorkDuration;

    @QueryField
    private ItsmTaskListRef taskList;

    /**
     * Typed as the generic AppEntityRef rather than an issue-specific reference class.
     */
    @QueryField
    private AppEntityRef discussion;

}
