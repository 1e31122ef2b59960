package net.obnevex.protos.veotaxi.dal.mongodb.entity;

import java.time.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("VeoTaxiBookingTrip")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoVeoTaxiBookingTrip extends MongoAppEntity {
    private VeoTaxiDriverRef driver;
    private VeoTaxiPassengerRef passenger;
    private VeoTaxiVehicleRef vehicle;
    private VeoTaxiTripStatus status;
    private GpsInfo from;
    private GpsInfo to;
    private Instant bookingDate;
}
