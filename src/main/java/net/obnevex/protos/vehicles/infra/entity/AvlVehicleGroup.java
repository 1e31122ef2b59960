/*
 * Defines vehicle groups as tree entities, each tied to an institution. Lombok generates accessors
 * and an equality check that includes the AppTreeEntity fields. toRef returns an
 * AvlVehicleGroupRef tagged "AvlVehicleGroup".
 */
package net.obnevex.protos.vehicles.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleGroupRef;

@AppPersistentEntity(module = "Vehicles")
@TypeScriptModel("Vehicles")
@Data
@EqualsAndHashCode(callSuper = true)
public class AvlVehicleGroup extends AppTreeEntity {
    /**
     * The only field added to the inherited tree structure.
     */
    private AppInstitutionRef institution;

    @Override
    public AvlVehicleGroupRef toRef() {
        return AvlVehicleGroupRef.of(this);
    }
}
