package net.obnevex.protos.modules.fnctransactions.service.impl.entity;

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
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.modules.fnctransactions.dal.api.FncTransactionTypeRepo;
import net.obnevex.protos.modules.fnctransactions.infra.entity.FncTransactionType;
import net.obnevex.protos.modules.fnctransactions.infra.query.FncTransactionTypeQuery;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("FncTransactions")
@AppEntityService(entityType = FncTransactionType.class)
public class FncTransactionTypeService {
    //<editor-fold desc="Fields and Constructors">
    @Autowired
    private FncTransactionTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    //</editor-fold>

    //<editor-fold desc="Main Methods">
    ///  TransactionType
    public FncTransactionType addTransactionType(FncTransactionType value) {
        
        
        repo.addWithTrace(value);
        return value;
    }

    public FncTransactionType updateTransactionType(FncTransactionType value) {
        
        
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTransactionType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTransactionTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTransactionTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        //just make sure ids exists!
        for (String id : ids) {
            findTransactionTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTransactionType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FncTransactionTypeRef> findTransactionTypeRefByName(String name) {
        return findTransactionTypeByName(name).map(FncTransactionType::toRef);
    }

    public NOptional<FncTransactionTypeRef> findTransactionTypeRefById(String id) {
        return findTransactionTypeById(id).map(FncTransactionType::toRef);
    }

    public NOptional<FncTransactionType> findTransactionTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("location"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncTransactionType> findTransactionTypeByRef(FncTransactionTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TransactionType"));
        }
        return findTransactionTypeById(ref.getId());
    }

    public NOptional<FncTransactionType> findTransactionTypeByName(String name) {
        return NOptional.ofNamedSingleton(findTransactionTypesByQuery(new FncTransactionTypeQuery().whereName().is(name)),
                "location " + name);
    }

    public List<FncTransactionTypeRef> findTransactionTypeRefsByQuery(FncTransactionTypeQuery query) {
        return findTransactionTypesByQuery(query).stream().map(FncTransactionType::toRef).collect(Collectors.toList());
    }

    public List<FncTransactionType> findTransactionTypesByQuery(FncTransactionTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncTransactionType> findPaginatedTransactionTypesByQuery(FncTransactionTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<FncTransactionTypeRef>> findTransactionTypeRefsTreeByQuery(FncTransactionTypeQuery query) {
        return findTransactionTypesTreeByQuery(query).stream().map(x -> x.map(FncTransactionType::toRef))
                .collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<FncTransactionType>> findTransactionTypeNode(String id) {
        return findTransactionTypeById(id)
                .flatMap(i -> entityManager.findNode(i, x -> findTransactionTypesByQuery(new FncTransactionTypeQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<FncTransactionType>> findTransactionTypesTreeByQuery(FncTransactionTypeQuery query) {
        return AppTreeNodeUtils.toNodes(findTransactionTypesByQuery(query));
    }

    public NCreated<FncTransactionType> findOrCreateTransactionType(String path) {
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, null);
        FncTransactionType parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<FncTransactionType> c = findTransactionTypesByQuery(new FncTransactionTypeQuery().whereParentId().is(parent == null ? null : parent.getId())
                    .whereShortName().is(pathArray[i].getName())
            );
            if (c.isEmpty()) {
                c = findTransactionTypesByQuery(new FncTransactionTypeQuery().whereParentId().is(parent == null ? null : parent.getId())
                        .whereName().is(pathArray[i].getName())
                );
                if (!c.isEmpty()) {
                    //repair, before adding
                    c.get(0).setShortName(c.get(0).getName());
                    repo.update(c.get(0));
                }
            }
            FncTransactionType item = null;
            if (c.isEmpty()) {
                item = new FncTransactionType();
                item.setName(pathArray[i].getName());
                item.setShortName(pathArray[i].getName());

                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                FncTransactionType finalItem = item;
                Sudo.runPrivileged(() -> addTransactionType(finalItem));
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous TransactionType " + pathArray[i].getName() + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }

        }
        return new NCreated<>(parent, isNew);
    }

    //</editor-fold>
}
