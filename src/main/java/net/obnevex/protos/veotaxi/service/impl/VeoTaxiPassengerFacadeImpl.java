/*
 * Spring service that exposes the VeoTaxi passenger operations. Each method passes its arguments
 * unchanged to the injected VeoTaxiPassengerBusiness and returns that result directly, so every
 * rule for vehicle lookup, trip requests and cancellation lives in the business class. The facade
 * keeps no state beyond that one reference, so changing behaviour means changing the business
 * class, not this one.
 */
package net.obnevex.protos.veotaxi.service.impl;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppFacade;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiPassengerBookingTripRequestModel;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiPassengerTripRequestModel;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiPassengerFacade;
import net.obnevex.protos.veotaxi.service.impl.business.VeoTaxiPassengerBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppFacade(
        name = "VeoTaxiPassenger",
        module = "VeoTaxi"
)
@PulledUp
public class VeoTaxiPassengerFacadeImpl implements VeoTaxiPassengerFacade {
    /**
     * Filled by Spring field injection; an instance built with new outside the container keeps
     * this null, and every method below would then throw NullPointerException.
     */
    @Autowired
    private VeoTaxiPassengerBusiness veoTaxiPassengerBusiness;

    /**
     * The pickup position goes through unchecked; any null or range handling happens in the
     * business layer.
     */
    public List<VeoTaxiVehicle> findPassengerVehicles(final GpsInfo from) {
        return veoTaxiPassengerBusiness.findPassengerVehicles(from);
    }

    public List<VeoTaxiVehicle> findPassengerBookingVehicles(final GpsInfo from) {
        return veoTaxiPassengerBusiness.findPassengerBookingVehicles(from);
    }

    /**
     * Takes no filter, so which booking trips are returned is decided entirely by the business
     * layer.
     */
    public List<VeoTaxiBookingTrip> findBookingTrips() {
        return veoTaxiPassengerBusiness.findBookingTrips();
    }

    public VeoTaxiTrip requestPassengerTrip(final VeoTaxiPassengerTripRequestModel requestModel) {
        return veoTaxiPassengerBusiness.requestPassengerTrip(requestModel);
    }

    public VeoTaxiBookingTrip requestPassengerBookingTrip(final VeoTaxiPassengerBookingTripRequestModel requestModel) {
        return veoTaxiPassengerBusiness.requestPassengerBookingTrip(requestModel);
    }

    /**
     * No trip reference is passed, so the business layer alone picks which trip to cancel.
     */
    public VeoTaxiTrip cancelPassengerTrip() {
        return veoTaxiPassengerBusiness.cancelPassengerTrip();
    }

    public VeoTaxiBookingTrip cancelPassengerBookingTrip(final VeoTaxiBookingTripRef bookingTripRef) {
        return veoTaxiPassengerBusiness.cancelPassengerBookingTrip(bookingTripRef);
    }

    /**
     * An unknown reference comes back as an empty NOptional rather than null, so callers must
     * check presence.
     */
    public NOptional<VeoTaxiTrip> findVeoTaxiTrip(final VeoTaxiTripRef tripRef) {
        return veoTaxiPassengerBusiness.findVeoTaxiTrip(tripRef);
    }

    /**
     * Takes no argument; how the current passenger is resolved is left to the business layer.
     */
    public NOptional<VeoTaxiPassenger> currentPassenger() {
        return veoTaxiPassengerBusiness.currentPassenger();
    }
}
