/*
 * Carries out the passenger side of the taxi module for the signed-in user. It finds nearby free
 * vehicles or bookable vehicles, creates and cancels immediate trips and bookings, and looks up
 * trips. Each public method first resolves the passenger linked to the principal's user. Writes go
 * through VeoTaxiCoreFacade inside Sudo privileged calls. The passenger's trip reference is the
 * shared state: requestPassengerTrip sets it, cancelPassengerTrip clears it and findVeoTaxiTrip
 * reads it when no explicit trip is given.
 */
package net.obnevex.protos.veotaxi.service.impl.business;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiGeoHistory;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiPassengerBookingTripRequestModel;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiPassengerTripRequestModel;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiBookingTripQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiPassengerQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiVehicleQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiCoreFacade;
import net.obnevex.protos.veotaxi.service.impl.util.GeoTools;

import org.springframework.beans.factory.annotation.Autowired;

@ForModule("VeoTaxi")
@AppBusiness
public class VeoTaxiPassengerBusiness {

    @Autowired
    private VeoTaxiCoreFacade veo;

    @Autowired
    private AppContext context;

    @Autowired
    private EstimationServiceBusiness estimationServiceBusiness;

    /**
     * Wraps all passengers whose user is the current principal's user in an optional named
     * "passenger". Most public methods start here.
     */
    private NOptional<VeoTaxiPassenger> findPassenger() {
        List<VeoTaxiPassenger> passenger = veo.findPassengersByQuery(new VeoTaxiPassengerQuery()
                .whereUser().is(AppPrincipal.of().getUser())
        );
        return NOptional.ofNamedSingleton(passenger, "passenger");
    }

    /**
     * Returns up to five free vehicles that reported within the last five minutes, have a driver
     * and a position, and lie closer than 50 * 1000 GeoTools.distance units to from, nearest
     * first. E.g. distances 120, 49999 and 50000 keep the first two, because the bound is strict.
     */
    public List<VeoTaxiVehicle> findPassengerVehicles(GpsInfo from) {
        VeoTaxiPassenger passenger = findPassenger().get();
        // Pairs each vehicle with its distance so the distance is computed once and reused for the
        // filter and the sort.
        class VeoTaxiVehiclePlusDistance {

            final VeoTaxiVehicle v;
            final BigDecimal distance;

            public VeoTaxiVehiclePlusDistance(VeoTaxiVehicle v, BigDecimal distance) {
                this.v = v;
                this.distance = distance;
            }
        }
        return veo.findVehiclesByQuery(
                        new VeoTaxiVehicleQuery()
                                .whereBusy().is(false)
                                .whereCurrentTime().gte(Instant.now().minus(5, ChronoUnit.MINUTES)).end()
                )
                .stream()
                .filter(x -> x.getDriver() != null && x.getCurrentPos() != null)
                .map(x -> {
                    return new VeoTaxiVehiclePlusDistance(x, GeoTools.distance(x.getCurrentPos(), from));
                })
                .filter(x -> x.distance.compareTo(BigDecimals.of(50 * 1000L)) < 0)
                .map(x -> {
                    // The driver's first name is loaded and formatted only when the vehicle lacks
                    // one. It is set on the returned object only; nothing is saved here.
                    if (x.v.getDriverFirstName() == null) {
                        VeoTaxiDriver driver = veo.findDriverById(x.v.getDriver().getId()).get();
                        {
                            String firstName = driver.getIdentitySnapshot().getPerson().getFirstName();
                            x.v.setDriverFirstName(NNameFormat.UPPER_TITLE_CASE.format(firstName));
                        }
                    }
                    return x;
                })
                .sorted(Comparator.comparing(a -> a.distance))
                .limit(5)
                .map(x -> x.v)
                .collect(Collectors.toList());
    }

    /**
     * Unlike findPassengerVehicles, it queries every vehicle regardless of busy state or report
     * time, always reloads the driver's first name, and returns all matches with no distance
     * limit.
     */
    public List<VeoTaxiVehicle> findPassengerBookingVehicles(GpsInfo from) {
        VeoTaxiPassenger passenger = findPassenger().get();

        List<VeoTaxiVehicle> all = veo.findVehiclesByQuery(
                new VeoTaxiVehicleQuery()
        ).stream()
                .filter(x -> x.getDriver() != null)
                .map(x -> {
                    VeoTaxiDriver driver = veo.findDriverById(x.getDriver().getId()).get();
                    {
                        String firstName = driver.getIdentitySnapshot().getPerson().getFirstName();
                        x.setDriverFirstName(NNameFormat.UPPER_TITLE_CASE.format(firstName));
                    }
                    return x;

                }).toList();

        class VeoTaxiVehiclePlusDistance {

            final VeoTaxiVehicle v;
            final BigDecimal distance;

            public VeoTaxiVehiclePlusDistance(VeoTaxiVehicle v, BigDecimal distance) {
                this.v = v;
                this.distance = distance;
            }
        }
        // Sorted nearest first; vehicles with no current position are dropped before the sort.
        return all.stream()
                .map(x -> {
                    return new VeoTaxiVehiclePlusDistance(x, GeoTools.distance(x.getCurrentPos(), from));
                })
                .filter(x -> x.v.getCurrentPos() != null)
                .sorted(Comparator.comparing(a -> a.distance))
                .map(x -> x.v)
                .collect(Collectors.toList());
    }

    /**
     * Keeps the passenger's bookings in any status whose date is not after now plus one day, past
     * dates included. E.g. at 10:00 a booking for 10:00 tomorrow is kept, 10:01 tomorrow is not.
     */
    public List<VeoTaxiBookingTrip> findBookingTrips() {
        VeoTaxiPassenger passenger = findPassenger()
                .orElseThrow(() -> new IllegalStateException("Passenger not found"));
        List<VeoTaxiBookingTrip> all = veo.findBookingTripsByQuery(new VeoTaxiBookingTripQuery()
                        .wherePassenger().is(passenger.toRef()))
                .stream().filter(x -> {
                    Instant bookingDate = x.getBookingDate();
                    Instant limitDate = Instant.now().plus(Duration.ofDays(1));
                    return !bookingDate.isAfter(limitDate);
                }).toList();
        return all;
    }

    /**
     * Starts an immediate trip for a vehicle chosen by the passenger. It fails when no vehicle ref
     * is given or the passenger already holds a trip. The trip starts at status
     * PASSENGER_REQUESTED with an initial amount of 0.9 and the vehicle's driver. The vehicle's
     * busy flag is not changed here.
     */
    public VeoTaxiTrip requestPassengerTrip(VeoTaxiPassengerTripRequestModel requestModel) {
        GpsInfo from = requestModel.getFrom();
        GpsInfo to = requestModel.getTo();
        VeoTaxiVehicleRef vehicle = requestModel.getVehicle();
        if (vehicle == null) {
            throw new IllegalArgumentException("Vehicle is not found");
        }

        VeoTaxiPassenger passenger = findPassenger().get();
        if (passenger.getTrip() != null) {
            throw new IllegalArgumentException("Already in trip");
        }

        return Sudo.callPrivileged(() -> {
            VeoTaxiTrip trip = new VeoTaxiTrip();
            VeoTaxiVehicle v = veo.findVehicleByRef(vehicle).get();
            trip.setInitialAmount(BigDecimal.valueOf(0.9));

            trip.setPassenger(passenger.toRef());
            trip.setStatus(VeoTaxiTripStatus.PASSENGER_REQUESTED);
            trip.setStartTime(Instant.now());
            trip.setFrom(from);
            trip.setTo(to);
            trip.setVehicle(vehicle);
            trip.setDriver(v.getDriver());

            // addTrip runs before trip.toRef(), so the ref stored on the passenger reflects
            // whatever addTrip sets on the trip.
            veo.addTrip(trip);
            passenger.setTrip(trip.toRef());
            veo.updatePassenger(passenger);
            return trip;
        });

    }

    /**
     * Creates a booking for a later date. Only the passenger's bookings still at
     * PASSENGER_REQUESTED count toward the limits.
     */
    public VeoTaxiBookingTrip requestPassengerBookingTrip(VeoTaxiPassengerBookingTripRequestModel requestModel) {
        GpsInfo from = requestModel.getFrom();
        GpsInfo to = requestModel.getTo();
        VeoTaxiVehicleRef vehicle = requestModel.getVehicle();
        Instant bookingDate = requestModel.getBookingDate();

        if (vehicle == null) {
            throw new IllegalArgumentException("Vehicle is not found");
        }
        VeoTaxiPassenger passenger = findPassenger()
                .orElseThrow(() -> new IllegalStateException("Passenger not found"));

        List<VeoTaxiBookingTrip> allBookingTrips = veo.findBookingTripsByQuery(new VeoTaxiBookingTripQuery()
                .wherePassenger().is(passenger.toRef())
                .whereStatus().is(VeoTaxiTripStatus.PASSENGER_REQUESTED));

        // A booking with equal from and to points (GpsInfo.equals) is rejected first, so a
        // duplicate gets that message even at the limit.
        var hasSameTrip = allBookingTrips.stream().anyMatch(x -> x.getPassenger().getId().equals(passenger.getId())
                && x.getFrom().equals(from) && x.getTo().equals(to));

        if (hasSameTrip) {
            throw new IllegalArgumentException("Vous avez deja une reservation en cours pour ce trajet.");
        }

        // E.g. four pending bookings allow a fifth; with five pending, the next request is
        // rejected.
        if (allBookingTrips.size() >= 5) {
            throw new IllegalArgumentException("Vous avez deja 5 reservation en cours.");
        }

        return Sudo.callPrivileged(() -> {
            VeoTaxiBookingTrip bookingTrip = new VeoTaxiBookingTrip();
            VeoTaxiVehicle v = veo.findVehicleByRef(vehicle).get();
            bookingTrip.setPassenger(passenger.toRef());
            bookingTrip.setStatus(VeoTaxiTripStatus.PASSENGER_REQUESTED);
            bookingTrip.setFrom(from);
            bookingTrip.setTo(to);
            bookingTrip.setBookingDate(bookingDate);
            bookingTrip.setVehicle(vehicle);
            bookingTrip.setDriver(v.getDriver());

            veo.addBookingTrip(bookingTrip);
            // The passenger holds one booking ref, so each new booking replaces the previous ref
            // while the older bookings stay stored.
            passenger.setBookingTrip(bookingTrip.toRef());
            veo.updatePassenger(passenger);
            return bookingTrip;
        });

    }

    /**
     * Cancels the passenger's current trip and writes a history entry. It requires the passenger
     * to hold a trip.
     */
    public VeoTaxiTrip cancelPassengerTrip() {
        VeoTaxiPassenger passenger = findPassenger().get();
        VeoTaxiTripRef passengerTrip = passenger.getTrip();
        if (passenger.getTrip() == null) {
            throw new IllegalArgumentException("Missing trip");
        }
        return Sudo.callPrivileged(() -> {
            // The passenger's trip ref is cleared and saved before the status check below runs.
            passenger.setTrip(null);
            veo.updatePassenger(passenger);
            VeoTaxiTrip trip = veo.findTripById(passengerTrip.getId()).get();
            // Trips already cancelled by either side, already boarded or terminated are refused.
            // Any other status becomes PASSENGER_CANCELLED with an end time.
            switch (trip.getStatus()) {
                case DRIVER_CANCELLED:
                case PASSENGER_ONBORD:
                case TRIP_TERMINATED:
                case PASSENGER_CANCELLED: {
                    throw new IllegalArgumentException("illegal status " + trip.getStatus() + " cannot not be cancelled");
                }
            }
            trip.setStatus(VeoTaxiTripStatus.PASSENGER_CANCELLED);
            trip.setEndTime(Instant.now());
            veo.updateTrip(trip);
            // The driver is loaded from the trip's driver ref whether or not the vehicle is
            // released below.
            VeoTaxiDriver driver = veo.findDriverById(trip.getDriver().getId()).get();
            VeoTaxiGeoHistory h = new VeoTaxiGeoHistory();
            h.setDate(Instant.now());
            h.setPassenger(passenger.toRef());
            h.setTripStatus(trip.getStatus());
            h.setTrip(trip.toRef());
            if (trip.getVehicle() != null) {
                VeoTaxiVehicle vehicle = veo.findVehicleById(trip.getVehicle().getId()).get();
                // The vehicle and driver are released only when the vehicle's current trip is this
                // trip, so a vehicle already serving another trip keeps it.
                if (vehicle.getTrip() != null && Objects.equals(vehicle.getTrip().getId(), trip.getId())) {
                    h.setVehicle(vehicle.toRef());
                    // Busy is recorded before it is reset, so the history keeps the state at
                    // cancellation time.
                    h.setBusy(vehicle.isBusy());
                    h.setDriver(vehicle.getDriver());
                    vehicle.setTrip(null);
                    vehicle.setBusy(false);
                    driver.setTrip(null);
                    veo.updateVehicle(vehicle);
                    veo.updateDriver(driver);
                }
            }
            veo.addHistory(h);
            return trip;
        });
    }

    /**
     * Marks one of the passenger's bookings PASSENGER_CANCELLED in any current status. A booking
     * of another passenger, or one with no passenger, is refused. The passenger's booking ref is
     * left as it was.
     */
    public VeoTaxiBookingTrip cancelPassengerBookingTrip(VeoTaxiBookingTripRef bookingTripRef) {
        VeoTaxiPassenger passenger = findPassenger()
                .orElseThrow(() -> new IllegalStateException("Passenger not found"));
        VeoTaxiBookingTrip tripToCancel = veo.findBookingTripById(bookingTripRef.getId()).get();
        if (tripToCancel != null) {
            if (tripToCancel.getPassenger() == null
                    || !Objects.equals(tripToCancel.getPassenger().getId(), passenger.getId())) {
                throw new IllegalArgumentException("Invalid trip");
            }
            tripToCancel.setStatus(VeoTaxiTripStatus.PASSENGER_CANCELLED);
            Sudo.runPrivileged(() -> veo.updateBookingTrip(tripToCancel));
        }

        return tripToCancel;
    }

    /**
     * With a null ref it returns the passenger's current trip, or an empty optional named "trip"
     * when there is none. A given ref must belong to this passenger, checked by comparing the
     * trip's passenger ref with passenger.toRef().
     */
    public NOptional<VeoTaxiTrip> findVeoTaxiTrip(VeoTaxiTripRef tripRef) {
        VeoTaxiPassenger passenger = findPassenger().get();

        if (tripRef == null) {
            tripRef = passenger.getTrip();
        } else {
            VeoTaxiTrip t = veo.findTripById(tripRef.getId()).get();
            if (!Objects.equals(t.getPassenger(), passenger.toRef())) {
                throw new IllegalArgumentException("Invalid trip");
            }
        }
        return tripRef == null ? NOptional.ofNamedEmpty("trip") : NOptional.of(veo.findTripById(tripRef.getId()).get());
    }


    /**
     * Unlike findPassenger, it returns the first matching passenger when there are several, and an
     * empty optional named "passenger" when there are none.
     */
    public NOptional<VeoTaxiPassenger> currentPassenger() {
        List<VeoTaxiPassenger> passengers = veo.findPassengersByQuery(
                new VeoTaxiPassengerQuery().whereUser().is(AppPrincipal.of().getUser())
        );
        if (passengers.isEmpty()) {
            return NOptional.ofNamedEmpty("passenger");
        }
        VeoTaxiPassenger passenger = passengers.get(0);
        return NOptional.of(passenger);
    }

}
