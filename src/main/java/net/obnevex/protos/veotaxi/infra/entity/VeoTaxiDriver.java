/*
 * Persistent VeoTaxi driver record that links a user account, a vehicle, a current trip and an
 * identity, and also holds a full identity object. Lombok generates accessors and toString, and
 * equality and hash code also cover the fields inherited from AppEntity. toRef turns the entity
 * into its reference type.
 */
package net.obnevex.protos.veotaxi.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.veotaxi.infra.VeoTaxiModuleId;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

@AppPersistentEntity(module = VeoTaxiModuleId.NAME,shortName = "driver")
@TypeScriptModel(VeoTaxiModuleId.NAME)
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class VeoTaxiDriver extends AppEntity {
    @QueryField
    private AppUserRef user;
    @QueryField
    private VeoTaxiVehicleRef vehicle;
    /**
     * Primitive long, so it defaults to 0 and cannot be null; unlike the references, it is not a
     * query field.
     */
    private long courseNumber;
    @QueryField
    private VeoTaxiTripRef trip;

    @QueryField
    private AppIdentityRef identity;
    /**
     * Whole AppIdentity object kept beside the identity reference; it is not marked as a query
     * field.
     */
    private AppIdentity identitySnapshot;

    @Override
    public VeoTaxiDriverRef toRef() {
        return VeoTaxiDriverRef.of(this);
    }

}
