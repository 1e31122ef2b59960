/*
 * Keeps the link between products and stores for the Inventory module. findOrCreateProductStore
 * looks up the record for a product and store pair and creates one when none exists.
 * updateStoreStoreMapping sets or clears the store on a product's inventory and then saves the
 * product. All three services are injected lazily, as proxies resolved on first use.
 */
package net.obnevex.protos.inventory.service.impl.business;

import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.inventory.infra.entity.InvrProductStore;
import net.obnevex.protos.inventory.infra.model.InvrProductStoreMapping;
import net.obnevex.protos.inventory.infra.query.InvrProductStoreQuery;
import net.obnevex.protos.inventory.service.impl.entity.InvrProductStoreService;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.stores.infra.entity.InvrStore;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;
import net.obnevex.protos.stores.service.api.InvrStoresModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("Inventory")
@AppBusiness
public class InvrInventoryBusiness {

    @Autowired
    @Lazy
    private InvrProductStoreService productStoreService;
    @Autowired
    @Lazy
    private InvrStoresModule storeService;
    @Autowired
    @Lazy
    private InvrProductsModule productsModule;

    public NCreated<InvrProductStore> findOrCreateProductStore(InvrProductRef product, InvrStoreRef store) {
        List<InvrProductStore> found = productStoreService.findProductStoresByQuery(new InvrProductStoreQuery()
                .whereStore().is(store)
                .whereProduct().is(product)
        );
        if (found.isEmpty()) {
            // Requires the store to exist, since its home institution is copied onto the new
            // record.
            InvrStore invrStore = storeService.findStoreByRef(store).get();
            InvrProductStore s = new InvrProductStore();
            s.setHomeInstitution(invrStore.getHomeInstitution());
            s.setProduct(product);
            s.setStore(store);
            productStoreService.addProductStore(s);
            return NCreated.ofNew(s);
        }
        // When several records match the pair, the first one returned by the query is used.
        return NCreated.ofExisting(found.get(0));
    }

    public InvrStore updateStoreStoreMapping(InvrProductStoreMapping prod) {
        InvrProduct currentProduct = productsModule.findProductById(prod.getProductId()).get();
        InvrStore currentStore = null;
        // A blank store id clears the store but leaves the quantity as it was, and currentStore
        // stays null.
        if (NBlankable.isBlank(prod.getStoreId())) {
            currentProduct.getInventory().setStore(null);
        } else {
            currentStore = storeService.findStoreById(prod.getStoreId()).get();
            currentProduct.getInventory().setStore(currentStore.toRef());
            // The quantity is written only when a store is given.
            currentProduct.getInventory().setQuantity(prod.getQuantity());
        }
        productsModule.updateProduct(currentProduct);
        // The result is null when the mapping was cleared.
        return currentStore;
    }
}
