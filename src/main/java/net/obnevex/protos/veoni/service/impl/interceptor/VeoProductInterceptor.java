/*
 * Turns a newly added product into one device record through FvmModule, picking the branch from
 * the product type's stripped short name. Meta products, and types other than "simcard" and
 * "tracker", create nothing. The SIM branch needs a supplier group whose short name equals the
 * type short name, with at least one supplier in it. The tracker branch sets only the name and
 * status before adding.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQuery;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.model.VeoSimCardType;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxStatusType;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * After a product is added, creates the matching FleetViewManager device: a SIM card for type
 * "simcard" or a tracker box for type "tracker".
 */
@AppEntityInterceptor(module = "FleetViewManager",types = InvrProduct.class)
@Component
public class VeoProductInterceptor {
    @Autowired
    @Lazy
    private FvmModule veoModule;
    @Autowired
    @Lazy
    private InvrProductsModule products;
    @Autowired
    @Lazy
    private InvcSuppliersModule suppliers;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_ADD, })
    public void onAfterAddProduct(AppInterceptorEvent appEntityInterceptorEvent) {
        InvrProduct p = (InvrProduct) appEntityInterceptorEvent.getUserValue();
        // Meta products, such as those the SIM card model and furniture interceptors create, get
        // no device.
        if(p.isMetaProduct()) {
            return;
        }
        // Stripping lets a short name such as " tracker " still select a case.
        switch (NStringUtils.strip(p.getProductType().getShortName())) {
            case "simcard": {
                VeoSimCard sim = new VeoSimCard();
                //get supplier
                InvcSupplierGroup supplierGroup = this.suppliers.findSupplierGroupByShortName(p.getProductType().getShortName()).get();
                // The group lookup above uses the short name as stored, not stripped. If no group
                // matched, its get() has already thrown NoSuchElementException.
                List<InvcSupplier> suppliers2 = suppliers.findSuppliersByQuery(new InvcSupplierQuery().whereGroup().is(supplierGroup.toRef()));
                // An empty supplier list makes get(0) throw IndexOutOfBoundsException. Otherwise
                // the first supplier in the returned order is used.
                sim.setSupplier(suppliers2.get(0).toRef());
                sim.setType(VeoSimCardType.FULL_SIZE);
                sim.setName(p.getName());
                // The SIM card keeps a reference back to the product it was created from.
                sim.setProduct(p.toRef());
                sim.setStatus(VeoSimCardStatusType.ACTIVE);
                veoModule.safeAddSimCard(sim);
                break;
            }
            case "tracker": {
                VeoTrackerBox tracker = new VeoTrackerBox();
                // A missing group gives null here instead of throwing, unlike the SIM branch.
                InvcSupplierGroup supplierGroup = this.suppliers.findSupplierGroupByName(p.getProductType().getName()).orElse(null);
                tracker.setName(p.getName());
                tracker.setStatus(VeoTrackerBoxStatusType.ACTIVE);
                // Unlike the SIM card, the tracker box gets no product reference and no supplier.
                veoModule.addTrackerBox(tracker);
                break;
            }
        }

    }

}
