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
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueTypeRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueType;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTypeQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssueType.class)
public class ItsmIssueTypeService {
    @Autowired
    private ItsmIssueTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public ItsmIssueType addIssueType(ItsmIssueType value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmIssueType updateIssueType(ItsmIssueType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeIssueType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIssueTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findIssueTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmIssueTypeRef> findIssueTypeRefByName(String name) {
        return findIssueTypeByName(name).map(ItsmIssueType::toRef);
    }

    public NOptional<ItsmIssueTypeRef> findIssueTypeRefById(String id) {
        return findIssueTypeById(id).map(ItsmIssueType::toRef);
    }

    public NOptional<ItsmIssueType> findIssueTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueType> findIssueTypeByRef(ItsmIssueTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueType"));
        }
        return findIssueTypeById(ref.getId());
    }

    public NOptional<ItsmIssueType> findIssueTypeByName(String name) {
        return NOptional.ofNamedSingleton(
                findIssueTypesByQuery(new ItsmIssueTypeQuery().whereName().is(name)),
                "issueType " + name);
    }

    public List<ItsmIssueTypeRef> findIssueTypeRefsByQuery(ItsmIssueTypeQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<ItsmIssueType> findIssueTypesByQuery(ItsmIssueTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmIssueType> findPaginatedIssueTypesByQuery(ItsmIssueTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countIssueTypesByQuery(ItsmIssueTypeQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsIssueTypesByQuery(ItsmIssueTypeQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyIssueTypesByQuery(ItsmIssueTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public List<AppTreeNode<ItsmIssueTypeRef>> findIssueTypeRefsTreeByQuery(ItsmIssueTypeQuery query) {
        return findIssueTypesTreeByQuery(query).stream().map(x -> x.map(ItsmIssueType::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<ItsmIssueType>> findIssueTypeNode(String id) {
        return findIssueTypeById(id).flatMap(
                i -> entityManager.findNode(
                        i,
                        x -> findIssueTypesByQuery(new ItsmIssueTypeQuery().whereParentId().is(x.getId()))
                )
        );
    }

    public List<AppTreeNode<ItsmIssueType>> findIssueTypesTreeByQuery(ItsmIssueTypeQuery query) {
        return AppTreeNodeUtils.toNodes(
                findIssueTypesByQuery(query)
        );
    }

    public NCreated<ItsmIssueType> findOrCreateIssueType(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmIssueType parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmIssueType> c = findIssueTypesByQuery(new ItsmIssueTypeQuery().whereParentId().is(parent == null ? null : parent.getId()).whereName().is(pathArray[i]));
            ItsmIssueType item = null;
            if (c.isEmpty()) {
                item = new ItsmIssueType();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addIssueType(item);
                parent = item;
                isNew = true;
            } else {
                if (c.size() == 1) {
                    parent = c.get(0);
                    isNew = false;
                } else {
                    throw new IllegalArgumentException("Ambiguous IssueType " + pathArray[i] + (parent == null ? " as root" : (" as child of " + parent.getId())));
                }
            }
        }
        return new NCreated<ItsmIssueType>(parent, isNew);
    }

}
