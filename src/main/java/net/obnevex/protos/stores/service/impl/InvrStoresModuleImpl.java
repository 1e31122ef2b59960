/*
 * Serves as the Stores module's entry point by passing every call unchanged to one of two injected
 * services and returning their result. Module configuration is read and written through the config
 * module service, which keeps it in the settings store under module "Stores" and key "config". All
 * store lookups, creation, updates and removals go to the store entity service, which uses the
 * repository. The class holds no state besides these two references, so checks and failures come
 * from the services.
 */
package net.obnevex.protos.stores.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.stores.infra.entity.InvrStore;
import net.obnevex.protos.stores.infra.model.InvrStoresConfigModel;
import net.obnevex.protos.stores.infra.query.InvrStoreQuery;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;
import net.obnevex.protos.stores.service.api.InvrStoresModule;
import net.obnevex.protos.stores.service.impl.entity.InvrStoreService;
import net.obnevex.protos.stores.service.impl.entity.InvrStoresConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(name = "Stores", dependencies = "Institutions", prefix = "App", moduleType = AppModuleType.MAIN)
@PulledUp
public class InvrStoresModuleImpl implements InvrStoresModule {

    /**
     * Despite its name, this holds the store entity service that handles every store method below.
     */
    @Autowired
    private InvrStoreService productService;
    @Autowired
    private InvrStoresConfigModuleService configModuleService;
    
    @Override
    public InvrStoresConfigModel updateModuleConfig(InvrStoresConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Override
    public InvrStoresConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

    @Override
    public InvrStore addStore(InvrStore value) {
        return productService.addStore(value);
    }

    @Override
    public NOptional<InvrStoreRef> findStoreRefById(String id) {
        return productService.findStoreRefById(id);
    }

    @Override
    public InvrStore updateStore(InvrStore value) {
        return productService.updateStore(value);
    }

    @Override
    public boolean removeStore(String id, RemoveStrategy removeStrategy) {
        return productService.removeStore(id, removeStrategy);
    }

    @Override
    public List<InvrStoreRef> findStoreRefsByQuery(InvrStoreQuery query) {
        return productService.findStoreRefsByQuery(query);
    }

    /**
     * The service looks up every id before removing any of them. It then removes each one with the
     * default strategy and reports the outcome for each id in input order.
     */
    @Override
    public Map<String, Boolean> removeStores(String[] ids) {
        return productService.removeStores(ids);
    }

    @Override
    public NOptional<InvrStoreRef> findStoreRefByName(String name) {
        return productService.findStoreRefByName(name);
    }

    @Override
    public NOptional<InvrStore> findStoreById(String id) {
        return productService.findStoreById(id);
    }

    @Override
    public NOptional<InvrStore> findStoreByRef(InvrStoreRef ref) {
        return productService.findStoreByRef(ref);
    }

    @Override
    public NOptional<InvrStore> findStoreByName(String name) {
        return productService.findStoreByName(name);
    }

    @Override
    public List<InvrStore> findStoresByQuery(InvrStoreQuery query) {
        return productService.findStoresByQuery(query);
    }

    @Override
    public AppPaginated<InvrStore> findPaginatedStoresByQuery(InvrStoreQuery query) {
        return productService.findPaginatedStoresByQuery(query);
    }

    /**
     * The service tries the argument as an id, then as a name. If neither matches, it adds a store
     * whose name and short name are the argument, so "North" with no match returns a new store
     * named "North".
     */
    @Override
    public NCreated<InvrStore> findOrCreateStore(String idOrName) {
        return productService.findOrCreateStore(idOrName);
    }
}
