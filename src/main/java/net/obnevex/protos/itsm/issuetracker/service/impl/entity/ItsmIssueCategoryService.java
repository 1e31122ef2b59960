package net.obnevex.protos.itsm.issuetracker.service.impl.entity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueCategoryRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueCategory;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueCategoryQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssueCategory.class)
public class ItsmIssueCategoryService {

    @Autowired
    private ItsmIssueCategoryRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public ItsmIssueCategoryService() {
    }

    public ItsmIssueCategory addIssueCategory(ItsmIssueCategory value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmIssueCategory updateIssueCategory(ItsmIssueCategory value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeIssueCategory(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueCategoryById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIssueCategories(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findIssueCategoryById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueCategory(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmIssueCategoryRef> findIssueCategoryRefByName(String name, ItsmIssueTypeRef issueType) {
        return findIssueCategoryByName(name, issueType).map(ItsmIssueCategory::toRef);
    }

    public NOptional<ItsmIssueCategoryRef> findIssueCategoryRefById(String id) {
        return findIssueCategoryById(id).map(ItsmIssueCategory::toRef);
    }

    public NOptional<ItsmIssueCategory> findIssueCategoryById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueCategory"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueCategory> findIssueCategoryByRef(ItsmIssueCategoryRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueCategory"));
        }
        return findIssueCategoryById(ref.getId());
    }

    public NOptional<ItsmIssueCategory> findIssueCategoryByName(String name, ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssueCategoriesByQuery(
                new ItsmIssueCategoryQuery()
                        .whereName().is(name)
                        .whereIssueType().is(issueType)
        ), "issueCategory " + name);
    }

    public List<ItsmIssueCategoryRef> findIssueCategoryRefsByQuery(ItsmIssueCategoryQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<ItsmIssueCategory> findIssueCategoriesByQuery(ItsmIssueCategoryQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmIssueCategory> findPaginatedIssueCategoriesByQuery(ItsmIssueCategoryQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countIssueCategoriesByQuery(ItsmIssueCategoryQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyIssueCategoriesByQuery(ItsmIssueCategoryQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsIssueCategoriesByQuery(ItsmIssueCategoryQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<ItsmIssueCategoryRef>> findIssueCategoryRefsTreeByQuery(ItsmIssueCategoryQuery query) {
        return findIssueCategoriesTreeByQuery(query)
                .stream().map(x -> x.map(ItsmIssueCategory::toRef))
                .collect(Collectors.toList())
                ;
    }

    public NOptional<AppTreeNode<ItsmIssueCategory>> findIssueCategoryNode(String id) {
        return findIssueCategoryById(id)
                .flatMap(i -> entityManager.findNode(
                        i,
                        x -> findIssueCategoriesByQuery(
                                new ItsmIssueCategoryQuery().whereParentId().is(x.getId())
                        )
                ));
    }

    public List<AppTreeNode<ItsmIssueCategory>> findIssueCategoriesTreeByQuery(ItsmIssueCategoryQuery query) {
        return AppTreeNodeUtils.toNodes(findIssueCategoriesByQuery(query))
                ;
    }

    public NCreated<ItsmIssueCategory> findOrCreateIssueCategory(String path, ItsmIssueTypeRef issueType) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmIssueCategory parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmIssueCategory> c = findIssueCategoriesByQuery(new ItsmIssueCategoryQuery()
                    .whereParentId().is(parent == null ? null : parent.getId())
                    .whereName().is(pathArray[i])
                    .whereIssueType().is(issueType)
            );
            ItsmIssueCategory item = null;
            if (c.isEmpty()) {
                item = new ItsmIssueCategory();
                item.setName(pathArray[i]);
                item.setIssueType(issueType);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addIssueCategory(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous IssueCategory " + pathArray[i] + (parent == null ? " as root" : " as child of " + parent.getId()));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
