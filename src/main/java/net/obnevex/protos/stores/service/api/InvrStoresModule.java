/*
 * Declares the operations for managing stores: adding, updating and removing them, resolving them
 * by name, id or reference, querying them as reference lists, entity lists or pages, and reading
 * or replacing a module-level configuration. Single lookups return NOptional instead of a bare
 * value.
 */
package net.obnevex.protos.stores.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.stores.infra.entity.InvrStore;
import net.obnevex.protos.stores.infra.model.InvrStoresConfigModel;
import net.obnevex.protos.stores.infra.query.InvrStoreQuery;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

public interface InvrStoresModule {

    //load-create

    InvrStore addStore(InvrStore entity);

    InvrStore updateStore(InvrStore store);

    /**
     * Single removal takes a RemoveStrategy and reports one boolean outcome.
     */
    boolean removeStore(String name, RemoveStrategy removeStrategy);

    /**
     * Batch removal takes no RemoveStrategy and reports its results as a String-to-Boolean map.
     */
    Map<String, Boolean> removeStores(String[] names);

    //refs->entry

    NOptional<InvrStoreRef> findStoreRefByName(String name);

    NOptional<InvrStoreRef> findStoreRefById(String id);

    //ref -> obj

    NOptional<InvrStore> findStoreById(String id);

    /**
     * This is the only method in the interface marked with GeneratorDiscard.
     */
    @GeneratorDiscard("ws")
    NOptional<InvrStore> findStoreByRef(InvrStoreRef ref);

    NOptional<InvrStore> findStoreByName(String name);


    //queries -> objs

    List<InvrStoreRef> findStoreRefsByQuery(InvrStoreQuery query);

    List<InvrStore> findStoresByQuery(InvrStoreQuery query);

    AppPaginated<InvrStore> findPaginatedStoresByQuery(InvrStoreQuery query);

    /**
     * The NCreated wrapper carries the resulting store.
     */
    NCreated<InvrStore> findOrCreateStore(String name);

    InvrStoresConfigModel updateModuleConfig(InvrStoresConfigModel value);

    InvrStoresConfigModel findModuleConfig();
}
