/*
 * Defines vehicle types as a tree entity with no fields beyond AppTreeEntity's. Its toRef gives an
 * AvlVehicleTypeRef tagged "AvlVehicleType".
 */
package net.obnevex.protos.vehicles.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;

@AppPersistentEntity(module = "Vehicles")
@TypeScriptModel("Vehicles")
@Data
@EqualsAndHashCode(callSuper = true)
public class AvlVehicleType extends AppTreeEntity {

    @Override
    public AvlVehicleTypeRef toRef() {
        return AvlVehicleTypeRef.of(this);
    }
}
