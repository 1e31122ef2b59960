package net.obnevex.protos.inventory.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.inventory.dal.api.InvrProductStoreRepo;
import net.obnevex.protos.inventory.infra.entity.InvrProductStore;
import net.obnevex.protos.inventory.infra.query.InvrProductStoreQuery;
import net.obnevex.protos.inventory.infra.ref.InvrProductStoreRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppEntityService(
        entityType = InvrProductStore.class
)
@Generated
@Service
@ForModule("Inventory")
public class InvrProductStoreService {
    @Autowired
    private InvrProductStoreRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    public InvrProductStore addProductStore(InvrProductStore value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrProductStore updateProductStore(InvrProductStore value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProductStore(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProductStoreById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProductStores(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // ensure every id exists before removing any
        for (String id : ids) {
            findProductStoreById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProductStore(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrProductStoreRef> findProductStoreRefByName(String name) {
        return findProductStoreByName(name).map(InvrProductStore::toRef);
    }
    public NOptional<InvrProductStoreRef> findProductStoreRefById(String id) {
        return findProductStoreById(id).map(InvrProductStore::toRef);
    }

    public NOptional<InvrProductStore> findProductStoreById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkProductStore"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrProductStore> findProductStoreByRef(InvrProductStoreRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkProductStore"));
        }
        return findProductStoreById(ref.getId());
    }
    public NOptional<InvrProductStore> findProductStoreByName(String name) {
        return NOptional.ofNamedSingleton(
                findProductStoresByQuery(new InvrProductStoreQuery().whereName().is(name)),
                "stkProductStore " + name
        );
    }

    public List<InvrProductStoreRef> findProductStoreRefsByQuery(InvrProductStoreQuery query) {
        return findProductStoresByQuery(query).stream().map(x -> x.toRef()).collect(Collectors.toList());
    }

    public List<InvrProductStore> findProductStoresByQuery(InvrProductStoreQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrProductStore> findPaginatedProductStoresByQuery(InvrProductStoreQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
