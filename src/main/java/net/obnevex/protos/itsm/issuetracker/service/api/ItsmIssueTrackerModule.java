/*
 * Declares the service calls of the issue tracker for issues, for issue types, and for the
 * settings entities tied to an issue type: categories, risks, kinds, progress steps, priorities,
 * severities, statuses, labels, complexities, clarities and boards. Every entity block repeats one
 * shape. Add and update take and return the entity, and removal works by id. Lookups by id, ref or
 * name return NOptional, and query calls take that entity's typed query class. findOrCreate
 * returns NCreated. The blocks differ only in which optional calls they declare and in the
 * arguments their findOrCreate takes, so a change to one pattern usually has siblings that must be
 * kept in step. The module config and the time and change history items are served by a few calls
 * at the end.
 */
package net.obnevex.protos.itsm.issuetracker.service.api;

import java.util.List;
import java.util.Map;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.itsm.issuetracker.infra.bulk.ItsmIssueUpdateQuery;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoard;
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
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueClarityType;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueSeverityType;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueStatusType;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTimeHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTrackerConfigModel;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueBoardQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueCategoryQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueClarityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueComplexityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueHistoryItemQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueKindQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueLabelQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssuePriorityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueProgressStepQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueRiskQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueSeverityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueStatusQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTimeHistoryItemQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTypeQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;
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

/**
 * The issue tracker module: the calls of ItsmIssueTrackerModuleImpl.
 */
public interface ItsmIssueTrackerModule {
    ItsmIssue addIssue(ItsmIssue value);

    ItsmIssue updateIssue(ItsmIssue value);

    /**
     * Removal takes an id and a RemoveStrategy and reports the outcome as one boolean; issues are
     * the only entity with unremove calls here.
     */
    boolean removeIssue(String id, RemoveStrategy removeStrategy);

    /**
     * Undoes the removal of one issue by id; unremoveIssues does the same for an array of ids.
     */
    boolean unremoveIssue(String id);

    /**
     * The batch forms take an array of ids and return a String-to-Boolean map instead of a single
     * boolean, and unlike removeIssue they take no RemoveStrategy.
     */
    Map<String, Boolean> removeIssues(String[] ids);

    Map<String, Boolean> unremoveIssues(String[] ids);

    NOptional<ItsmIssueRef> findIssueRefByName(String name);

    /**
     * Two id lookups exist: this one yields only the ref, while findIssueById yields the whole
     * issue; both return NOptional rather than a nullable value.
     */
    NOptional<ItsmIssueRef> findIssueRefById(String id);

    NOptional<ItsmIssue> findIssueById(String id);

    /**
     * Resolves a ref back to the full issue, the reverse direction of findIssueRefById.
     */
    NOptional<ItsmIssue> findIssueByRef(ItsmIssueRef ref);

    NOptional<ItsmIssue> findIssueByName(String name);

    /**
     * Each query has three list forms driven by the same ItsmIssueQuery: refs only, full entities,
     * and an AppPaginated page of entities.
     */
    List<ItsmIssueRef> findIssueRefsByQuery(ItsmIssueQuery query);

    List<ItsmIssue> findIssuesByQuery(ItsmIssueQuery query);

    AppPaginated<ItsmIssue> findPaginatedIssuesByQuery(ItsmIssueQuery query);

    /**
     * count, exists and isEmpty each answer from the same query; issues declare all three, while
     * statuses and boards declare none of them.
     */
    long countIssuesByQuery(ItsmIssueQuery query);

    boolean existsIssuesByQuery(ItsmIssueQuery query);

    boolean isEmptyIssuesByQuery(ItsmIssueQuery query);

    /**
     * Tree calls come in ref and entity forms plus a single-node lookup by id; they are declared
     * only for issues, categories, risks, kinds, boards and issue types.
     */
    List<AppTreeNode<ItsmIssueRef>> findIssueRefsTreeByQuery(ItsmIssueQuery query);

    /**
     * Fetches one tree node by id wrapped in NOptional, while the two tree query calls return
     * lists of nodes.
     */
    NOptional<AppTreeNode<ItsmIssue>> findIssueNode(String id);

    List<AppTreeNode<ItsmIssue>> findIssuesTreeByQuery(ItsmIssueQuery query);

    /**
     * findOrCreate for the entities that have tree calls takes a path, whereas the entities from
     * progress steps to clarities take an idOrName instead; either way the result comes back as
     * NCreated.
     */
    NCreated<ItsmIssue> findOrCreateIssue(String path);

    /**
     * Bulk update driven by an ItsmIssueUpdateQuery; it returns an int rather than the updated
     * issues, and issues are the only entity with such a call here.
     */
    int updateIssues(ItsmIssueUpdateQuery request);

    ItsmIssueCategory addIssueCategory(ItsmIssueCategory value);

    ItsmIssueCategory updateIssueCategory(ItsmIssueCategory value);

    boolean removeIssueCategory(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueCategories(String[] ids);

    /**
     * From here on, name lookups and findOrCreate also take an ItsmIssueTypeRef next to the name,
     * for every entity except issue types at the end.
     */
    NOptional<ItsmIssueCategoryRef> findIssueCategoryRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssueCategoryRef> findIssueCategoryRefById(String id);

    NOptional<ItsmIssueCategory> findIssueCategoryById(String id);

    NOptional<ItsmIssueCategory> findIssueCategoryByRef(ItsmIssueCategoryRef ref);

    NOptional<ItsmIssueCategory> findIssueCategoryByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssueCategoryRef> findIssueCategoryRefsByQuery(ItsmIssueCategoryQuery query);

    List<ItsmIssueCategory> findIssueCategoriesByQuery(ItsmIssueCategoryQuery query);

    AppPaginated<ItsmIssueCategory> findPaginatedIssueCategoriesByQuery(ItsmIssueCategoryQuery query);

    long countIssueCategoriesByQuery(ItsmIssueCategoryQuery query);

    boolean isEmptyIssueCategoriesByQuery(ItsmIssueCategoryQuery query);

    boolean existsIssueCategoriesByQuery(ItsmIssueCategoryQuery query);

    List<AppTreeNode<ItsmIssueCategoryRef>> findIssueCategoryRefsTreeByQuery(ItsmIssueCategoryQuery query);

    NOptional<AppTreeNode<ItsmIssueCategory>> findIssueCategoryNode(String id);

    List<AppTreeNode<ItsmIssueCategory>> findIssueCategoriesTreeByQuery(ItsmIssueCategoryQuery query);

    NCreated<ItsmIssueCategory> findOrCreateIssueCategory(String path, ItsmIssueTypeRef issueType);

    ItsmIssueRisk addIssueRisk(ItsmIssueRisk value);

    ItsmIssueRisk updateIssueRisk(ItsmIssueRisk value);

    boolean removeIssueRisk(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueRisks(String[] ids);

    NOptional<ItsmIssueRiskRef> findIssueRiskRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssueRiskRef> findIssueRiskRefById(String id);

    NOptional<ItsmIssueRisk> findIssueRiskById(String id);

    NOptional<ItsmIssueRisk> findIssueRiskByRef(ItsmIssueRiskRef ref);

    NOptional<ItsmIssueRisk> findIssueRiskByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssueRiskRef> findIssueRiskRefsByQuery(ItsmIssueRiskQuery query);

    List<ItsmIssueRisk> findIssueRisksByQuery(ItsmIssueRiskQuery query);

    AppPaginated<ItsmIssueRisk> findPaginatedIssueRisksByQuery(ItsmIssueRiskQuery query);

    long countIssueRisksByQuery(ItsmIssueRiskQuery query);

    boolean existsIssueRisksByQuery(ItsmIssueRiskQuery query);

    boolean isEmptyIssueRisksByQuery(ItsmIssueRiskQuery query);

    List<AppTreeNode<ItsmIssueRiskRef>> findIssueRiskRefsTreeByQuery(ItsmIssueRiskQuery query);

    NOptional<AppTreeNode<ItsmIssueRisk>> findIssueRiskNode(String id);

    List<AppTreeNode<ItsmIssueRisk>> findIssueRisksTreeByQuery(ItsmIssueRiskQuery query);

    /**
     * Besides the path and issue type, risk creation takes an ItsmIssueSeverityType and an int
     * weight, so callers must supply both.
     */
    NCreated<ItsmIssueRisk> findOrCreateIssueRisk(String path, ItsmIssueTypeRef issueType, ItsmIssueSeverityType severityType, int weight);

    ItsmIssueKind addIssueKind(ItsmIssueKind value);

    ItsmIssueKind updateIssueKind(ItsmIssueKind value);

    boolean removeIssueKind(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueKinds(String[] ids);

    NOptional<ItsmIssueKindRef> findIssueKindRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssueKindRef> findIssueKindRefById(String id);

    NOptional<ItsmIssueKind> findIssueKindById(String id);

    NOptional<ItsmIssueKind> findIssueKindByRef(ItsmIssueKindRef ref);

    NOptional<ItsmIssueKind> findIssueKindByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssueKindRef> findIssueKindRefsByQuery(ItsmIssueKindQuery query);

    List<ItsmIssueKind> findIssueKindsByQuery(ItsmIssueKindQuery query);

    AppPaginated<ItsmIssueKind> findPaginatedIssueKindsByQuery(ItsmIssueKindQuery query);

    long countIssueKindsByQuery(ItsmIssueKindQuery query);

    boolean isEmptyIssueKindsByQuery(ItsmIssueKindQuery query);

    boolean existsIssueKindsByQuery(ItsmIssueKindQuery query);

    List<AppTreeNode<ItsmIssueKindRef>> findIssueKindRefsTreeByQuery(ItsmIssueKindQuery query);

    NOptional<AppTreeNode<ItsmIssueKind>> findIssueKindNode(String id);

    List<AppTreeNode<ItsmIssueKind>> findIssueKindsTreeByQuery(ItsmIssueKindQuery query);

    NCreated<ItsmIssueKind> findOrCreateIssueKind(String path, ItsmIssueTypeRef issueType);

    /**
     * Progress steps begin the blocks that have no tree or node calls.
     */
    ItsmIssueProgressStep addIssueProgressStep(ItsmIssueProgressStep value);

    ItsmIssueProgressStep updateIssueProgressStep(ItsmIssueProgressStep value);

    boolean removeIssueProgressStep(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueProgressSteps(String[] ids);

    NOptional<ItsmIssueProgressStepRef> findIssueProgressStepRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssueProgressStepRef> findIssueProgressStepRefById(String id);

    NOptional<ItsmIssueProgressStep> findIssueProgressStepById(String id);

    NOptional<ItsmIssueProgressStep> findIssueProgressStepByRef(ItsmIssueProgressStepRef ref);

    NOptional<ItsmIssueProgressStep> findIssueProgressStepByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssueProgressStepRef> findIssueProgressStepRefsByQuery(ItsmIssueProgressStepQuery query);

    List<ItsmIssueProgressStep> findIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query);

    AppPaginated<ItsmIssueProgressStep> findPaginatedIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query);

    long countIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query);

    boolean existsIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query);

    boolean isEmptyIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query);

    /**
     * The weight is a plain int, so every caller must pass a value; ItsmIssueClarity and
     * ItsmIssueSeverity carry an int weight field of the same kind.
     */
    NCreated<ItsmIssueProgressStep> findOrCreateIssueProgressStep(String idOrName, ItsmIssueTypeRef issueType, int weight);

    ItsmIssuePriority addIssuePriority(ItsmIssuePriority value);

    ItsmIssuePriority updateIssuePriority(ItsmIssuePriority value);

    boolean removeIssuePriority(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssuePriorities(String[] ids);

    NOptional<ItsmIssuePriorityRef> findIssuePriorityRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssuePriorityRef> findIssuePriorityRefById(String id);

    NOptional<ItsmIssuePriority> findIssuePriorityById(String id);

    NOptional<ItsmIssuePriority> findIssuePriorityByRef(ItsmIssuePriorityRef ref);

    NOptional<ItsmIssuePriority> findIssuePriorityByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssuePriorityRef> findIssuePriorityRefsByQuery(ItsmIssuePriorityQuery query);

    List<ItsmIssuePriority> findIssuePrioritiesByQuery(ItsmIssuePriorityQuery query);

    AppPaginated<ItsmIssuePriority> findPaginatedIssuePrioritiesByQuery(ItsmIssuePriorityQuery query);

    long countIssuePrioritiesByQuery(ItsmIssuePriorityQuery query);

    boolean isEmptyIssuePrioritiesByQuery(ItsmIssuePriorityQuery query);

    boolean existsIssuePrioritiesByQuery(ItsmIssuePriorityQuery query);

    /**
     * Priorities are created from an id or name, an issue type and an int weight, the same
     * argument shape as progress steps and complexities.
     */
    NCreated<ItsmIssuePriority> findOrCreateIssuePriority(String idOrName, ItsmIssueTypeRef issueType, int weight);

    ItsmIssueSeverity addIssueSeverity(ItsmIssueSeverity value);

    ItsmIssueSeverity updateIssueSeverity(ItsmIssueSeverity value);

    boolean removeIssueSeverity(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueSeverities(String[] ids);

    NOptional<ItsmIssueSeverityRef> findIssueSeverityRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssueSeverityRef> findIssueSeverityRefById(String id);

    NOptional<ItsmIssueSeverity> findIssueSeverityById(String id);

    NOptional<ItsmIssueSeverity> findIssueSeverityByRef(ItsmIssueSeverityRef ref);

    NOptional<ItsmIssueSeverity> findIssueSeverityByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssueSeverityRef> findIssueSeverityRefsByQuery(ItsmIssueSeverityQuery query);

    List<ItsmIssueSeverity> findIssueSeveritiesByQuery(ItsmIssueSeverityQuery query);

    AppPaginated<ItsmIssueSeverity> findPaginatedIssueSeveritiesByQuery(ItsmIssueSeverityQuery query);

    long countIssueSeveritiesByQuery(ItsmIssueSeverityQuery query);

    boolean existsIssueSeveritiesByQuery(ItsmIssueSeverityQuery query);

    boolean isEmptyIssueSeveritiesByQuery(ItsmIssueSeverityQuery query);

    NCreated<ItsmIssueSeverity> findOrCreateIssueSeverity(String idOrName, ItsmIssueTypeRef issueType, ItsmIssueSeverityType type, int weight);

    /**
     * Statuses have the shortest block: there are no count, exists or isEmpty calls and no tree
     * calls.
     */
    ItsmIssueStatus addIssueStatus(ItsmIssueStatus value);

    ItsmIssueStatus updateIssueStatus(ItsmIssueStatus value);

    boolean removeIssueStatus(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueStatuses(String[] ids);

    NOptional<ItsmIssueStatusRef> findIssueStatusRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssueStatusRef> findIssueStatusRefById(String id);

    NOptional<ItsmIssueStatus> findIssueStatusById(String id);

    NOptional<ItsmIssueStatus> findIssueStatusByRef(ItsmIssueStatusRef ref);

    NOptional<ItsmIssueStatus> findIssueStatusByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssueStatusRef> findIssueStatusRefsByQuery(ItsmIssueStatusQuery query);

    List<ItsmIssueStatus> findIssueStatusesByQuery(ItsmIssueStatusQuery query);

    AppPaginated<ItsmIssueStatus> findPaginatedIssueStatusesByQuery(ItsmIssueStatusQuery query);

    /**
     * Status creation takes an ItsmIssueStatusType but no weight, matching MongoItsmIssueStatus,
     * which declares only issueType and type.
     */
    NCreated<ItsmIssueStatus> findOrCreateIssueStatus(String idOrName, ItsmIssueTypeRef issueType, ItsmIssueStatusType type);

    ItsmIssueLabel addIssueLabel(ItsmIssueLabel value);

    ItsmIssueLabel updateIssueLabel(ItsmIssueLabel value);

    boolean removeIssueLabel(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueLabels(String[] ids);

    NOptional<ItsmIssueLabelRef> findIssueLabelRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssueLabelRef> findIssueLabelRefById(String id);

    NOptional<ItsmIssueLabel> findIssueLabelById(String id);

    NOptional<ItsmIssueLabel> findIssueLabelByRef(ItsmIssueLabelRef ref);

    NOptional<ItsmIssueLabel> findIssueLabelByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssueLabelRef> findIssueLabelRefsByQuery(ItsmIssueLabelQuery query);

    List<ItsmIssueLabel> findIssueLabelsByQuery(ItsmIssueLabelQuery query);

    AppPaginated<ItsmIssueLabel> findPaginatedIssueLabelsByQuery(ItsmIssueLabelQuery query);

    long countIssueLabelsByQuery(ItsmIssueLabelQuery query);

    boolean existsIssueLabelsByQuery(ItsmIssueLabelQuery query);

    boolean isEmptyIssueLabelsByQuery(ItsmIssueLabelQuery query);

    /**
     * Labels are created from an id or name and an issue type alone.
     */
    NCreated<ItsmIssueLabel> findOrCreateIssueLabel(String idOrName, ItsmIssueTypeRef issueType);

    ItsmIssueComplexity addIssueComplexity(ItsmIssueComplexity value);

    ItsmIssueComplexity updateIssueComplexity(ItsmIssueComplexity value);

    boolean removeIssueComplexity(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueComplexities(String[] ids);

    NOptional<ItsmIssueComplexityRef> findIssueComplexityRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssueComplexityRef> findIssueComplexityRefById(String id);

    NOptional<ItsmIssueComplexity> findIssueComplexityById(String id);

    NOptional<ItsmIssueComplexity> findIssueComplexityByRef(ItsmIssueComplexityRef ref);

    NOptional<ItsmIssueComplexity> findIssueComplexityByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssueComplexityRef> findIssueComplexityRefsByQuery(ItsmIssueComplexityQuery query);

    List<ItsmIssueComplexity> findIssueComplexitiesByQuery(ItsmIssueComplexityQuery query);

    AppPaginated<ItsmIssueComplexity> findPaginatedIssueComplexitiesByQuery(ItsmIssueComplexityQuery query);

    long countIssueComplexitiesByQuery(ItsmIssueComplexityQuery query);

    boolean existsIssueComplexitiesByQuery(ItsmIssueComplexityQuery query);

    boolean isEmptyIssueComplexitiesByQuery(ItsmIssueComplexityQuery query);

    NCreated<ItsmIssueComplexity> findOrCreateIssueComplexity(String idOrName, ItsmIssueTypeRef issueType, int weight);

    ItsmIssueClarity addIssueClarity(ItsmIssueClarity value);

    ItsmIssueClarity updateIssueClarity(ItsmIssueClarity value);

    boolean removeIssueClarity(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueClarities(String[] ids);

    NOptional<ItsmIssueClarityRef> findIssueClarityRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssueClarityRef> findIssueClarityRefById(String id);

    NOptional<ItsmIssueClarity> findIssueClarityById(String id);

    NOptional<ItsmIssueClarity> findIssueClarityByRef(ItsmIssueClarityRef ref);

    NOptional<ItsmIssueClarity> findIssueClarityByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssueClarityRef> findIssueClarityRefsByQuery(ItsmIssueClarityQuery query);

    List<ItsmIssueClarity> findIssueClaritiesByQuery(ItsmIssueClarityQuery query);

    AppPaginated<ItsmIssueClarity> findPaginatedIssueClaritiesByQuery(ItsmIssueClarityQuery query);

    long countIssueClaritiesByQuery(ItsmIssueClarityQuery query);

    boolean existsIssueClaritiesByQuery(ItsmIssueClarityQuery query);

    boolean isEmptyIssueClaritiesByQuery(ItsmIssueClarityQuery query);

    NCreated<ItsmIssueClarity> findOrCreateIssueClarity(String idOrName, ItsmIssueTypeRef issueType, ItsmIssueClarityType type, int weight);

    /**
     * Boards have tree calls but, like statuses, no count, exists or isEmpty.
     */
    ItsmIssueBoard addIssueBoard(ItsmIssueBoard value);

    ItsmIssueBoard updateIssueBoard(ItsmIssueBoard value);

    boolean removeIssueBoard(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueBoards(String[] ids);

    NOptional<ItsmIssueBoardRef> findIssueBoardRefByName(String name, ItsmIssueTypeRef issueType);

    NOptional<ItsmIssueBoardRef> findIssueBoardRefById(String id);

    NOptional<ItsmIssueBoard> findIssueBoardById(String id);

    NOptional<ItsmIssueBoard> findIssueBoardByRef(ItsmIssueBoardRef ref);

    NOptional<ItsmIssueBoard> findIssueBoardByName(String name, ItsmIssueTypeRef issueType);

    List<ItsmIssueBoardRef> findIssueBoardRefsByQuery(ItsmIssueBoardQuery query);

    List<ItsmIssueBoard> findIssueBoardsByQuery(ItsmIssueBoardQuery query);

    AppPaginated<ItsmIssueBoard> findPaginatedIssueBoardsByQuery(ItsmIssueBoardQuery query);

    List<AppTreeNode<ItsmIssueBoardRef>> findIssueBoardRefsTreeByQuery(ItsmIssueBoardQuery query);

    NOptional<AppTreeNode<ItsmIssueBoard>> findIssueBoardNode(String id);

    List<AppTreeNode<ItsmIssueBoard>> findIssueBoardsTreeByQuery(ItsmIssueBoardQuery query);

    NCreated<ItsmIssueBoard> findOrCreateIssueBoard(String path, ItsmIssueTypeRef issueType);

    ItsmIssueType addIssueType(ItsmIssueType value);

    ItsmIssueType updateIssueType(ItsmIssueType value);

    boolean removeIssueType(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIssueTypes(String[] ids);

    /**
     * Issue type lookups take only the name, because the issue type is what the other settings
     * entities are scoped by.
     */
    NOptional<ItsmIssueTypeRef> findIssueTypeRefByName(String name);

    NOptional<ItsmIssueTypeRef> findIssueTypeRefById(String id);

    NOptional<ItsmIssueType> findIssueTypeById(String id);

    NOptional<ItsmIssueType> findIssueTypeByRef(ItsmIssueTypeRef ref);

    NOptional<ItsmIssueType> findIssueTypeByName(String name);

    List<ItsmIssueTypeRef> findIssueTypeRefsByQuery(ItsmIssueTypeQuery query);

    List<ItsmIssueType> findIssueTypesByQuery(ItsmIssueTypeQuery query);

    AppPaginated<ItsmIssueType> findPaginatedIssueTypesByQuery(ItsmIssueTypeQuery query);

    long countIssueTypesByQuery(ItsmIssueTypeQuery query);

    boolean existsIssueTypesByQuery(ItsmIssueTypeQuery query);

    boolean isEmptyIssueTypesByQuery(ItsmIssueTypeQuery query);

    List<AppTreeNode<ItsmIssueTypeRef>> findIssueTypeRefsTreeByQuery(ItsmIssueTypeQuery query);

    NOptional<AppTreeNode<ItsmIssueType>> findIssueTypeNode(String id);

    List<AppTreeNode<ItsmIssueType>> findIssueTypesTreeByQuery(ItsmIssueTypeQuery query);

    /**
     * Issue types are found or created by path alone, like issues.
     */
    NCreated<ItsmIssueType> findOrCreateIssueType(String path);

    /**
     * The module config is read and replaced as a whole ItsmIssueTrackerConfigModel, and update
     * returns the model.
     */
    ItsmIssueTrackerConfigModel updateModuleConfig(ItsmIssueTrackerConfigModel value);

    ItsmIssueTrackerConfigModel findModuleConfig();

    /**
     * Adds or updates a list of time history items for one issue in a single call, and reports one
     * boolean for the whole list, not one per item.
     */
    boolean batchAddOrUpdateIssueTimeHistoryItem(List<ItsmIssueTimeHistoryItem> list, ItsmIssueRef itsmIssueRef);

    /**
     * Both kinds of history item are only read here, by query; this interface declares no call to
     * add a change history item or to remove either kind.
     */
    List<ItsmIssueTimeHistoryItem> findIssueTimeHistoryItemByQuery(ItsmIssueTimeHistoryItemQuery query);

    /**
     * Returns a plain list with no paging, count or ref form, unlike the entity blocks above.
     */
    List<ItsmIssueHistoryItem> findIssueHistoryItemByQuery(ItsmIssueHistoryItemQuery query);
}
