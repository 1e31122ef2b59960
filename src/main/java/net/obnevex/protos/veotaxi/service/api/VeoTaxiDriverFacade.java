/*
 * Declares driver-side operations in which no method takes a driver argument, and
 * onBoardDriverPassenger and terminateDriverTrip take no arguments at all. Trips and booking trips
 * each have list, accept and cancel operations; invoicing takes a trip ref and price estimation
 * takes a whole trip.
 */
package net.obnevex.protos.veotaxi.service.api;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FsResource;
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

public interface VeoTaxiDriverFacade {

    NOptional<VeoTaxiDriver> currentDriver();

    NOptional<VeoTaxiVehicle> currentVehicle();

    List<VeoTaxiTrip> findDriverTripRequests();

    List<VeoTaxiBookingTrip> findDriverBookingTripRequests();

    VeoTaxiBookingTrip acceptDriverBookingTrip(VeoTaxiBookingTripRef tripRef);

    VeoTaxiBookingTrip cancelDriverBookingTrip(VeoTaxiBookingTripRef tripRef);

    /**
     * Returns a VeoTaxiUpdateDriverVehicleResult rather than the updated vehicle itself.
     */
    VeoTaxiUpdateDriverVehicleResult updateDriverVehicleInfo(VeoTaxiVehicleInfo vehicle);

    VeoTaxiTrip cancelDriverTrip(VeoTaxiTripRef tripRef);

    /**
     * Unlike cancelDriverTrip, acceptance takes a VeoDriverTripAcceptRequest rather than a
     * VeoTaxiTripRef.
     */
    VeoTaxiTrip acceptDriverTrip(VeoDriverTripAcceptRequest tripRef);
    
    VeoTaxiTrip onBoardDriverPassenger();

    VeoTaxiTrip terminateDriverTrip();

    /**
     * Produces an FsResource for the trip identified by the given ref.
     */
    FsResource generateInvoice(VeoTaxiTripRef tripRef);

    EstimatedPriceAndTime calculateEstimatedPriceAndTime(VeoTaxiTrip trip);

}
