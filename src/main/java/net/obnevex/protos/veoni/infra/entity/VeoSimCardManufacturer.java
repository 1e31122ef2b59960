/*
 * Declares a SIM card manufacturer entity with no fields of its own, marked with UniqueName and
 * carrying only what AppEntity provides.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardManufacturerRef;

@Data
@AppPersistentEntity(module = "FleetViewManager")
@UniqueName
@EqualsAndHashCode(callSuper = true)
public class VeoSimCardManufacturer extends AppEntity {
    @Override
    public VeoSimCardManufacturerRef toRef() {
        // Builds the reference from this entity itself.
        return VeoSimCardManufacturerRef.of(this);
    }
}
