/*
 * Keeps an inventory product paired with each sim card. After a card is added without a product, a
 * product of type simcard is built from the card's short name and name and linked to the card.
 * After an update the product name follows the card name, and after a hard removal the product is
 * hard-removed too. The update and removal paths act only when no other sim card points at the
 * same product, so a product shared by several cards is left alone.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.Objects;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "FleetViewManager",
        types = VeoSimCard.class)
@Component
public class VeoSimCardProductInterceptor {

    @Autowired
    private FvmModule veoModule;

    @Autowired
    private InvrProductsModule productsModule;

    @Autowired
    private InvcSuppliersModule suppliers;

    @Autowired
    private AppCoreModule coreModule;

    public VeoSimCardProductInterceptor() {
    }

    /**
     * Despite its name, this handler runs only in the AFTER_ADD phase, after the card itself has
     * been added.
     */
    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.AFTER_ADD
    })
    public void onBeforeAdd(AppInterceptorEvent event) {
        VeoSimCard st = (VeoSimCard) event.getUserValue();
        if (st.getProduct() == null) {
            if (st.getShortName() == null) {
                // The fallback short name joins phone number and id as text: phone 0600 and id 42
                // give 060042, and a null phone number becomes the text null.
                st.setShortName(st.getPhoneNumber() + st.getId());
            }
            NAssert.requireNamedNonBlank(st.getShortName(), "simCard.shortName");
            // The name is not derived, so a card added without one fails here before any product
            // is created.
            NAssert.requireNamedNonBlank(st.getName(), "simCard.name");
            InvrProduct product = new InvrProduct();
            product.setShortName(st.getShortName());
            product.setName(st.getName());
            // Both lookups call get() without a fallback, so a default home institution and a
            // product type with short name simcard must already exist.
            product.setHomeInstitution(coreModule.findDefaultHomeInstitution().get());
            InvrProductType productType = productsModule.findProductTypeByShortName("simcard").get();
            product.setProductType(productType.toRef());
            // The reference is taken from the product returned by addProduct, not from the local
            // instance built above.
            product = productsModule.addProduct(product);
            st.setProduct(product.toRef());
        }
    }

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.AFTER_UPDATE,
            AppEntityInterceptorPhase.AFTER_HARD_REMOVE
    })
    public void onAfterAddOrUpdateOrRemove(AppInterceptorEvent event) {
        VeoSimCard st = (VeoSimCard) event.getUserValue();
        // A card without a product has nothing to sync or remove.
        if (st.getProduct() == null) {
            return;
        }
        // Stops while the query for sim cards on this product returns any card other than this
        // one. The product is touched only when no other card is found.
        if (veoModule.findSimCardsByQuery(new VeoSimCardQuery()
                .whereProduct().is(st.getProduct())).stream()
                .anyMatch(c -> !Objects.equals(c.getId(), st.getId()))) {
            return;
        }
        switch (event.getPhase()) {
            case AFTER_UPDATE: {
                InvrProductRef product = st.getProduct();
                if (product != null) {
                    InvrProduct p = productsModule.findProductById(product.getId()).get();
                    // Only a differing name triggers a product update; the product short name is
                    // never changed here.
                    if (!Objects.equals(p.getName(), st.getName())) {
                        //only change name!
                        p.setName(st.getName());
                        productsModule.updateProduct(p);
                    }
                }
                break;
            }
            case AFTER_HARD_REMOVE: {
                if (st.getProduct() != null) {
                    productsModule.removeProduct(st.getProduct().getId(), RemoveStrategy.HARD);
                }
                break;
            }
        }

    }
}
