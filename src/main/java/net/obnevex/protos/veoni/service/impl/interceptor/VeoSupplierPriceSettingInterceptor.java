/*
 * Rejects adding a supplier price setting when one already exists for the same product and
 * supplier. Before each add, it queries the settings that match both fields. If any are found, it
 * throws an IllegalArgumentException, which aborts the add. Updates are not checked here.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.veoni.infra.entity.VeoSupplierPriceSetting;
import net.obnevex.protos.veoni.infra.query.VeoSupplierPriceSettingQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager", types = {
    VeoSupplierPriceSetting.class
})
@Component
public class VeoSupplierPriceSettingInterceptor {

    @Autowired
    @Lazy
    private FvmModule veoModule;

    @Autowired
    @Lazy
    private InvrProductsModule products;

    @Autowired
    @Lazy
    private InvcSuppliersModule suppliers;

    @AppEntityInterceptor(phases = {
        AppEntityInterceptorPhase.BEFORE_ADD
    })
    public void onBeforeAdd(AppInterceptorEvent event) {
        VeoSupplierPriceSetting value = event.getUserValue();
        event.getPrincipal();
        // Both fields must match, so the same product with a different supplier counts as new and
        // is allowed.
        List<VeoSupplierPriceSetting> found = veoModule.findSupplierPriceSettingsByQuery(
                new VeoSupplierPriceSettingQuery().whereProduct().is(value.getProduct())
                        .whereSupplier().is(value.getSupplier())
        );
        if (!found.isEmpty()) {
            // The French message says the product already exists.
            throw new IllegalArgumentException("Le Produit Existe deja.");
        }

    }

}
