package net.obnevex.protos.veotaxi.service.impl;

import java.util.List;

import lombok.Generated;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppFacade;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.model.EstimatedPriceAndTime;
import net.obnevex.protos.veotaxi.infra.model.VeoDriverTripAcceptRequest;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiUpdateDriverVehicleResult;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiVehicleInfo;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiDriverFacade;
import net.obnevex.protos.veotaxi.service.impl.business.VeoTaxiDriverServiceBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppFacade(name = "VeoTaxiDriver", module = "VeoTaxi")
@PulledUp
public class VeoTaxiDriverFacadeImpl implements VeoTaxiDriverFacade {
    @Autowired
    private VeoTaxiDriverServiceBusiness driverServiceBusiness;

    @Generated
    public NOptional<VeoTaxiDriver> currentDriver() {
        return driverServiceBusiness.currentDriver();
    }

    @Generated
    public NOptional<VeoTaxiVehicle> currentVehicle() {
        return driverServiceBusiness.currentVehicle();
    }

    @Generated
    public List<VeoTaxiTrip> findDriverTripRequests() {
        return driverServiceBusiness.findDriverTripRequests();
    }

    @Generated
    public List<VeoTaxiBookingTrip> findDriverBookingTripRequests() {
        return driverServiceBusiness.findDriverBookingTripRequests();
    }

    @Generated
    public NOptional<GpsInfo> getVehiclePositionByExternalId(String externalId) {
        return driverServiceBusiness.getVehiclePositionByExternalId(externalId);
    }

    @Generated
    public NOptional<GpsInfo> getVehiclePosition(VeoTaxiVehicleRef id) {
        return driverServiceBusiness.getVehiclePosition(id);
    }

    @Generated
    public VeoTaxiUpdateDriverVehicleResult updateDriverVehicleInfo(VeoTaxiVehicleInfo veoTaxiVehicleInfo) {
        return driverServiceBusiness.updateDriverVehicleInfo(veoTaxiVehicleInfo);
    }

    @Generated
    public VeoTaxiTrip cancelDriverTrip(VeoTaxiTripRef tripRef) {
        return driverServiceBusiness.cancelDriverTrip(tripRef);
    }

    @Generated
    public VeoTaxiTrip acceptDriverTrip(VeoDriverTripAcceptRequest veoTripDTO) {
        return driverServiceBusiness.acceptDriverTrip(veoTripDTO);
    }

    @Generated
    public VeoTaxiBookingTrip cancelDriverBookingTrip(VeoTaxiBookingTripRef bookingTripRef) {
        return driverServiceBusiness.cancelDriverBookingTrip(bookingTripRef);
    }

    @Generated
    public VeoTaxiBookingTrip acceptDriverBookingTrip(VeoTaxiBookingTripRef bookingTripRef) {
        return driverServiceBusiness.acceptDriverBookingTrip(bookingTripRef);
    }

    @Generated
    public VeoTaxiTrip onBoardDriverPassenger() {
        return driverServiceBusiness.onBoardDriverPassenger();
    }

    @Generated
    public VeoTaxiTrip terminateDriverTrip() {
        return driverServiceBusiness.terminateDriverTrip();
    }

    @Generated
    public FsResource generateInvoice(VeoTaxiTripRef trip) {
        return driverServiceBusiness.generateInvoice(trip);
    }

    @Generated
    public EstimatedPriceAndTime calculateEstimatedPriceAndTime(VeoTaxiTrip trip) {
        return driverServiceBusiness.calculateEstimatedPriceAndTime(trip);
    }
}
