/*
 * Exposes the issue tracker's operations as a single Spring bean by forwarding each call to one
 * injected service or business object and returning that delegate's result unchanged. Issues,
 * issue types and the entities looked up together with an issue type ref each get a section backed
 * by one service. Module config, time history and history items have their own delegates. Apart
 * from the injected references the class keeps no state and adds no checks, so arguments, nulls,
 * duplicates and exceptions pass straight through. No call order is required, except that Spring
 * must have injected the fields before any method runs.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.itsm.issuetracker.service.api.ItsmIssueTrackerModule;
import net.obnevex.protos.itsm.issuetracker.service.impl.business.ItsmIssueBusiness;
import net.obnevex.protos.itsm.issuetracker.service.impl.business.ItsmIssueTimeHistoryItemBusiness;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueBoardService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueCategoryService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueClarityService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueComplexityService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueHistoryItemService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueKindService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueLabelService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssuePriorityService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueProgressStepService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueRiskService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueSeverityService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueStatusService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueTrackerConfigModuleService;
import net.obnevex.protos.itsm.issuetracker.service.impl.entity.ItsmIssueTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "ItsmIssueTracker", prefix = "Itsm", dependencies = {"ItsmProjects"}, moduleType = AppModuleType.MAIN)
@PulledUp
public class ItsmIssueTrackerModuleImpl implements ItsmIssueTrackerModule {

    //<editor-fold desc="Fields">
    @Autowired
    private ItsmIssueService issueService;
    // Spring sets every field here, like issueService above, by field injection after the
    // constructor runs. An instance built with new outside the container keeps these fields null,
    // and any forwarding call on it throws NullPointerException. issueBusiness serves only
    // updateIssues; every other issue call goes to issueService.
    @Autowired
    private ItsmIssueBusiness issueBusiness;
    // Used only by the ItsmIssueCategory section below.
    @Autowired
    private ItsmIssueCategoryService categoryService;
    // Used only by the ItsmIssueRisk section, including its find-or-create call that also takes a
    // severity type and a weight.
    @Autowired
    private ItsmIssueRiskService riskService;
    // Used only by the ItsmIssueKind section.
    @Autowired
    private ItsmIssueKindService kindService;
    // Used only by the ItsmIssueProgressStep section.
    @Autowired
    private ItsmIssueProgressStepService progressStepService;
    // Used only by the ItsmIssuePriority section.
    @Autowired
    private ItsmIssuePriorityService priorityService;
    // Used only by the ItsmIssueSeverity section.
    @Autowired
    private ItsmIssueSeverityService severityService;
    // Used only by the ItsmIssueStatus section.
    @Autowired
    private ItsmIssueStatusService statusService;
    // Used only by the ItsmIssueLabel section.
    @Autowired
    private ItsmIssueLabelService labelService;
    // Used only by the ItsmIssueComplexity section.
    @Autowired
    private ItsmIssueComplexityService complexityService;
    // Used only by the ItsmIssueClarity section.
    @Autowired
    private ItsmIssueClarityService clarityService;
    // Used only by the ItsmIssueBoard section.
    @Autowired
    private ItsmIssueBoardService boardService;
    // Used only by the ItsmIssueType section. Every other entity's name lookups take the
    // ItsmIssueTypeRef values this service resolves.
    @Autowired
    private ItsmIssueTypeService typeService;
    // Backs the two module config methods, neither of which takes a key or a query.
    @Autowired
    private ItsmIssueTrackerConfigModuleService configService;
    // The second business object here, used only for the two time history methods.
    @Autowired
    private ItsmIssueTimeHistoryItemBusiness timeHistoryItemBusiness;
    // Serves only findIssueHistoryItemByQuery, which is read-only.
    @Autowired
    private ItsmIssueHistoryItemService historyItemService;
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    //<editor-fold desc="ItsmIssue">
    public ItsmIssue addIssue(ItsmIssue value) {
        // Returns whatever issueService.addIssue returns. No validation happens here, so a null or
        // duplicate issue reaches the service unchanged, and any exception the service throws
        // propagates to the caller.
        return issueService.addIssue(value);
    }

    @Override
    public ItsmIssue updateIssue(ItsmIssue value) {
        // @Override makes the compiler reject this method if ItsmIssueTrackerModule drops or
        // changes the matching signature, so a rename must be made in both places.
        return issueService.updateIssue(value);
    }

    @Override
    public boolean removeIssue(String id, RemoveStrategy removeStrategy) {
        // The RemoveStrategy is forwarded untouched, and the boolean comes from the service as is.
        // How a null strategy or an unknown id is treated is decided there.
        return issueService.removeIssue(id, removeStrategy);
    }

    // Issue is the only entity in this class with unremove methods. Both unremove methods forward
    // to issueService and return its answer.
    public boolean unremoveIssue(String id) {
        return issueService.unremoveIssue(id);
    }

    // Unlike removeIssue, bulk removal takes no RemoveStrategy, so the strategy used for each id
    // is whatever issueService.removeIssues applies. The String-to-Boolean map is returned exactly
    // as the service built it.
    public Map<String, Boolean> removeIssues(String[] ids) {
        return issueService.removeIssues(ids);
    }

    // Mirrors removeIssues: the id array goes to the service unchanged and its map comes back
    // unchanged.
    public Map<String, Boolean> unremoveIssues(String[] ids) {
        return issueService.unremoveIssues(ids);
    }

    // Issue and issue type name lookups take a name alone. Every other entity's name lookups also
    // take an ItsmIssueTypeRef, which is forwarded with the name.
    public NOptional<ItsmIssueRef> findIssueRefByName(String name) {
        return issueService.findIssueRefByName(name);
    }

    // Returns an ItsmIssueRef, the type findIssueByRef accepts, so a ref found here can be passed
    // there to load the full ItsmIssue.
    public NOptional<ItsmIssueRef> findIssueRefById(String id) {
        return issueService.findIssueRefById(id);
    }

    @Override
    public NOptional<ItsmIssue> findIssueById(String id) {
        // Absence is signalled through the NOptional the service returns. This method adds no
        // default value and throws nothing of its own.
        return issueService.findIssueById(id);
    }

    // Resolves a ref obtained from one of the ref-returning methods into the full entity, through
    // the service.
    public NOptional<ItsmIssue> findIssueByRef(ItsmIssueRef ref) {
        return issueService.findIssueByRef(ref);
    }

    public NOptional<ItsmIssue> findIssueByName(String name) {
        return issueService.findIssueByName(name);
    }

    // Eight methods here take an ItsmIssueQuery: refs, entities, paged entities, count, exists,
    // isEmpty and the two tree forms. Each calls its own issueService method, so their results
    // agree only as far as the service keeps them consistent.
    public List<ItsmIssueRef> findIssueRefsByQuery(ItsmIssueQuery query) {
        return issueService.findIssueRefsByQuery(query);
    }

    @Override
    public List<ItsmIssue> findIssuesByQuery(ItsmIssueQuery query) {
        return issueService.findIssuesByQuery(query);
    }

    // The query is the only argument, so any paging settings must travel inside ItsmIssueQuery.
    // The AppPaginated wrapper is built by the service.
    public AppPaginated<ItsmIssue> findPaginatedIssuesByQuery(ItsmIssueQuery query) {
        return issueService.findPaginatedIssuesByQuery(query);
    }

    // The count is a long passed back unchanged, with no int narrowing in this layer.
    public long countIssuesByQuery(ItsmIssueQuery query) {
        return issueService.countIssuesByQuery(query);
    }

    // existsIssuesByQuery and isEmptyIssuesByQuery are not derived from each other here. Each
    // calls its own service method, so changing one in the service does not change the other.
    public boolean existsIssuesByQuery(ItsmIssueQuery query) {
        return issueService.existsIssuesByQuery(query);
    }

    @Override
    public boolean isEmptyIssuesByQuery(ItsmIssueQuery query) {
        // Part of the module interface, as @Override enforces.
        return issueService.isEmptyIssuesByQuery(query);
    }

    // Tree form of a query result: a list of AppTreeNode roots holding refs. findIssuesTreeByQuery
    // below returns nodes holding full ItsmIssue entities instead.
    public List<AppTreeNode<ItsmIssueRef>> findIssueRefsTreeByQuery(ItsmIssueQuery query) {
        return issueService.findIssueRefsTreeByQuery(query);
    }

    // Fetches one node by id. The not-found case is carried by the NOptional from the service.
    public NOptional<AppTreeNode<ItsmIssue>> findIssueNode(String id) {
        return issueService.findIssueNode(id);
    }

    public List<AppTreeNode<ItsmIssue>> findIssuesTreeByQuery(ItsmIssueQuery query) {
        return issueService.findIssuesTreeByQuery(query);
    }

    // Issue, category, risk, kind, board and issue type take a path in find-or-create, and these
    // same six are the ones with tree methods in this class. The other entities take idOrName. The
    // NCreated result is built by the service.
    public NCreated<ItsmIssue> findOrCreateIssue(String path) {
        return issueService.findOrCreateIssue(path);
    }

    // Bulk update goes to issueBusiness rather than issueService. The request object carries what
    // is selected and what is changed, and the int result comes back as the business object
    // reports it.
    public int updateIssues(ItsmIssueUpdateQuery request) {
        return issueBusiness.updateIssues(request);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueCategory">
    public ItsmIssueCategory addIssueCategory(ItsmIssueCategory value) {
        // Each method in this section forwards to categoryService with its arguments in the same
        // order and returns the result unchanged.
        return categoryService.addIssueCategory(value);
    }

    public ItsmIssueCategory updateIssueCategory(ItsmIssueCategory value) {
        return categoryService.updateIssueCategory(value);
    }

    public boolean removeIssueCategory(String id, RemoveStrategy removeStrategy) {
        return categoryService.removeIssueCategory(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueCategories(String[] ids) {
        return categoryService.removeIssueCategories(ids);
    }

    // Pairs the name with an ItsmIssueTypeRef. Both go to the service as given, including a null
    // type ref, so the same name can resolve differently under different type refs only if the
    // service makes it so.
    public NOptional<ItsmIssueCategoryRef> findIssueCategoryRefByName(String name, ItsmIssueTypeRef issueType) {
        return categoryService.findIssueCategoryRefByName(name, issueType);
    }

    public NOptional<ItsmIssueCategoryRef> findIssueCategoryRefById(String id) {
        return categoryService.findIssueCategoryRefById(id);
    }

    // Lookup by id alone, with no type ref, in contrast to the name lookups.
    public NOptional<ItsmIssueCategory> findIssueCategoryById(String id) {
        return categoryService.findIssueCategoryById(id);
    }

    public NOptional<ItsmIssueCategory> findIssueCategoryByRef(ItsmIssueCategoryRef ref) {
        return categoryService.findIssueCategoryByRef(ref);
    }

    public NOptional<ItsmIssueCategory> findIssueCategoryByName(String name, ItsmIssueTypeRef issueType) {
        return categoryService.findIssueCategoryByName(name, issueType);
    }

    public List<ItsmIssueCategoryRef> findIssueCategoryRefsByQuery(ItsmIssueCategoryQuery query) {
        return categoryService.findIssueCategoryRefsByQuery(query);
    }

    // Returns full ItsmIssueCategory entities for the same query that findIssueCategoryRefsByQuery
    // answers with refs.
    public List<ItsmIssueCategory> findIssueCategoriesByQuery(ItsmIssueCategoryQuery query) {
        return categoryService.findIssueCategoriesByQuery(query);
    }

    // Paging settings, if any, ride inside ItsmIssueCategoryQuery, because the query is the only
    // parameter.
    public AppPaginated<ItsmIssueCategory> findPaginatedIssueCategoriesByQuery(ItsmIssueCategoryQuery query) {
        return categoryService.findPaginatedIssueCategoriesByQuery(query);
    }

    public long countIssueCategoriesByQuery(ItsmIssueCategoryQuery query) {
        return categoryService.countIssueCategoriesByQuery(query);
    }

    @Override
    public boolean isEmptyIssueCategoriesByQuery(ItsmIssueCategoryQuery query) {
        // Forwards to its own service method rather than negating existsIssueCategoriesByQuery.
        return categoryService.isEmptyIssueCategoriesByQuery(query);
    }

    public boolean existsIssueCategoriesByQuery(ItsmIssueCategoryQuery query) {
        return categoryService.existsIssueCategoriesByQuery(query);
    }

    // Category trees come back as AppTreeNode roots holding refs; the sibling method below returns
    // full entities.
    public List<AppTreeNode<ItsmIssueCategoryRef>> findIssueCategoryRefsTreeByQuery(ItsmIssueCategoryQuery query) {
        return categoryService.findIssueCategoryRefsTreeByQuery(query);
    }

    public NOptional<AppTreeNode<ItsmIssueCategory>> findIssueCategoryNode(String id) {
        return categoryService.findIssueCategoryNode(id);
    }

    public List<AppTreeNode<ItsmIssueCategory>> findIssueCategoriesTreeByQuery(ItsmIssueCategoryQuery query) {
        return categoryService.findIssueCategoriesTreeByQuery(query);
    }

    @Override
    public NCreated<ItsmIssueCategory> findOrCreateIssueCategory(String path, ItsmIssueTypeRef issueType) {
        // Unlike findOrCreateIssue, this also takes the issue type ref, passed after the path.
        return categoryService.findOrCreateIssueCategory(path, issueType);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueRisk">
    public ItsmIssueRisk addIssueRisk(ItsmIssueRisk value) {
        // Each method in this section forwards to riskService unchanged.
        return riskService.addIssueRisk(value);
    }

    public ItsmIssueRisk updateIssueRisk(ItsmIssueRisk value) {
        return riskService.updateIssueRisk(value);
    }

    public boolean removeIssueRisk(String id, RemoveStrategy removeStrategy) {
        return riskService.removeIssueRisk(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueRisks(String[] ids) {
        return riskService.removeIssueRisks(ids);
    }

    // Name lookups are scoped by an ItsmIssueTypeRef, forwarded together with the name.
    public NOptional<ItsmIssueRiskRef> findIssueRiskRefByName(String name, ItsmIssueTypeRef issueType) {
        return riskService.findIssueRiskRefByName(name, issueType);
    }

    public NOptional<ItsmIssueRiskRef> findIssueRiskRefById(String id) {
        return riskService.findIssueRiskRefById(id);
    }

    public NOptional<ItsmIssueRisk> findIssueRiskById(String id) {
        return riskService.findIssueRiskById(id);
    }

    public NOptional<ItsmIssueRisk> findIssueRiskByRef(ItsmIssueRiskRef ref) {
        return riskService.findIssueRiskByRef(ref);
    }

    public NOptional<ItsmIssueRisk> findIssueRiskByName(String name, ItsmIssueTypeRef issueType) {
        return riskService.findIssueRiskByName(name, issueType);
    }

    public List<ItsmIssueRiskRef> findIssueRiskRefsByQuery(ItsmIssueRiskQuery query) {
        return riskService.findIssueRiskRefsByQuery(query);
    }

    public List<ItsmIssueRisk> findIssueRisksByQuery(ItsmIssueRiskQuery query) {
        return riskService.findIssueRisksByQuery(query);
    }

    public AppPaginated<ItsmIssueRisk> findPaginatedIssueRisksByQuery(ItsmIssueRiskQuery query) {
        // Paging settings, if any, are read from the query by the service.
        return riskService.findPaginatedIssueRisksByQuery(query);
    }

    public long countIssueRisksByQuery(ItsmIssueRiskQuery query) {
        return riskService.countIssueRisksByQuery(query);
    }

    // exists and isEmpty each call separate riskService methods; neither result is computed from
    // the other here.
    public boolean existsIssueRisksByQuery(ItsmIssueRiskQuery query) {
        return riskService.existsIssueRisksByQuery(query);
    }

    @Override
    public boolean isEmptyIssueRisksByQuery(ItsmIssueRiskQuery query) {
        return riskService.isEmptyIssueRisksByQuery(query);
    }

    // Risks also offer tree views, as refs here and as full entities in findIssueRisksTreeByQuery.
    public List<AppTreeNode<ItsmIssueRiskRef>> findIssueRiskRefsTreeByQuery(ItsmIssueRiskQuery query) {
        return riskService.findIssueRiskRefsTreeByQuery(query);
    }

    public NOptional<AppTreeNode<ItsmIssueRisk>> findIssueRiskNode(String id) {
        return riskService.findIssueRiskNode(id);
    }

    public List<AppTreeNode<ItsmIssueRisk>> findIssueRisksTreeByQuery(ItsmIssueRiskQuery query) {
        return riskService.findIssueRisksTreeByQuery(query);
    }

    @Override
    public NCreated<ItsmIssueRisk> findOrCreateIssueRisk(String path, ItsmIssueTypeRef issueType, ItsmIssueSeverityType severityType, int weight) {
        // Forwards path, issue type ref, severity type and weight in that order. The int weight
        // has no range check here, so zero or negative values reach the service unchanged.
        return riskService.findOrCreateIssueRisk(path, issueType, severityType, weight);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueKind">
    public ItsmIssueKind addIssueKind(ItsmIssueKind value) {
        // Each method in this section forwards to kindService with its arguments untouched.
        return kindService.addIssueKind(value);
    }

    public ItsmIssueKind updateIssueKind(ItsmIssueKind value) {
        return kindService.updateIssueKind(value);
    }

    public boolean removeIssueKind(String id, RemoveStrategy removeStrategy) {
        return kindService.removeIssueKind(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueKinds(String[] ids) {
        return kindService.removeIssueKinds(ids);
    }

    // Kind lookups by name need an issue type ref as well.
    public NOptional<ItsmIssueKindRef> findIssueKindRefByName(String name, ItsmIssueTypeRef issueType) {
        return kindService.findIssueKindRefByName(name, issueType);
    }

    public NOptional<ItsmIssueKindRef> findIssueKindRefById(String id) {
        return kindService.findIssueKindRefById(id);
    }

    public NOptional<ItsmIssueKind> findIssueKindById(String id) {
        return kindService.findIssueKindById(id);
    }

    public NOptional<ItsmIssueKind> findIssueKindByRef(ItsmIssueKindRef ref) {
        return kindService.findIssueKindByRef(ref);
    }

    public NOptional<ItsmIssueKind> findIssueKindByName(String name, ItsmIssueTypeRef issueType) {
        return kindService.findIssueKindByName(name, issueType);
    }

    public List<ItsmIssueKindRef> findIssueKindRefsByQuery(ItsmIssueKindQuery query) {
        return kindService.findIssueKindRefsByQuery(query);
    }

    public List<ItsmIssueKind> findIssueKindsByQuery(ItsmIssueKindQuery query) {
        return kindService.findIssueKindsByQuery(query);
    }

    public AppPaginated<ItsmIssueKind> findPaginatedIssueKindsByQuery(ItsmIssueKindQuery query) {
        return kindService.findPaginatedIssueKindsByQuery(query);
    }

    public long countIssueKindsByQuery(ItsmIssueKindQuery query) {
        return kindService.countIssueKindsByQuery(query);
    }

    @Override
    public boolean isEmptyIssueKindsByQuery(ItsmIssueKindQuery query) {
        // isEmpty goes to its own kindService method, independent of existsIssueKindsByQuery.
        return kindService.isEmptyIssueKindsByQuery(query);
    }

    public boolean existsIssueKindsByQuery(ItsmIssueKindQuery query) {
        return kindService.existsIssueKindsByQuery(query);
    }

    public List<AppTreeNode<ItsmIssueKindRef>> findIssueKindRefsTreeByQuery(ItsmIssueKindQuery query) {
        return kindService.findIssueKindRefsTreeByQuery(query);
    }

    public NOptional<AppTreeNode<ItsmIssueKind>> findIssueKindNode(String id) {
        return kindService.findIssueKindNode(id);
    }

    public List<AppTreeNode<ItsmIssueKind>> findIssueKindsTreeByQuery(ItsmIssueKindQuery query) {
        return kindService.findIssueKindsTreeByQuery(query);
    }

    @Override
    public NCreated<ItsmIssueKind> findOrCreateIssueKind(String path, ItsmIssueTypeRef issueType) {
        // Find-or-create for kinds takes a path plus an issue type ref, like categories and
        // boards.
        return kindService.findOrCreateIssueKind(path, issueType);
    }
    //</editor-fold>

//<editor-fold desc="ItsmIssueProgressStep">
    public ItsmIssueProgressStep addIssueProgressStep(ItsmIssueProgressStep value) {
        // Each method in this section forwards to progressStepService and returns its result
        // unchanged.
        return progressStepService.addIssueProgressStep(value);
    }

    public ItsmIssueProgressStep updateIssueProgressStep(ItsmIssueProgressStep value) {
        return progressStepService.updateIssueProgressStep(value);
    }

    @Override
    public boolean removeIssueProgressStep(String id, RemoveStrategy removeStrategy) {
        // Single removal takes a RemoveStrategy, while the bulk form below does not, leaving the
        // bulk strategy to the service.
        return progressStepService.removeIssueProgressStep(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueProgressSteps(String[] ids) {
        return progressStepService.removeIssueProgressSteps(ids);
    }

    // Name plus issue type ref, both forwarded as given.
    public NOptional<ItsmIssueProgressStepRef> findIssueProgressStepRefByName(String name, ItsmIssueTypeRef issueType) {
        return progressStepService.findIssueProgressStepRefByName(name, issueType);
    }

    public NOptional<ItsmIssueProgressStepRef> findIssueProgressStepRefById(String id) {
        return progressStepService.findIssueProgressStepRefById(id);
    }

    public NOptional<ItsmIssueProgressStep> findIssueProgressStepById(String id) {
        return progressStepService.findIssueProgressStepById(id);
    }

    public NOptional<ItsmIssueProgressStep> findIssueProgressStepByRef(ItsmIssueProgressStepRef ref) {
        return progressStepService.findIssueProgressStepByRef(ref);
    }

    public NOptional<ItsmIssueProgressStep> findIssueProgressStepByName(String name, ItsmIssueTypeRef issueType) {
        return progressStepService.findIssueProgressStepByName(name, issueType);
    }

    public List<ItsmIssueProgressStepRef> findIssueProgressStepRefsByQuery(ItsmIssueProgressStepQuery query) {
        return progressStepService.findIssueProgressStepRefsByQuery(query);
    }

    @Override
    public List<ItsmIssueProgressStep> findIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query) {
        // Returns full entities for the query; findIssueProgressStepRefsByQuery returns refs for
        // the same query type.
        return progressStepService.findIssueProgressStepsByQuery(query);
    }

    public AppPaginated<ItsmIssueProgressStep> findPaginatedIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query) {
        // The only argument is the query, which therefore carries any paging settings.
        return progressStepService.findPaginatedIssueProgressStepsByQuery(query);
    }

    public long countIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query) {
        return progressStepService.countIssueProgressStepsByQuery(query);
    }

    public boolean existsIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query) {
        return progressStepService.existsIssueProgressStepsByQuery(query);
    }

    @Override
    public boolean isEmptyIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query) {
        return progressStepService.isEmptyIssueProgressStepsByQuery(query);
    }

    @Override
    public NCreated<ItsmIssueProgressStep> findOrCreateIssueProgressStep(String idOrName, ItsmIssueTypeRef issueType, int weight) {
        // Takes idOrName rather than a path, plus an int weight that is passed on without any
        // range check.
        return progressStepService.findOrCreateIssueProgressStep(idOrName, issueType, weight);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssuePriority">
    public ItsmIssuePriority addIssuePriority(ItsmIssuePriority value) {
        // Each method in this section forwards to priorityService unchanged.
        return priorityService.addIssuePriority(value);
    }

    public ItsmIssuePriority updateIssuePriority(ItsmIssuePriority value) {
        return priorityService.updateIssuePriority(value);
    }

    public boolean removeIssuePriority(String id, RemoveStrategy removeStrategy) {
        return priorityService.removeIssuePriority(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssuePriorities(String[] ids) {
        return priorityService.removeIssuePriorities(ids);
    }

    // Priorities are looked up by name within an issue type ref, both passed through.
    public NOptional<ItsmIssuePriorityRef> findIssuePriorityRefByName(String name, ItsmIssueTypeRef issueType) {
        return priorityService.findIssuePriorityRefByName(name, issueType);
    }

    public NOptional<ItsmIssuePriorityRef> findIssuePriorityRefById(String id) {
        return priorityService.findIssuePriorityRefById(id);
    }

    public NOptional<ItsmIssuePriority> findIssuePriorityById(String id) {
        return priorityService.findIssuePriorityById(id);
    }

    public NOptional<ItsmIssuePriority> findIssuePriorityByRef(ItsmIssuePriorityRef ref) {
        return priorityService.findIssuePriorityByRef(ref);
    }

    public NOptional<ItsmIssuePriority> findIssuePriorityByName(String name, ItsmIssueTypeRef issueType) {
        return priorityService.findIssuePriorityByName(name, issueType);
    }

    public List<ItsmIssuePriorityRef> findIssuePriorityRefsByQuery(ItsmIssuePriorityQuery query) {
        return priorityService.findIssuePriorityRefsByQuery(query);
    }

    public List<ItsmIssuePriority> findIssuePrioritiesByQuery(ItsmIssuePriorityQuery query) {
        // Full entity list for the query, with refs available from the method above.
        return priorityService.findIssuePrioritiesByQuery(query);
    }

    public AppPaginated<ItsmIssuePriority> findPaginatedIssuePrioritiesByQuery(ItsmIssuePriorityQuery query) {
        return priorityService.findPaginatedIssuePrioritiesByQuery(query);
    }

    public long countIssuePrioritiesByQuery(ItsmIssuePriorityQuery query) {
        return priorityService.countIssuePrioritiesByQuery(query);
    }

    @Override
    public boolean isEmptyIssuePrioritiesByQuery(ItsmIssuePriorityQuery query) {
        // Calls the service's own isEmpty method rather than negating the exists result.
        return priorityService.isEmptyIssuePrioritiesByQuery(query);
    }

    public boolean existsIssuePrioritiesByQuery(ItsmIssuePriorityQuery query) {
        return priorityService.existsIssuePrioritiesByQuery(query);
    }

    @Override
    public NCreated<ItsmIssuePriority> findOrCreateIssuePriority(String idOrName, ItsmIssueTypeRef issueType, int weight) {
        // Same shape as the progress step and complexity versions: idOrName, issue type ref and an
        // int weight, forwarded in that order.
        return priorityService.findOrCreateIssuePriority(idOrName, issueType, weight);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueSeverity">
    public ItsmIssueSeverity addIssueSeverity(ItsmIssueSeverity value) {
        // Each method in this section forwards to severityService unchanged.
        return severityService.addIssueSeverity(value);
    }

    public ItsmIssueSeverity updateIssueSeverity(ItsmIssueSeverity value) {
        return severityService.updateIssueSeverity(value);
    }

    public boolean removeIssueSeverity(String id, RemoveStrategy removeStrategy) {
        return severityService.removeIssueSeverity(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueSeverities(String[] ids) {
        return severityService.removeIssueSeverities(ids);
    }

    // Severity name lookups take an issue type ref, forwarded alongside the name.
    public NOptional<ItsmIssueSeverityRef> findIssueSeverityRefByName(String name, ItsmIssueTypeRef issueType) {
        return severityService.findIssueSeverityRefByName(name, issueType);
    }

    public NOptional<ItsmIssueSeverityRef> findIssueSeverityRefById(String id) {
        return severityService.findIssueSeverityRefById(id);
    }

    public NOptional<ItsmIssueSeverity> findIssueSeverityById(String id) {
        return severityService.findIssueSeverityById(id);
    }

    public NOptional<ItsmIssueSeverity> findIssueSeverityByRef(ItsmIssueSeverityRef ref) {
        return severityService.findIssueSeverityByRef(ref);
    }

    public NOptional<ItsmIssueSeverity> findIssueSeverityByName(String name, ItsmIssueTypeRef issueType) {
        return severityService.findIssueSeverityByName(name, issueType);
    }

    public List<ItsmIssueSeverityRef> findIssueSeverityRefsByQuery(ItsmIssueSeverityQuery query) {
        return severityService.findIssueSeverityRefsByQuery(query);
    }

    public List<ItsmIssueSeverity> findIssueSeveritiesByQuery(ItsmIssueSeverityQuery query) {
        // Returns full entities for the query, where the refs variant above returns
        // ItsmIssueSeverityRef.
        return severityService.findIssueSeveritiesByQuery(query);
    }

    public AppPaginated<ItsmIssueSeverity> findPaginatedIssueSeveritiesByQuery(ItsmIssueSeverityQuery query) {
        return severityService.findPaginatedIssueSeveritiesByQuery(query);
    }

    public long countIssueSeveritiesByQuery(ItsmIssueSeverityQuery query) {
        return severityService.countIssueSeveritiesByQuery(query);
    }

    public boolean existsIssueSeveritiesByQuery(ItsmIssueSeverityQuery query) {
        return severityService.existsIssueSeveritiesByQuery(query);
    }

    @Override
    public boolean isEmptyIssueSeveritiesByQuery(ItsmIssueSeverityQuery query) {
        // Independent of existsIssueSeveritiesByQuery; each calls its own service method.
        return severityService.isEmptyIssueSeveritiesByQuery(query);
    }

    @Override
    public NCreated<ItsmIssueSeverity> findOrCreateIssueSeverity(String idOrName, ItsmIssueTypeRef issueType, ItsmIssueSeverityType type, int weight) {
        // Takes an ItsmIssueSeverityType, the same enum-like type findOrCreateIssueRisk accepts,
        // followed by an int weight. All four values go to the service in order.
        return severityService.findOrCreateIssueSeverity(idOrName, issueType, type, weight);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueStatus">
    @Override
    public ItsmIssueStatus addIssueStatus(ItsmIssueStatus value) {
        // This is the only add method in this class marked @Override, so the compiler rejects it
        // if the interface drops this signature.
        return statusService.addIssueStatus(value);
    }

    public ItsmIssueStatus updateIssueStatus(ItsmIssueStatus value) {
        return statusService.updateIssueStatus(value);
    }

    public boolean removeIssueStatus(String id, RemoveStrategy removeStrategy) {
        return statusService.removeIssueStatus(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueStatuses(String[] ids) {
        return statusService.removeIssueStatuses(ids);
    }

    // Status name lookups are scoped by an issue type ref, forwarded as given.
    public NOptional<ItsmIssueStatusRef> findIssueStatusRefByName(String name, ItsmIssueTypeRef issueType) {
        return statusService.findIssueStatusRefByName(name, issueType);
    }

    public NOptional<ItsmIssueStatusRef> findIssueStatusRefById(String id) {
        return statusService.findIssueStatusRefById(id);
    }

    public NOptional<ItsmIssueStatus> findIssueStatusById(String id) {
        return statusService.findIssueStatusById(id);
    }

    public NOptional<ItsmIssueStatus> findIssueStatusByRef(ItsmIssueStatusRef ref) {
        return statusService.findIssueStatusByRef(ref);
    }

    public NOptional<ItsmIssueStatus> findIssueStatusByName(String name, ItsmIssueTypeRef issueType) {
        return statusService.findIssueStatusByName(name, issueType);
    }

    public List<ItsmIssueStatusRef> findIssueStatusRefsByQuery(ItsmIssueStatusQuery query) {
        return statusService.findIssueStatusRefsByQuery(query);
    }

    @Override
    public List<ItsmIssueStatus> findIssueStatusesByQuery(ItsmIssueStatusQuery query) {
        // Returns full status entities; the refs variant above answers the same query with
        // ItsmIssueStatusRef.
        return statusService.findIssueStatusesByQuery(query);
    }

    public AppPaginated<ItsmIssueStatus> findPaginatedIssueStatusesByQuery(ItsmIssueStatusQuery query) {
        // Any paging settings travel inside ItsmIssueStatusQuery, the only argument.
        return statusService.findPaginatedIssueStatusesByQuery(query);
    }

    @Override
    public NCreated<ItsmIssueStatus> findOrCreateIssueStatus(String idOrName, ItsmIssueTypeRef issueType, ItsmIssueStatusType type) {
        // Takes an ItsmIssueStatusType and no weight, unlike the severity and clarity versions.
        return statusService.findOrCreateIssueStatus(idOrName, issueType, type);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueLabel">
    public ItsmIssueLabel addIssueLabel(ItsmIssueLabel value) {
        // Each method in this section forwards to labelService unchanged.
        return labelService.addIssueLabel(value);
    }

    public ItsmIssueLabel updateIssueLabel(ItsmIssueLabel value) {
        return labelService.updateIssueLabel(value);
    }

    public boolean removeIssueLabel(String id, RemoveStrategy removeStrategy) {
        return labelService.removeIssueLabel(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueLabels(String[] ids) {
        return labelService.removeIssueLabels(ids);
    }

    // Labels are resolved by name within an issue type ref; both values reach the service
    // untouched.
    public NOptional<ItsmIssueLabelRef> findIssueLabelRefByName(String name, ItsmIssueTypeRef issueType) {
        return labelService.findIssueLabelRefByName(name, issueType);
    }

    public NOptional<ItsmIssueLabelRef> findIssueLabelRefById(String id) {
        return labelService.findIssueLabelRefById(id);
    }

    public NOptional<ItsmIssueLabel> findIssueLabelById(String id) {
        return labelService.findIssueLabelById(id);
    }

    public NOptional<ItsmIssueLabel> findIssueLabelByRef(ItsmIssueLabelRef ref) {
        return labelService.findIssueLabelByRef(ref);
    }

    public NOptional<ItsmIssueLabel> findIssueLabelByName(String name, ItsmIssueTypeRef issueType) {
        return labelService.findIssueLabelByName(name, issueType);
    }

    public List<ItsmIssueLabelRef> findIssueLabelRefsByQuery(ItsmIssueLabelQuery query) {
        return labelService.findIssueLabelRefsByQuery(query);
    }

    public List<ItsmIssueLabel> findIssueLabelsByQuery(ItsmIssueLabelQuery query) {
        // Entity list for the query; refs come from findIssueLabelRefsByQuery.
        return labelService.findIssueLabelsByQuery(query);
    }

    public AppPaginated<ItsmIssueLabel> findPaginatedIssueLabelsByQuery(ItsmIssueLabelQuery query) {
        return labelService.findPaginatedIssueLabelsByQuery(query);
    }

    public long countIssueLabelsByQuery(ItsmIssueLabelQuery query) {
        return labelService.countIssueLabelsByQuery(query);
    }

    public boolean existsIssueLabelsByQuery(ItsmIssueLabelQuery query) {
        return labelService.existsIssueLabelsByQuery(query);
    }

    @Override
    public boolean isEmptyIssueLabelsByQuery(ItsmIssueLabelQuery query) {
        // Delegates to labelService's own isEmpty method rather than negating exists.
        return labelService.isEmptyIssueLabelsByQuery(query);
    }

    @Override
    public NCreated<ItsmIssueLabel> findOrCreateIssueLabel(String idOrName, ItsmIssueTypeRef issueType) {
        // Takes idOrName and an issue type ref, with no weight or type argument.
        return labelService.findOrCreateIssueLabel(idOrName, issueType);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueComplexity">
    public ItsmIssueComplexity addIssueComplexity(ItsmIssueComplexity value) {
        // Each method in this section forwards to complexityService unchanged.
        return complexityService.addIssueComplexity(value);
    }

    public ItsmIssueComplexity updateIssueComplexity(ItsmIssueComplexity value) {
        return complexityService.updateIssueComplexity(value);
    }

    public boolean removeIssueComplexity(String id, RemoveStrategy removeStrategy) {
        return complexityService.removeIssueComplexity(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueComplexities(String[] ids) {
        return complexityService.removeIssueComplexities(ids);
    }

    // Name plus issue type ref, forwarded together.
    public NOptional<ItsmIssueComplexityRef> findIssueComplexityRefByName(String name, ItsmIssueTypeRef issueType) {
        return complexityService.findIssueComplexityRefByName(name, issueType);
    }

    public NOptional<ItsmIssueComplexityRef> findIssueComplexityRefById(String id) {
        return complexityService.findIssueComplexityRefById(id);
    }

    public NOptional<ItsmIssueComplexity> findIssueComplexityById(String id) {
        return complexityService.findIssueComplexityById(id);
    }

    public NOptional<ItsmIssueComplexity> findIssueComplexityByRef(ItsmIssueComplexityRef ref) {
        return complexityService.findIssueComplexityByRef(ref);
    }

    public NOptional<ItsmIssueComplexity> findIssueComplexityByName(String name, ItsmIssueTypeRef issueType) {
        return complexityService.findIssueComplexityByName(name, issueType);
    }

    public List<ItsmIssueComplexityRef> findIssueComplexityRefsByQuery(ItsmIssueComplexityQuery query) {
        return complexityService.findIssueComplexityRefsByQuery(query);
    }

    public List<ItsmIssueComplexity> findIssueComplexitiesByQuery(ItsmIssueComplexityQuery query) {
        // Full entities for the query, next to the refs variant above.
        return complexityService.findIssueComplexitiesByQuery(query);
    }

    public AppPaginated<ItsmIssueComplexity> findPaginatedIssueComplexitiesByQuery(ItsmIssueComplexityQuery query) {
        return complexityService.findPaginatedIssueComplexitiesByQuery(query);
    }

    public long countIssueComplexitiesByQuery(ItsmIssueComplexityQuery query) {
        return complexityService.countIssueComplexitiesByQuery(query);
    }

    public boolean existsIssueComplexitiesByQuery(ItsmIssueComplexityQuery query) {
        return complexityService.existsIssueComplexitiesByQuery(query);
    }

    @Override
    public boolean isEmptyIssueComplexitiesByQuery(ItsmIssueComplexityQuery query) {
        // Separate service call from existsIssueComplexitiesByQuery; neither result is derived
        // from the other here.
        return complexityService.isEmptyIssueComplexitiesByQuery(query);
    }

    @Override
    public NCreated<ItsmIssueComplexity> findOrCreateIssueComplexity(String idOrName, ItsmIssueTypeRef issueType, int weight) {
        // idOrName, issue type ref and an int weight, passed on in order with no range check.
        return complexityService.findOrCreateIssueComplexity(idOrName, issueType, weight);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueClarity">
    public ItsmIssueClarity addIssueClarity(ItsmIssueClarity value) {
        // Each method in this section forwards to clarityService unchanged.
        return clarityService.addIssueClarity(value);
    }

    public ItsmIssueClarity updateIssueClarity(ItsmIssueClarity value) {
        return clarityService.updateIssueClarity(value);
    }

    public boolean removeIssueClarity(String id, RemoveStrategy removeStrategy) {
        return clarityService.removeIssueClarity(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueClarities(String[] ids) {
        return clarityService.removeIssueClarities(ids);
    }

    // Clarity name lookups need an issue type ref, forwarded with the name.
    public NOptional<ItsmIssueClarityRef> findIssueClarityRefByName(String name, ItsmIssueTypeRef issueType) {
        return clarityService.findIssueClarityRefByName(name, issueType);
    }

    public NOptional<ItsmIssueClarityRef> findIssueClarityRefById(String id) {
        return clarityService.findIssueClarityRefById(id);
    }

    public NOptional<ItsmIssueClarity> findIssueClarityById(String id) {
        return clarityService.findIssueClarityById(id);
    }

    public NOptional<ItsmIssueClarity> findIssueClarityByRef(ItsmIssueClarityRef ref) {
        return clarityService.findIssueClarityByRef(ref);
    }

    public NOptional<ItsmIssueClarity> findIssueClarityByName(String name, ItsmIssueTypeRef issueType) {
        return clarityService.findIssueClarityByName(name, issueType);
    }

    public List<ItsmIssueClarityRef> findIssueClarityRefsByQuery(ItsmIssueClarityQuery query) {
        return clarityService.findIssueClarityRefsByQuery(query);
    }

    public List<ItsmIssueClarity> findIssueClaritiesByQuery(ItsmIssueClarityQuery query) {
        // Full entities for the query; refs are available from the method above.
        return clarityService.findIssueClaritiesByQuery(query);
    }

    public AppPaginated<ItsmIssueClarity> findPaginatedIssueClaritiesByQuery(ItsmIssueClarityQuery query) {
        return clarityService.findPaginatedIssueClaritiesByQuery(query);
    }

    public long countIssueClaritiesByQuery(ItsmIssueClarityQuery query) {
        return clarityService.countIssueClaritiesByQuery(query);
    }

    public boolean existsIssueClaritiesByQuery(ItsmIssueClarityQuery query) {
        return clarityService.existsIssueClaritiesByQuery(query);
    }

    @Override
    public boolean isEmptyIssueClaritiesByQuery(ItsmIssueClarityQuery query) {
        // Calls the service's own isEmpty method rather than negating the exists result.
        return clarityService.isEmptyIssueClaritiesByQuery(query);
    }

    @Override
    public NCreated<ItsmIssueClarity> findOrCreateIssueClarity(String idOrName, ItsmIssueTypeRef issueType, ItsmIssueClarityType type, int weight) {
        // Takes an ItsmIssueClarityType plus an int weight after idOrName and the issue type ref,
        // all forwarded in that order.
        return clarityService.findOrCreateIssueClarity(idOrName, issueType, type, weight);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueBoard">
    public ItsmIssueBoard addIssueBoard(ItsmIssueBoard value) {
        // Each method in this section forwards to boardService unchanged.
        return boardService.addIssueBoard(value);
    }

    public ItsmIssueBoard updateIssueBoard(ItsmIssueBoard value) {
        return boardService.updateIssueBoard(value);
    }

    public boolean removeIssueBoard(String id, RemoveStrategy removeStrategy) {
        return boardService.removeIssueBoard(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueBoards(String[] ids) {
        return boardService.removeIssueBoards(ids);
    }

    // Board name lookups are scoped by an issue type ref.
    public NOptional<ItsmIssueBoardRef> findIssueBoardRefByName(String name, ItsmIssueTypeRef issueType) {
        return boardService.findIssueBoardRefByName(name, issueType);
    }

    public NOptional<ItsmIssueBoardRef> findIssueBoardRefById(String id) {
        return boardService.findIssueBoardRefById(id);
    }

    public NOptional<ItsmIssueBoard> findIssueBoardById(String id) {
        return boardService.findIssueBoardById(id);
    }

    public NOptional<ItsmIssueBoard> findIssueBoardByRef(ItsmIssueBoardRef ref) {
        return boardService.findIssueBoardByRef(ref);
    }

    public NOptional<ItsmIssueBoard> findIssueBoardByName(String name, ItsmIssueTypeRef issueType) {
        return boardService.findIssueBoardByName(name, issueType);
    }

    public List<ItsmIssueBoardRef> findIssueBoardRefsByQuery(ItsmIssueBoardQuery query) {
        return boardService.findIssueBoardRefsByQuery(query);
    }

    public List<ItsmIssueBoard> findIssueBoardsByQuery(ItsmIssueBoardQuery query) {
        return boardService.findIssueBoardsByQuery(query);
    }

    public AppPaginated<ItsmIssueBoard> findPaginatedIssueBoardsByQuery(ItsmIssueBoardQuery query) {
        // Any paging settings ride in ItsmIssueBoardQuery, the only argument.
        return boardService.findPaginatedIssueBoardsByQuery(query);
    }

    public List<AppTreeNode<ItsmIssueBoardRef>> findIssueBoardRefsTreeByQuery(ItsmIssueBoardQuery query) {
        // Boards offer tree views, as refs here and as full entities in
        // findIssueBoardsTreeByQuery.
        return boardService.findIssueBoardRefsTreeByQuery(query);
    }

    public NOptional<AppTreeNode<ItsmIssueBoard>> findIssueBoardNode(String id) {
        // Finds a single board node by id; not-found is carried by the returned NOptional.
        return boardService.findIssueBoardNode(id);
    }

    public List<AppTreeNode<ItsmIssueBoard>> findIssueBoardsTreeByQuery(ItsmIssueBoardQuery query) {
        return boardService.findIssueBoardsTreeByQuery(query);
    }

    public NCreated<ItsmIssueBoard> findOrCreateIssueBoard(String path, ItsmIssueTypeRef issueType) {
        // Path plus issue type ref, forwarded as given. The NCreated comes from the service.
        return boardService.findOrCreateIssueBoard(path, issueType);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueType">
    public ItsmIssueType addIssueType(ItsmIssueType value) {
        // Each method in this section forwards to typeService unchanged.
        return typeService.addIssueType(value);
    }

    @Override
    public ItsmIssueType updateIssueType(ItsmIssueType value) {
        // Checked against ItsmIssueTrackerModule through @Override, so signature changes must be
        // made in both places.
        return typeService.updateIssueType(value);
    }

    @Override
    public boolean removeIssueType(String id, RemoveStrategy removeStrategy) {
        // The RemoveStrategy passes straight to typeService. What happens to entities that hold a
        // ref to the removed type is decided by the service.
        return typeService.removeIssueType(id, removeStrategy);
    }

    public Map<String, Boolean> removeIssueTypes(String[] ids) {
        return typeService.removeIssueTypes(ids);
    }

    // Issue types are looked up by name alone, since they are the scope the other entities' name
    // lookups use.
    public NOptional<ItsmIssueTypeRef> findIssueTypeRefByName(String name) {
        return typeService.findIssueTypeRefByName(name);
    }

    public NOptional<ItsmIssueTypeRef> findIssueTypeRefById(String id) {
        return typeService.findIssueTypeRefById(id);
    }

    public NOptional<ItsmIssueType> findIssueTypeById(String id) {
        return typeService.findIssueTypeById(id);
    }

    public NOptional<ItsmIssueType> findIssueTypeByRef(ItsmIssueTypeRef ref) {
        return typeService.findIssueTypeByRef(ref);
    }

    public NOptional<ItsmIssueType> findIssueTypeByName(String name) {
        return typeService.findIssueTypeByName(name);
    }

    public List<ItsmIssueTypeRef> findIssueTypeRefsByQuery(ItsmIssueTypeQuery query) {
        return typeService.findIssueTypeRefsByQuery(query);
    }

    @Override
    public List<ItsmIssueType> findIssueTypesByQuery(ItsmIssueTypeQuery query) {
        // Returns full ItsmIssueType entities for the query; findIssueTypeRefsByQuery above
        // returns refs.
        return typeService.findIssueTypesByQuery(query);
    }

    public AppPaginated<ItsmIssueType> findPaginatedIssueTypesByQuery(ItsmIssueTypeQuery query) {
        return typeService.findPaginatedIssueTypesByQuery(query);
    }

    public long countIssueTypesByQuery(ItsmIssueTypeQuery query) {
        return typeService.countIssueTypesByQuery(query);
    }

    public boolean existsIssueTypesByQuery(ItsmIssueTypeQuery query) {
        return typeService.existsIssueTypesByQuery(query);
    }

    @Override
    public boolean isEmptyIssueTypesByQuery(ItsmIssueTypeQuery query) {
        return typeService.isEmptyIssueTypesByQuery(query);
    }

    public List<AppTreeNode<ItsmIssueTypeRef>> findIssueTypeRefsTreeByQuery(ItsmIssueTypeQuery query) {
        // Issue types support tree views, as refs here and as full entities in
        // findIssueTypesTreeByQuery.
        return typeService.findIssueTypeRefsTreeByQuery(query);
    }

    public NOptional<AppTreeNode<ItsmIssueType>> findIssueTypeNode(String id) {
        return typeService.findIssueTypeNode(id);
    }

    public List<AppTreeNode<ItsmIssueType>> findIssueTypesTreeByQuery(ItsmIssueTypeQuery query) {
        return typeService.findIssueTypesTreeByQuery(query);
    }

    @Override
    public NCreated<ItsmIssueType> findOrCreateIssueType(String path) {
        // Takes a path alone, like findOrCreateIssue, with no type ref, because this creates the
        // type itself.
        return typeService.findOrCreateIssueType(path);
    }
    //</editor-fold>

    //<editor-fold desc="Config">
    public ItsmIssueTrackerConfigModel updateModuleConfig(ItsmIssueTrackerConfigModel value) {
        // Takes the whole config model and returns the service's result. There is no id or key, so
        // which stored config is written is decided by configService.
        return configService.updateModuleConfig(value);
    }

    @Override
    public ItsmIssueTrackerConfigModel findModuleConfig() {
        // Reads the module config with no arguments and returns what configService gives back.
        return configService.findModuleConfig();
    }
    //</editor-fold>

    //<editor-fold desc="TimeTracker">
    @Override
    public boolean batchAddOrUpdateIssueTimeHistoryItem(List<ItsmIssueTimeHistoryItem> list, ItsmIssueRef itsmIssueRef) {
        // Passes the whole list and the target issue ref in one call, so how the items are added
        // or updated, and what the boolean reports, is decided by the business object.
        return timeHistoryItemBusiness.batchAddOrUpdateIssueTimeHistoryItem(list, itsmIssueRef);
    }

    public List<ItsmIssueTimeHistoryItem> findIssueTimeHistoryItemByQuery(ItsmIssueTimeHistoryItemQuery query) {
        // Query-based read of time history items, routed to the same business object as the batch
        // write above.
        return timeHistoryItemBusiness.findIssueTimeHistoryItemByQuery(query);
    }
    //</editor-fold>

    //<editor-fold desc="ItsmIssueHistoryItem">
    public List<ItsmIssueHistoryItem> findIssueHistoryItemByQuery(ItsmIssueHistoryItemQuery query) {
        // The only history item operation in this class is this read. The list comes straight from
        // historyItemService.
        return historyItemService.findIssueHistoryItemByQuery(query);
    }
    //</editor-fold>
    //</editor-fold>
}
