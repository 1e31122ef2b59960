/*
 * Links a driver to an application user, an identity and an institution, and gives the driver a
 * numeric rating. Lombok generates accessors and an equals/hashCode that include AppEntity's
 * fields. toRef returns an AvlVehicleDriverRef tagged "AvlVehicleDriver".
 */
package net.obnevex.protos.vehicles.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleDriverRef;

@AppPersistentEntity(module = "Vehicles")
@TypeScriptModel("Vehicles")
@Data
@EqualsAndHashCode(callSuper = true)
public class AvlVehicleDriver extends AppEntity {
    private AppUserRef user;
    private AppIdentityRef identity;
    private AppInstitutionRef institution;
    /**
     * A primitive double, so an unset rating reads 0.0 rather than null; this class enforces no
     * range.
     */
    private double rating;

    @Override
    public AvlVehicleDriverRef toRef() {
        return AvlVehicleDriverRef.of(this);
    }
}
