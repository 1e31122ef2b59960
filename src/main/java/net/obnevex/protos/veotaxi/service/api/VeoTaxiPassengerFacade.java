/*
 * Declares passenger-side operations: listing vehicles for a GpsInfo location, for immediate trips
 * or for bookings, requesting and cancelling both kinds of trip, and looking up booking trips, a
 * trip by ref and the current passenger.
 */
package net.obnevex.protos.veotaxi.service.api;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiPassengerBookingTripRequestModel;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiPassengerTripRequestModel;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;

public interface VeoTaxiPassengerFacade {

    List<VeoTaxiVehicle> findPassengerVehicles(GpsInfo location);

    List<VeoTaxiVehicle> findPassengerBookingVehicles(GpsInfo location);

    List<VeoTaxiBookingTrip> findBookingTrips();

    VeoTaxiTrip requestPassengerTrip(VeoTaxiPassengerTripRequestModel model);

    VeoTaxiBookingTrip requestPassengerBookingTrip(VeoTaxiPassengerBookingTripRequestModel model);

    /**
     * Takes no argument, unlike cancelPassengerBookingTrip, which needs a booking trip ref, so the
     * trip to cancel is not passed in.
     */
    VeoTaxiTrip cancelPassengerTrip();

    VeoTaxiBookingTrip cancelPassengerBookingTrip(VeoTaxiBookingTripRef bookingTripRef);

    /**
     * Returns NOptional, so the result may be empty.
     */
    NOptional<VeoTaxiTrip> findVeoTaxiTrip(VeoTaxiTripRef ref);

    NOptional<VeoTaxiPassenger> currentPassenger();
}
