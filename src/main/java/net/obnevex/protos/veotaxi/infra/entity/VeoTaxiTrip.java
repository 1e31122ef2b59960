package net.obnevex.protos.veotaxi.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.VeoTaxiModuleId;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

@AppPersistentEntity(module = VeoTaxiModuleId.NAME, shortName = "trip")
@TypeScriptModel(VeoTaxiModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class VeoTaxiTrip extends AppEntity {
    @QueryField
    private VeoTaxiDriverRef driver;
    @QueryField
    private VeoTaxiPassengerRef passenger;
    @QueryField
    private VeoTaxiVehicleRef vehicle;
    @QueryField
    private VeoTaxiTripStatus status;
    private GpsInfo from;
    private GpsInfo to;
    private GpsInfo currentPos;
    private Instant currentTime;
    private Instant startTime;
    private Instant endTime;
    private BigDecimal initialAmount;
    private BigDecimal currentTripPrice;
    private BigDecimal totalTripPrice;
    private BigDecimal traveledDistance;
    private String invoiceNumber;

    @Override
    public VeoTaxiTripRef toRef() {
        return VeoTaxiTripRef.of(this);
    }
}
