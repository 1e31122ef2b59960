package net.obnevex.protos.fnctransactions.service.impl.entity;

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
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.fnctransactions.dal.api.FncTransactionTypeRepo;
import net.obnevex.protos.fnctransactions.infra.entity.FncTransactionType;
import net.obnevex.protos.fnctransactions.infra.query.FncTransactionTypeQuery;
import net.obnevex.protos.fnctransactions.infra.ref.FncTransactionTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "FncTransactions")
@AppEntityService(entityType = FncTransactionType.class)
public class FncTransactionTypeService {

    @Autowired
    private FncTransactionTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public FncTransactionType addTransactionType(AppPrincipal principal, FncTransactionType value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncTransactionType updateTransactionType(AppPrincipal principal, FncTransactionType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTransactionType(AppPrincipal principal, String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTransactionTypeById(principal, id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTransactionTypes(AppPrincipal principal, String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findTransactionTypeById(principal, id).get();
        }
        for (String id : ids) {
            result.put(id, removeTransactionType(principal, id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FncTransactionTypeRef> findTransactionTypeRefByName(AppPrincipal principal, String name) {
        return findTransactionTypeByName(principal, name).map(x -> x.toRef());
    }

    public NOptional<FncTransactionTypeRef> findTransactionTypeRefById(AppPrincipal principal, String id) {
        return findTransactionTypeById(principal, id).map(x -> x.toRef());
    }

    public NOptional<FncTransactionType> findTransactionTypeById(AppPrincipal principal, String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("location"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncTransactionType> findTransactionTypeByRef(AppPrincipal principal, FncTransactionTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TransactionType"));
        }
        return findTransactionTypeById(principal, ref.getId());
    }

    public NOptional<FncTransactionType> findTransactionTypeByName(AppPrincipal principal, String name) {
        return NOptional.ofNamedSingleton(findTransactionTypesByQuery(
                principal, new FncTransactionTypeQuery()
                .whereName().is(name)
        ), "location " + name);
    }

    public List<FncTransactionTypeRef> findTransactionTypeRefsByQuery(AppPrincipal principal, FncTransactionTypeQuery query) {
        return findTransactionTypesByQuery(principal, query).stream().map(FncTransactionType::toRef).collect(Collectors.toList());
    }

    public List<FncTransactionType> findTransactionTypesByQuery(AppPrincipal principal, FncTransactionTypeQuery query) {
        return repo.findByQuery(query);
    }

    public List<AppTreeNode<FncTransactionTypeRef>> findTransactionTypeRefsTreeByQuery(AppPrincipal principal, FncTransactionTypeQuery query) {
        return findTransactionTypesTreeByQuery(principal, query).stream().map(x -> x.map(FncTransactionType::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<FncTransactionType>> findTransactionTypeNode(AppPrincipal principal, String id) {
        return findTransactionTypeById(principal, id).flatMap(
                i -> entityManager.findNode(i,
                        x -> findTransactionTypesByQuery(
                                principal, new FncTransactionTypeQuery()
                                .whereParentId().is(x.getId())
                        )));
    }

    public List<AppTreeNode<FncTransactionType>> findTransactionTypesTreeByQuery(AppPrincipal principal, FncTransactionTypeQuery query) {
        return AppTreeNodeUtils.toNodes(findTransactionTypesByQuery(principal, query));
    }

    public NCreated<FncTransactionType> findOrCreateTransactionType(AppPrincipal principal, String path) {
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, null);
        FncTransactionType parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<FncTransactionType> c = findTransactionTypesByQuery(
                    principal, new FncTransactionTypeQuery()
                    .whereParentId().is(parent == null ? null : parent.getId())
                    .whereShortName().is(pathArray[i].getName())
            );
            if (c.isEmpty()) {
                //try by full name
                c = findTransactionTypesByQuery(
                        principal, new FncTransactionTypeQuery()
                        .whereParentId().is(parent == null ? null : parent.getId())
                        .whereName().is(pathArray[i].getName())
                );
                if (!c.isEmpty()) {
                    // fix failing invariant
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
                addTransactionType(principal, item);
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

}
