/*
 * Defines a manufacturer entity marked UniqueName that declares no fields beyond those it inherits
 * from AppEntity. It turns itself into a VeoTrackerBoxManufacturerRef through toRef.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;

@AppPersistentEntity(module = "FleetViewManager")
@UniqueName
@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
@ToString
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class VeoTrackerBoxManufacturer extends AppEntity {

    @Override
    public VeoTrackerBoxManufacturerRef toRef() {
        // Builds the reference from this instance.
        return VeoTrackerBoxManufacturerRef.of(this);
    }

}
