package net.obnevex.protos.veotaxi.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppIdentity;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("VeoTaxiPassenger")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoVeoTaxiPassenger extends MongoAppEntity {
    private AppIdentityRef identity;
    private AppUserRef user;
    private MongoAppIdentity identitySnapshot;
    private VeoTaxiTripRef trip;
    private VeoTaxiBookingTripRef BookingTrip;

}
