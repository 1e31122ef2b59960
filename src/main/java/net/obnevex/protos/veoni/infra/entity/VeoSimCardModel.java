/*
 * Describes a SIM card model as a tree entity, extending AppTreeEntity rather than AppEntity,
 * marked UniqueName, with a supplier reference and data and voice flags. Lombok @Data equality
 * includes inherited tree state.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelRef;

@Data
@AppPersistentEntity(module = "FleetViewManager")
@UniqueName
@EqualsAndHashCode(callSuper = true)
public class VeoSimCardModel extends AppTreeEntity {
    private InvcSupplierRef supplier;
    private boolean data;
    private boolean voice;

    @Override
    public VeoSimCardModelRef toRef() {
        // Returns a VeoSimCardModelRef built from this entity itself.
        return VeoSimCardModelRef.of(this);
    }
}
