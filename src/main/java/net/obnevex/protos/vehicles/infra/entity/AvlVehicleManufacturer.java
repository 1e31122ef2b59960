/*
 * Defines vehicle manufacturers as a flat AppEntity with no fields of its own. toRef yields an
 * AvlVehicleManufacturerRef tagged "AvlVehicleManufacturer". Unlike the models, types, groups and
 * categories, it is not a tree entity.
 */
package net.obnevex.protos.vehicles.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleManufacturerRef;

@AppPersistentEntity(module = "Vehicles")
@TypeScriptModel("Vehicles")
@Data
@EqualsAndHashCode(callSuper = true)
public class AvlVehicleManufacturer extends AppEntity {

    @Override
    public AvlVehicleManufacturerRef toRef() {
        return AvlVehicleManufacturerRef.of(this);
    }
}
