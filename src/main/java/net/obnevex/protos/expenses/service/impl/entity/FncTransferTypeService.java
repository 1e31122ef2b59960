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
import net.obnevex.protos.expenses.dal.api.FncTransferTypeRepo;
import net.obnevex.protos.expenses.infra.entity.FncTransferType;
import net.obnevex.protos.expenses.infra.query.FncTransferTypeQuery;
import net.obnevex.protos.expenses.infra.ref.FncTransferTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Expenses")
@AppEntityService(entityType = FncTransferType.class)
public class FncTransferTypeService   {
    @Autowired
    private FncTransferTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public FncTransferType addTransferType(FncTransferType value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncTransferType updateTransferType(FncTransferType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTransferType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTransferTypeById(id).get(),removeStrategy, repo);
    }

    /**
     * Checks that every id exists before removing any of them.
     */
    public Map<String, Boolean> removeTransferTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findTransferTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTransferType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FncTransferTypeRef> findTransferTypeRefByName(String name) {
        return findTransferTypeByName(name).map(FncTransferType::toRef);
    }

    public NOptional<FncTransferTypeRef> findTransferTypeRefById(String id) {
        return findTransferTypeById(id).map(FncTransferType::toRef);
    }

    public NOptional<FncTransferType> findTransferTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("location"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncTransferType> findTransferTypeByRef(FncTransferTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TransferType"));
        }
        return findTransferTypeById(ref.getId());
    }

    public NOptional<FncTransferType> findTransferTypeByName(String name) {
        return NOptional.ofNamedSingleton(findTransferTypesByQuery(new FncTransferTypeQuery().whereName().is(name)), "location " + name);
    }

    public List<FncTransferTypeRef> findTransferTypeRefsByQuery(FncTransferTypeQuery query) {
        return findTransferTypesByQuery(query).stream().map(FncTransferType::toRef).collect(Collectors.toList());
    }

    public List<FncTransferType> findTransferTypesByQuery(FncTransferTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncTransferType> findPaginatedTransferTypesByQuery(FncTransferTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<FncTransferTypeRef>> findTransferTypeRefsTreeByQuery(FncTransferTypeQuery query) {
        return findTransferTypesTreeByQuery(query).stream().map(x -> x.map(FncTransferType::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<FncTransferType>> findTransferTypeNode(String id) {
        return findTransferTypeById(id).flatMap(i -> entityManager.findNode(i, x -> findTransferTypesByQuery(new FncTransferTypeQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<FncTransferType>> findTransferTypesTreeByQuery(FncTransferTypeQuery query) {
        return AppTreeNodeUtils.toNodes(findTransferTypesByQuery(query));
    }

    /**
     * Finds each element of the given tree path, creating the missing ones.
     *
     * @param path the tree path of wanted TreeType entity
     * @return the last element of the path and whether it was newly created
     */
    public NCreated<FncTransferType> findOrCreateTransferType(String path) {
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path,null);
        FncTransferType parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<FncTransferType> c = findTransferTypesByQuery(new FncTransferTypeQuery()
                .whereParentId().is(parent == null ? null : parent.getId())
                .whereName().is(pathArray[i].getName())
                );
            FncTransferType item = null;
            if (c.isEmpty()) {
                item = new FncTransferType();
                item.setName(pathArray[i].getName());
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                this.addTransferType(item);
                parent = item;
                isNew = true;
            } else if (c.size() != 1) {
                throw new IllegalArgumentException(
                    "Ambiguous TransferType "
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
