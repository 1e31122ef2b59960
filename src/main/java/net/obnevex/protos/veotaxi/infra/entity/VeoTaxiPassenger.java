/*
 * Persistent VeoTaxi passenger record that links a user account and an identity, holds a full
 * identity object, a current trip, a booking trip and a photo string. It implements WithPhoto, and
 * the photo field carries @PhotoRef. Equality and hash code also include AppEntity's fields. toRef
 * wraps the entity in a passenger reference.
 */
package net.obnevex.protos.veotaxi.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.veotaxi.infra.VeoTaxiModuleId;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;

@AppPersistentEntity(module = VeoTaxiModuleId.NAME,shortName = "passenger")
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(VeoTaxiModuleId.NAME)
public class VeoTaxiPassenger extends AppEntity implements WithPhoto {
    
    /**
     * Plain string that is null until set.
     */
    @PhotoRef
    private String photo;

    @QueryField
    private AppIdentityRef identity;
    @QueryField
    private AppUserRef user;
    private AppIdentity identitySnapshot;

    /**
     * Unlike the driver's trip, neither trip reference here is a query field.
     */
    private VeoTaxiTripRef trip;
    private VeoTaxiBookingTripRef bookingTrip;

    @Override
    public VeoTaxiPassengerRef toRef() {
        // Narrows the return type to VeoTaxiPassengerRef.
        return VeoTaxiPassengerRef.of(this);
    }
}
