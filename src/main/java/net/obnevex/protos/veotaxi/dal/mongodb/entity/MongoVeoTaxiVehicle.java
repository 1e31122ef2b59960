package net.obnevex.protos.veotaxi.dal.mongodb.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("VeoTaxiVehicle")
@Generated()
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoVeoTaxiVehicle extends MongoAppEntity {

    private VeoTaxiDriverRef driver;
    private VeoTaxiTripRef trip;
    private boolean busy;
    private String registrationNumber;
    private String licenseNumber;
    private VeoTaxiTripRef nextTrip;
    private GpsInfo currentPos;
    private Instant currentTime;
    private Instant lastBoardAccessDate;
    private String driverFirstName;
    private GpsInfo boardPos;

}
