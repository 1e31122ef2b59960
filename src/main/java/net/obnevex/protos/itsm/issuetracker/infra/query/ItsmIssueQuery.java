package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListRef;

@TypeScriptModel("ItsmIssueTracker")
@Generated
@AppJsonAware
public class ItsmIssueQuery extends AppTreeEntityQuery<ItsmIssueQuery, ItsmIssueRef> {
    private AppQuerySelector<ItsmIssueTypeRef, ItsmIssueQuery> issueType = new AppQuerySelector(ItsmIssueTypeRef.class, this);
    private AppTreeRefQuerySelector<ItsmProjectRef, ItsmIssueQuery> project = new AppTreeRefQuerySelector(ItsmProjectRef.class, this);
    private AppQuerySelector<ItsmProjectMilestoneRef, ItsmIssueQuery> projectMilestone = new AppQuerySelector(ItsmProjectMilestoneRef.class, this);
    private AppTreeRefQuerySelector<ItsmComponentRef, ItsmIssueQuery> component = new AppTreeRefQuerySelector(ItsmComponentRef.class, this);
    private AppQuerySelector<ItsmComponentVersionRef, ItsmIssueQuery> componentVersion = new AppQuerySelector(ItsmComponentVersionRef.class, this);
    private AppQuerySelector<ItsmIssueStatusRef, ItsmIssueQuery> status = new AppQuerySelector(ItsmIssueStatusRef.class, this);
    private AppQuerySelector<ItsmIssueProgressStepRef, ItsmIssueQuery> step = new AppQuerySelector(ItsmIssueProgressStepRef.class, this);
    private AppQuerySelector<AppUserRef, ItsmIssueQuery> reporter = new AppQuerySelector(AppUserRef.class, this);
    private AppQuerySelector<AppUserRef, ItsmIssueQuery> responsible = new AppQuerySelector(AppUserRef.class, this);
    private AppQuerySelector<AppUserRef, ItsmIssueQuery> tester = new AppQuerySelector(AppUserRef.class, this);
    private AppQuerySelector<AppUserRef, ItsmIssueQuery> validator = new AppQuerySelector(AppUserRef.class, this);
    private AppQuerySelector<AppUserRef, ItsmIssueQuery> observer = new AppQuerySelector(AppUserRef.class, this);
    private AppQuerySelector<AppUserRef, ItsmIssueQuery> manager = new AppQuerySelector(AppUserRef.class, this);
    private AppQuerySelector<AppUserRef, ItsmIssueQuery> anyRole = new AppQuerySelector(AppUserRef.class, this);
    private AppQuerySelector<ItsmIssuePriorityRef, ItsmIssueQuery> priority = new AppQuerySelector(ItsmIssuePriorityRef.class, this);
    private AppQuerySelector<ItsmIssueCategoryRef, ItsmIssueQuery> category = new AppQuerySelector(ItsmIssueCategoryRef.class, this);
    private AppQuerySelector<ItsmIssueKindRef, ItsmIssueQuery> kind = new AppQuerySelector(ItsmIssueKindRef.class, this);
    private AppQuerySelector<ItsmIssueSeverityRef, ItsmIssueQuery> severity = new AppQuerySelector(ItsmIssueSeverityRef.class, this);
    private AppQuerySelector<ItsmIssueComplexityRef, ItsmIssueQuery> complexity = new AppQuerySelector(ItsmIssueComplexityRef.class, this);
    private AppQuerySelector<ItsmIssueClarityRef, ItsmIssueQuery> clarity = new AppQuerySelector(ItsmIssueClarityRef.class, this);
    private AppQuerySelector<ItsmIssueRiskRef, ItsmIssueQuery> risk = new AppQuerySelector(ItsmIssueRiskRef.class, this);
    private AppQuerySelector<ItsmTaskListRef, ItsmIssueQuery> taskList = new AppQuerySelector(ItsmTaskListRef.class, this);

    public ItsmIssueQuery() {
        super(ItsmIssueRef.class);
    }

    public ItsmIssueQuery(ItsmIssueQueryData data) {
        super(ItsmIssueRef.class, data);
        issueType.copyFrom(data.getIssueType());
        project.copyFrom(data.getProject());
        projectMilestone.copyFrom(data.getProjectMilestone());
        component.copyFrom(data.getComponent());
        componentVersion.copyFrom(data.getComponentVersion());
        status.copyFrom(data.getStatus());
        step.copyFrom(data.getStep());
        reporter.copyFrom(data.getReporter());
        responsible.copyFrom(data.getResponsible());
        tester.copyFrom(data.getTester());
        validator.copyFrom(data.getValidator());
        observer.copyFrom(data.getObserver());
        manager.copyFrom(data.getManager());
        anyRole.copyFrom(data.getAnyRole());
        priority.copyFrom(data.getPriority());
        category.copyFrom(data.getCategory());
        kind.copyFrom(data.getKind());
        severity.copyFrom(data.getSeverity());
        complexity.copyFrom(data.getComplexity());
        clarity.copyFrom(data.getClarity());
        risk.copyFrom(data.getRisk());
        taskList.copyFrom(data.getTaskList());
    }

    public AppQuerySelector<ItsmIssueTypeRef, ItsmIssueQuery>  whereIssueType() {
        return issueType;
    }

    public AppTreeRefQuerySelector<ItsmProjectRef, ItsmIssueQuery>  whereProject() {
        return project;
    }

    public AppQuerySelector<ItsmProjectMilestoneRef, ItsmIssueQuery>  whereProjectMilestone() {
        return projectMilestone;
    }

    public AppTreeRefQuerySelector<ItsmComponentRef, ItsmIssueQuery>  whereComponent() {
        return component;
    }

    public AppQuerySelector<ItsmComponentVersionRef, ItsmIssueQuery>  whereComponentVersion() {
        return componentVersion;
    }

    public AppQuerySelector<ItsmIssueStatusRef, ItsmIssueQuery>  whereStatus() {
        return status;
    }

    public AppQuerySelector<ItsmIssueProgressStepRef, ItsmIssueQuery>  whereStep() {
        return step;
    }

    public AppQuerySelector<AppUserRef, ItsmIssueQuery>  whereReporter() {
        return reporter;
    }

    public AppQuerySelector<AppUserRef, ItsmIssueQuery>  whereResponsible() {
        return responsible;
    }

    public AppQuerySelector<AppUserRef, ItsmIssueQuery>  whereTester() {
        return tester;
    }

    public AppQuerySelector<AppUserRef, ItsmIssueQuery>  whereValidator() {
        return validator;
    }

    public AppQuerySelector<AppUserRef, ItsmIssueQuery>  whereObserver() {
        return observer;
    }

    public AppQuerySelector<AppUserRef, ItsmIssueQuery>  whereManager() {
        return manager;
    }

    public AppQuerySelector<AppUserRef, ItsmIssueQuery>  whereAnyRole() {
        return anyRole;
    }

    public AppQuerySelector<ItsmIssuePriorityRef, ItsmIssueQuery>  wherePriority() {
        return priority;
    }

    public AppQuerySelector<ItsmIssueCategoryRef, ItsmIssueQuery>  whereCategory() {
        return category;
    }

    public AppQuerySelector<ItsmIssueKindRef, ItsmIssueQuery>  whereKind() {
        return kind;
    }

    public AppQuerySelector<ItsmIssueSeverityRef, ItsmIssueQuery>  whereSeverity() {
        return severity;
    }

    public AppQuerySelector<ItsmIssueComplexityRef, ItsmIssueQuery>  whereComplexity() {
        return complexity;
    }

    public AppQuerySelector<ItsmIssueClarityRef, ItsmIssueQuery>  whereClarity() {
        return clarity;
    }

    public AppQuerySelector<ItsmIssueRiskRef, ItsmIssueQuery>  whereRisk() {
        return risk;
    }

    public AppQuerySelector<ItsmTaskListRef, ItsmIssueQuery>  whereTaskList() {
        return taskList;
    }
}
