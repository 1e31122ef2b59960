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
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("VeoTaxiGeoHistory")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoVeoTaxiGeoHistory extends MongoAppEntity {
    private VeoTaxiTripRef trip;
    private VeoTaxiVehicleRef vehicle;
    private VeoTaxiDriverRef driver;
    private VeoTaxiPassengerRef passenger;
    private VeoTaxiTripStatus tripStatus;
    private GpsInfo pos;
    private Instant date;
    private boolean busy;
}
