/*
 * Records one position report for a vehicle: a reference to that vehicle plus an
 * AvlVehiclePositionInfo with the tracker readings. Lombok generates accessors, and equals and
 * hashCode that also include AppEntity's fields. toRef wraps the entity in an AvlPositionRef
 * tagged "AvlPosition".
 */
package net.obnevex.protos.vehicles.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclePositionInfo;
import net.obnevex.protos.vehicles.infra.ref.AvlPositionRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

@AppPersistentEntity(module = "Vehicles")
@TypeScriptModel("Vehicles")
@Data
@EqualsAndHashCode(callSuper = true)
public class AvlPosition extends AppEntity {
    /**
     * Marked as a query field; AvlPositionQuery offers a matching vehicle ref selector.
     */
    @QueryField
    private AvlVehicleRef vehicle;
    private AvlVehiclePositionInfo positionInfo;

    @Override
    public AvlPositionRef toRef() {
        return AvlPositionRef.of(this);
    }
}
