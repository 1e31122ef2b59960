package net.obnevex.protos.expenses.service.impl.entity;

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
import net.obnevex.protos.core.infra.model.AppNameAndType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.expenses.dal.api.FncIncomeTypeRepo;
import net.obnevex.protos.expenses.infra.entity.FncIncomeType;
import net.obnevex.protos.expenses.infra.query.FncIncomeTypeQuery;
import net.obnevex.protos.expenses.infra.ref.FncIncomeTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Expenses")
@AppEntityService(entityType = FncIncomeType.class)
public class FncIncomeTypeService   {
    @Autowired
    private FncIncomeTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public FncIncomeType addIncomeType(FncIncomeType value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncIncomeType updateIncomeType(FncIncomeType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeIncomeType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIncomeTypeById(id).get(),removeStrategy, repo);
    }

    /**
     * Checks that every id exists before removing any of them.
     */
    public Map<String, Boolean> removeIncomeTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findIncomeTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIncomeType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FncIncomeTypeRef> findIncomeTypeRefByName(String name) {
        return findIncomeTypeByName(name).map(FncIncomeType::toRef);
    }

    public NOptional<FncIncomeTypeRef> findIncomeTypeRefById(String id) {
        return findIncomeTypeById(id).map(FncIncomeType::toRef);
    }

    public NOptional<FncIncomeType> findIncomeTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("location"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncIncomeType> findIncomeTypeByRef(FncIncomeTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("IncomeType"));
        }
        return findIncomeTypeById(ref.getId());
    }

    public NOptional<FncIncomeType> findIncomeTypeByName(String name) {
        return NOptional.ofNamedSingleton(findIncomeTypesByQuery(new FncIncomeTypeQuery().whereName().is(name)), "location " + name);
    }

    public List<FncIncomeTypeRef> findIncomeTypeRefsByQuery(FncIncomeTypeQuery query) {
        return findIncomeTypesByQuery(query).stream().map(FncIncomeType::toRef).collect(Collectors.toList());
    }

    public List<FncIncomeType> findIncomeTypesByQuery(FncIncomeTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncIncomeType> findPaginatedIncomeTypesByQuery(FncIncomeTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<FncIncomeTypeRef>> findIncomeTypeRefsTreeByQuery(FncIncomeTypeQuery query) {
        return findIncomeTypesTreeByQuery(query).stream().map(x -> x.map(FncIncomeType::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<FncIncomeType>> findIncomeTypeNode(String id) {
        return findIncomeTypeById(id).flatMap(i -> entityManager.findNode(i, x -> findIncomeTypesByQuery(new FncIncomeTypeQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<FncIncomeType>> findIncomeTypesTreeByQuery(FncIncomeTypeQuery query) {
        return AppTreeNodeUtils.toNodes(findIncomeTypesByQuery(query));
    }

    /**
     * Finds each element of the given tree path, creating the missing ones.
     *
     * @param path the tree path of wanted TreeType entity
     * @return the last element of the path and whether it was newly created
     */
    public NCreated<FncIncomeType> findOrCreateIncomeType(String path) {
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path,null);
        FncIncomeType parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<FncIncomeType> c = findIncomeTypesByQuery(new FncIncomeTypeQuery()
                .whereParentId().is(parent == null ? null : parent.getId())
                .whereName().is(pathArray[i].getName())
                );
            FncIncomeType item = null;
            if (c.isEmpty()) {
                item = new FncIncomeType();
                item.setName(pathArray[i].getName());
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                this.addIncomeType(item);
                parent = item;
                isNew = true;
            } else if (c.size() != 1) {
                throw new IllegalArgumentException(
                    "Ambiguous IncomeType "
                    + pathArray[i].getName()
                    + (
                        parent == null ? " as root" : (" as child of " + parent.getId())
                    )
                );
            } else {
                parent = c.get(0);
                isNew = false;
            }
        }

        return new NCreated<>(parent, isNew);
    }
}
