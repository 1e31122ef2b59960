/*
 * Sets the price a supplier charges for a product, with supplier and product kept as references.
 * Its query data filters on those two references only, not on the price.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoSupplierPriceSettingRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoSupplierPriceSetting extends AppEntity {
    private InvcSupplierRef supplier;
    private InvrProductRef product;
    /**
     * A primitive double, so an unset price reads as 0.0.
     */
    private double price;

    /**
     * Wraps this setting in its own reference type.
     */
    @Override
    public VeoSupplierPriceSettingRef toRef() {
        return VeoSupplierPriceSettingRef.of(this);
    }
}
