package net.obnevex.protos.stores.service.impl.entity;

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
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.stores.dal.api.InvrStoreRepo;
import net.obnevex.protos.stores.infra.entity.InvrStore;
import net.obnevex.protos.stores.infra.query.InvrStoreQuery;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Stores")
@AppEntityService(entityType = InvrStore.class)
public class InvrStoreService {

    @Autowired
    private InvrStoreRepo repo;

    public InvrStore addStore(InvrStore value) {
        repo.addWithTrace(value);
        return value;
    }

    public NOptional<InvrStoreRef> findStoreRefById(String id) {
        return findStoreById(id).map(InvrStore::toRef);
    }

    public InvrStore updateStore(InvrStore value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeStore(String id, RemoveStrategy removeStrategy) {
        return repo.removeWithTrace(findStoreById(id).get(), removeStrategy);
    }

    public List<InvrStoreRef> findStoreRefsByQuery(InvrStoreQuery query) {
        return findStoresByQuery(query).stream().map(InvrStore::toRef).collect(Collectors.toList());
    }

    public Map<String, Boolean> removeStores(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findStoreById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeStore(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrStoreRef> findStoreRefByName(String name) {
        return findStoreByName(name).map(InvrStore::toRef);
    }

    public NOptional<InvrStore> findStoreById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkStore"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrStore> findStoreByRef(InvrStoreRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkStore"));
        }
        return findStoreById(ref.getId());
    }

    public NOptional<InvrStore> findStoreByName(String name) {
        return NOptional.ofNamedSingleton(
                findStoresByQuery(new InvrStoreQuery()
                        .whereName().is(name)
                ),
                "stkStore " + name);
    }

    public List<InvrStore> findStoresByQuery(InvrStoreQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrStore> findPaginatedStoresByQuery(InvrStoreQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrStore> findOrCreateStore(String idOrName) {
        return findStoreById(idOrName).orElseGetOptionalFrom(() -> findStoreByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(
                        () -> {
                            InvrStore item = new InvrStore();
                            item.setName(idOrName);
                            item.setShortName(idOrName);
                            addStore(item);
                            return NCreated.ofNew(item);
                        }
                );
    }
}
