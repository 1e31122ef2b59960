/*
 * Records that a supplier provides a SIM card model at a price, with both parties stored as
 * references. The price is held as text, so its query data filters it with a string selector.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelSupplyRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoSimCardModelSupply extends AppEntity {
    private VeoSimCardModelRef model;
    private InvcSupplierRef supplier;
    private String price;

    /**
     * Wraps this supply in its own reference type.
     */
    @Override
    public VeoSimCardModelSupplyRef toRef() {
        return VeoSimCardModelSupplyRef.of(this);
    }
}
