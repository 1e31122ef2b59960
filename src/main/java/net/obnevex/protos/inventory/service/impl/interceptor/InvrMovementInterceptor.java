/*
 * Keeps per-store product quantities in step with inventory movements. Before a movement is added
 * or updated, onBeforeAddOrUpdate validates it, copies its operation's type onto it and splits the
 * quantity into in and out amounts. After the write, onAfterAddOrUpdate applies the change in
 * quantity to the affected stores, and onAfterRemove reverses a removed movement's quantity. All
 * three adjust stock through incQuantity, which updates the product's store record and, when the
 * product has a parent meta-product, that meta-product's record in the same store.
 */
package net.obnevex.protos.inventory.service.impl.interceptor;

import java.util.Objects;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.inventory.infra.entity.InvrMovement;
import net.obnevex.protos.inventory.infra.entity.InvrMovementOp;
import net.obnevex.protos.inventory.infra.entity.InvrProductStore;
import net.obnevex.protos.inventory.service.api.InvrInventoryModule;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as the Inventory module's interceptor for InvrMovement; the two injected modules
 * supply product, movement-operation and product-store lookups and updates.
 */
@AppEntityInterceptor(
        module = "Inventory",
        types = InvrMovement.class
)
@Component
public class InvrMovementInterceptor {
    @Autowired
    private InvrInventoryModule inventoryModule;

    @Autowired
    private InvrProductsModule productsModule;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        InvrMovement value = (InvrMovement) event.getUserValue();
        InvrMovement previous = (InvrMovement) event.getPreviousValue();
        // movementType must be set before it is looked up; the product must not be a meta-product,
        // because meta-product totals are built up through their child products in incQuantity.
        NAssert.requireNamedNonNull(value.getMovementType(), "movementType");
        InvrProduct invrProduct = productsModule.findProductByRef(value.getProduct()).get();
        NAssert.requireNamedFalse(invrProduct.isMetaProduct(), "meta-product");
        InvrMovementOp invrMovementOp = inventoryModule.findMovementOpByRef(value.getMovementType()).get();
        NAssert.requireNamedNonNull(invrMovementOp.getType(), "movementType");
        // The after-phase handlers switch on this copied enum rather than looking the operation up
        // again.
        value.setMovementTypeEnum(invrMovementOp.getType());
        // On update, the type, both stores and the product must match the previous value, so the
        // after-update handler can apply just the quantity difference to the same stores.
        if (event.getPhase().isUpdate()) {
            NAssert.requireNamedTrue(Objects.equals(previous.getMovementTypeEnum(), value.getMovementTypeEnum()), "same movement type");
            NAssert.requireNamedTrue(Objects.equals(AppEntityRef.idOf(value.getFromStore()), AppEntityRef.idOf(previous.getFromStore())), "same from store");
            NAssert.requireNamedTrue(Objects.equals(AppEntityRef.idOf(value.getToStore()), AppEntityRef.idOf(previous.getToStore())), "same to store");
            NAssert.requireNamedTrue(Objects.equals(AppEntityRef.idOf(value.getProduct()), AppEntityRef.idOf(previous.getProduct())), "same product");
        }
        double newValue = value.getQuantity();
        NAssert.requireNamedTrue(newValue >= 0, "quantity>=0");

        // Each type requires its own store pattern; for example a STOCK_MOVE of 5 records out 5
        // and in 5, while a STOCK_IN of 5 records in 5 and out 0.
        switch (invrMovementOp.getType()) {
            case INITIAL:
            case STOCK_IN: {
                NAssert.requireNamedNull(value.getFromStore(), "fromStore");
                NAssert.requireNamedNonNull(value.getToStore(), "toStore");
                value.setOutQuantity(0);
                value.setInQuantity(newValue);
                break;
            }
            case STOCK_OUT: {
                NAssert.requireNamedNonNull(value.getFromStore(), "fromStore");
                NAssert.requireNamedNull(value.getToStore(), "toStore");
                value.setOutQuantity(newValue);
                value.setInQuantity(0);
                break;
            }
            case STOCK_MOVE: {
                NAssert.requireNamedNonNull(value.getFromStore(), "fromStore");
                NAssert.requireNamedNonNull(value.getToStore(), "toStore");
                value.setOutQuantity(newValue);
                value.setInQuantity(newValue);
                break;
            }
        }
    }

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_ADD,
                    AppEntityInterceptorPhase.AFTER_UPDATE
            }
    )
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        InvrMovement value = (InvrMovement) event.getUserValue();
        InvrMovement previous = (InvrMovement) event.getPreviousValue();
        double newValue = value.getQuantity();
        // On add there is no previous value, so the full quantity is applied; on an update from 7
        // to 10, diffVal is 3, so a STOCK_OUT lowers fromStore by 3 more.
        double oldValue = previous == null ? 0 : previous.getQuantity();
        double diffVal = newValue - oldValue;
        NAssert.requireNamedTrue(newValue >= 0, "quantity>=0");
        InvrProduct invrProduct = productsModule.findProductByRef(value.getProduct()).get();
        switch (value.getMovementTypeEnum()) {
            case INITIAL:
            case STOCK_IN: {
                //inc quantity in target store
                incQuantity(diffVal, invrProduct, value.getToStore());
                break;
            }
            case STOCK_OUT: {
                //dec quantity from store
                incQuantity(-diffVal, invrProduct, value.getFromStore());
                break;
            }
            // A move adds the difference to the destination store and subtracts the same amount
            // from the source store.
            case STOCK_MOVE:
                incQuantity(diffVal, invrProduct, value.getToStore());
                incQuantity(-diffVal, invrProduct, value.getFromStore());
                break;
        }
    }

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_SOFT_REMOVE,
                    AppEntityInterceptorPhase.AFTER_HARD_REMOVE
            }
    )
    public void onAfterRemove(AppInterceptorEvent event) {
        InvrMovement value = (InvrMovement) event.getPreviousValue();
        event.getPhase();
        // The reversal runs only when the movement's trace does not already mark it as deleted.
        if (!value.getTrace().isDeleted()) {
            double oldQuantity = value.getQuantity();
            // diffVal is the negated quantity; for example, removing a STOCK_OUT of 4 calls
            // incQuantity(4) on fromStore, and removing a STOCK_IN of 4 calls incQuantity(-4) on
            // toStore.
            double diffVal = -oldQuantity;
            NAssert.requireNamedTrue(oldQuantity >= 0, "quantity>=0");
            InvrProduct invrProduct = productsModule.findProductByRef(value.getProduct()).get();
            switch (value.getMovementTypeEnum()) {
                case INITIAL:
                case STOCK_IN: {
                    //take back the quantity added to the target store
                    incQuantity(diffVal, invrProduct, value.getToStore());
                    break;
                }
                case STOCK_OUT: {
                    //give back the quantity taken from the source store
                    incQuantity(-diffVal, invrProduct, value.getFromStore());
                    break;
                }
                case STOCK_MOVE:
                    incQuantity(diffVal, invrProduct, value.getToStore());
                    incQuantity(-diffVal, invrProduct, value.getFromStore());
                    break;
            }
        }
    }

    /**
     * Adds diffVal (negative to decrease) to the product's quantity in the store, creating the
     * product-store record if it does not exist, then repeats the same change for the parent
     * meta-product when one is set.
     */
    private void incQuantity(double diffVal, InvrProduct product, InvrStoreRef store) {
        InvrProductStore pstore = inventoryModule.findOrCreateProductStore(product.toRef(), store).get();
        pstore.setQuantity(pstore.getQuantity() + diffVal);
        inventoryModule.updateProductStore(pstore);
        if (!NBlankable.isBlank(product.getParentMetaProduct())) {
            InvrProduct mp = productsModule.findProductByRef(product.getParentMetaProduct()).get();
            pstore = inventoryModule.findOrCreateProductStore(mp.toRef(), store).get();
            pstore.setQuantity(pstore.getQuantity() + diffVal);
            inventoryModule.updateProductStore(pstore);
        }
    }
}
