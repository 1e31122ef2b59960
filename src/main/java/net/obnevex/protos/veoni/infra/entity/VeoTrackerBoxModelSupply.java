/*
 * Records that a supplier provides a tracker box model at a price, with model and supplier stored
 * as references. The price is text, matched in queries by a string selector, not a numeric one.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelSupplyRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoTrackerBoxModelSupply extends AppEntity {
    private VeoTrackerBoxModelRef model;
    private InvcSupplierRef supplier;
    private String price;

    /**
     * Wraps this supply in its own reference type.
     */
    @Override
    public VeoTrackerBoxModelSupplyRef toRef() {
        return VeoTrackerBoxModelSupplyRef.of(this);
    }
}
