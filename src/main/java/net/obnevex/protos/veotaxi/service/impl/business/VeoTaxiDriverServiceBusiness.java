/*
 * Runs the driver side of trips for the logged-in user. It loads that user's driver record,
 * vehicle, current trip and queued next trip, then moves trips through their statuses when the
 * driver accepts, cancels, boards a passenger or terminates. Most flows start from
 * currentExtendedDriver, change the driver, vehicle, trip and passenger entities in memory, and
 * save them through the VeoTaxiCoreFacade, often inside Sudo privileged blocks. Position reports
 * arrive through updateDriverVehicleInfo, which writes a geo history entry and promotes the next
 * trip once the current one is terminated. Terminating a trip builds a PDF invoice with
 * JasperReports and emails it to the passenger.
 */
package net.obnevex.protos.veotaxi.service.impl.business;

import static net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus.DRIVER_ACCEPTED;
import static net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus.DRIVER_CANCELLED;
import static net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus.PASSENGER_ONBORD;
import static net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus.PASSENGER_REQUESTED;
import static net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus.TRIP_TERMINATED;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.obnevex.nuts.core.NSession;
import net.obnevex.nuts.io.NPath;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ExportMethod;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.ChangeTracker;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.io.FsResourceFromFile;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiGeoHistory;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.model.EstimatedPriceAndTime;
import net.obnevex.protos.veotaxi.infra.model.VeoDriverTripAcceptRequest;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiConfigModel;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiUpdateDriverVehicleResult;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiVehicleInfo;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiBookingTripQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiDriverQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiTripQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiVehicleQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiCoreFacade;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiBookingTripService;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiConfigModuleService;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiPassengerService;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiTripService;
import net.obnevex.protos.veotaxi.service.impl.model.VeoTaxiInvoice;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Exported business bean whose public methods act on behalf of the caller's own driver record,
 * found by matching the driver's user to the current AppPrincipal.
 */
@ForModule("VeoTaxi")
@AppBusiness
public class VeoTaxiDriverServiceBusiness {
    /**
     * Most reads and writes of drivers, vehicles, trips, passengers, booking trips and geo history
     * go through this facade; the entity services below serve only a few lookups.
     */
    @Autowired
    private VeoTaxiCoreFacade veo;

    @Autowired
    private AppContext context;

    @Autowired
    private VeoTaxiPassengerService passengerService;

    @Autowired
    private VeoTaxiTripService tripService;

    @Autowired
    private VeoTaxiBookingTripService bookingTripService;

    @Autowired
    private VeoTaxiConfigModuleService veoTaxiConfigModuleService;

    @Autowired
    private EstimationServiceBusiness estimationServiceBusiness;

    @Autowired
    private AppShareModule shareModule;

    /**
     * Snapshot of the current driver with its vehicle, current trip and next trip loaded as full
     * entities. Callers edit these objects and then save them, so they are the instances whose
     * state gets persisted.
     */
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    private static class ExtendedDriver{
        private AppPrincipal principal = AppPrincipal.of();
        private VeoTaxiVehicle vehicle;
        private VeoTaxiDriver driver;
        private VeoTaxiTrip trip;
        private VeoTaxiBookingTrip bookingTrip;
        private VeoTaxiTrip nextTrip;

        public ExtendedDriver(VeoTaxiVehicle vehicle, VeoTaxiDriver driver, VeoTaxiTrip trip, VeoTaxiTrip nextTrip) {
            this.vehicle = vehicle;
            this.driver = driver;
            this.trip = trip;
            this.nextTrip = nextTrip;
        }
    }

    /**
     * Builds the snapshot for the caller. If several driver records match the user, the first is
     * used; an empty optional named "driver" is returned when there is none. A dangling vehicle
     * reference gives a null vehicle rather than failing.
     */
    private NOptional<ExtendedDriver> currentExtendedDriver() {
        List<VeoTaxiDriver> drivers = veo.findDriversByQuery(new VeoTaxiDriverQuery().whereUser().is(AppPrincipal.of().getUser()));
        if(drivers.isEmpty()){
            return NOptional.ofNamedEmpty("driver");
        }
        VeoTaxiDriver driver = drivers.get(0);
        VeoTaxiVehicleRef vehicleRef = driver.getVehicle();
        VeoTaxiVehicle vehicle = vehicleRef == null ? null : veo.findVehicleById(vehicleRef.getId()).orNull();
        // Insertion order matters: the vehicle's trip is added before the driver's, and duplicates
        // collapse. Example: vehicle trip A and driver trip B give [A, B], so the current trip is
        // A; if both are A, only one lookup is made.
        Set<String> tripIds = new LinkedHashSet<>();
        if (vehicle != null) {
            if (vehicle.getTrip() != null) {
                tripIds.add(vehicle.getTrip().getId() );
            }
        }
        if (driver.getTrip() != null) {
            tripIds.add(driver.getTrip().getId());
        }
        List<VeoTaxiTrip> trips = tripIds
                .stream().map(x -> veo.findTripById(x).orNull())
                .collect(Collectors.toList());
        // The current trip is the first resolved id, which can itself be null when findTripById
        // misses, because orNull keeps a null element in the list.
        VeoTaxiTrip trip=trips.isEmpty()?null:trips.get(0);
        // The next trip is read only from the vehicle; drivers carry no next-trip reference here.
        VeoTaxiTrip nextTrip = (vehicle == null || vehicle.getNextTrip() == null) ? null : veo.findTripById(vehicle.getNextTrip().getId()).orNull();
        return NOptional.of(new ExtendedDriver(vehicle, driver, trip, nextTrip));
    }

    /**
     * Looks up the driver records linked to the caller's user and wraps the matches as a named
     * optional "driver"; callers use get() on it.
     */
    @ExportMethod(get = "*")
    public NOptional<VeoTaxiDriver> currentDriver() {
        List<VeoTaxiDriver> driver = veo.findDriversByQuery(new VeoTaxiDriverQuery().whereUser().is(AppPrincipal.of().getUser()));
        return NOptional.ofNamedSingleton(driver, "driver");

    }

    /**
     * Resolves the vehicle of each driver record of the caller. Drivers with no vehicle reference,
     * or whose vehicle lookup misses, are dropped before the result is wrapped as "vehicle".
     */
    @ExportMethod(get = "*")
    public NOptional<VeoTaxiVehicle> currentVehicle() {
        List<VeoTaxiVehicle> vehicle =veo.findDriversByQuery(new VeoTaxiDriverQuery().whereUser().is(AppPrincipal.of().getUser())).stream().map(x->{
            VeoTaxiVehicleRef v = x.getVehicle();
            if(v!=null){
                return veo.findVehicleById(v.getId()).orNull();
            }
            return null;
        }).filter(Objects::nonNull).collect(Collectors.toList());
        return NOptional.ofNamedSingleton(vehicle, "vehicle");
    }


    /**
     * Lists trips in PASSENGER_REQUESTED that are addressed to the caller's vehicle. A driver
     * without a vehicle gets an empty list, but get() is called on the snapshot, so a caller with
     * no driver record does not get an empty list.
     */
    public List<VeoTaxiTrip> findDriverTripRequests() {
        ExtendedDriver extendedDriver = currentExtendedDriver().get();
        if (extendedDriver.vehicle != null) {
            return veo.findTripsByQuery(new VeoTaxiTripQuery().whereStatus().is(PASSENGER_REQUESTED)
                    .whereVehicle().is(extendedDriver.vehicle.toRef()));
        }
        return new ArrayList<>();
    }

    /**
     * Unlike plain trips, booking trips are listed in both PASSENGER_REQUESTED and
     * DRIVER_ACCEPTED, so bookings the driver already accepted stay visible. end() closes the
     * status condition before the vehicle condition is added.
     */
    public List<VeoTaxiBookingTrip> findDriverBookingTripRequests() {
        ExtendedDriver extendedDriver = currentExtendedDriver().get();
        if (extendedDriver.vehicle != null) {
            return veo.findBookingTripsByQuery(new VeoTaxiBookingTripQuery().whereStatus()
                    .includeAll(Arrays.asList(PASSENGER_REQUESTED,DRIVER_ACCEPTED))
                    .end()
                    .whereVehicle().is(extendedDriver.vehicle.toRef()));
        }
        return new ArrayList<>();
    }

    /**
     * Takes any vehicle with the given external id and returns its stored current position. The
     * optional is empty, with a message naming the id, when no vehicle matches or the position is
     * null, since Optional.map yields empty for a null result.
     */
    public NOptional<GpsInfo> getVehiclePositionByExternalId(String externalId) {
        return NOptional.ofOptional(veo.findVehiclesByQuery(new VeoTaxiVehicleQuery().whereExternalId().is(externalId))
                .stream().findAny()
                .map(x -> x.getCurrentPos()), NMsg.ofC("vehicle position for %s", externalId));
    }

    /**
     * Same lookup as the external-id variant, but it matches the vehicle by its reference.
     */
    public NOptional<GpsInfo> getVehiclePosition(VeoTaxiVehicleRef id) {
        return NOptional.ofOptional(veo.findVehiclesByQuery(new VeoTaxiVehicleQuery().whereId().is(id))
                .stream().findAny()
                .map(x -> x.getCurrentPos()), NMsg.ofC("vehicle position for %s", id));
    }

    /**
     * Handles a periodic report from the driver's board device. It updates the vehicle and its
     * current trip, appends a geo history entry and, once the current trip is terminated, promotes
     * the next trip. The returned result carries the course number, trip, status, position and any
     * pending requests.
     */
    @ExportMethod(post = "*")
    public VeoTaxiUpdateDriverVehicleResult updateDriverVehicleInfo(VeoTaxiVehicleInfo veoTaxiVehicleInfo) {
        VeoTaxiUpdateDriverVehicleResult result = new VeoTaxiUpdateDriverVehicleResult();
        result.setRequests(new ArrayList<>());

        // get() makes the call fail for a caller with no driver record; a driver without a vehicle
        // returns a result with only the course number and trip set.
        VeoTaxiDriver driver = currentDriver().get();

        result.setCourseNumber(driver.getCourseNumber());
        // get() here, unlike orNull elsewhere, makes a dangling vehicle reference fail instead of
        // being skipped.
        VeoTaxiVehicle vehicle = driver.getVehicle() == null ? null : veo.findVehicleById(driver.getVehicle().getId()).get();

        result.setTrip(driver.getTrip());
        if (vehicle != null) {
            // The position already stored on the vehicle takes priority, and the reported position
            // is used only when none is stored. Example: stored P1 and reported Q give currentPos
            // and history position P1, while boardPos records Q.
            GpsInfo trackerPosition = getVehiclePosition(vehicle.toRef())
                    .orElse(veoTaxiVehicleInfo.getPos());
            vehicle.setCurrentPos(trackerPosition);
            vehicle.setCurrentTime(veoTaxiVehicleInfo.getDate());
            vehicle.setBusy(veoTaxiVehicleInfo.isBusy());
            vehicle.setBoardLastAccessDate(Instant.now());
            vehicle.setBoardPos(veoTaxiVehicleInfo.getPos());
            // The trip comes from the vehicle, not from the driver, and a dangling reference fails
            // through get().
            VeoTaxiTrip trip = vehicle.getTrip() == null ? null : veo.findTripById(vehicle.getTrip().getId()).get();
            VeoTaxiGeoHistory h = new VeoTaxiGeoHistory();
            h.setVehicle(vehicle.toRef());
            h.setPos(trackerPosition);
            h.setDate(veoTaxiVehicleInfo.getDate());
            // Copies the meter values from the report onto the trip. The current price stored here
            // later becomes the total price when the trip is terminated.
            if (trip != null) {
                trip.setCurrentTime(veoTaxiVehicleInfo.getDate());
                trip.setCurrentPos(trackerPosition);
                trip.setCurrentTripPrice(veoTaxiVehicleInfo.getCurrentTripPrice());
                trip.setTraveledDistance(veoTaxiVehicleInfo.getTraveledDistance());
                h.setTripStatus(trip.getStatus());
                h.setPassenger(trip.getPassenger());
                result.setTripStatus(trip.getStatus());
            }
            ExtendedDriver extendedDriver = currentExtendedDriver().get();
            ChangeTracker driverTracker = new ChangeTracker();
            ChangeTracker vehicleTracker = new ChangeTracker();
            // change trip to nextTrip

            if (h.getTripStatus() == TRIP_TERMINATED) {
                result.setTripStatus(null);
                result.setTrip(null);
                if (extendedDriver.nextTrip != null) {
                    processNextTrip(extendedDriver, driverTracker, vehicleTracker);
                    // extendedDriver.vehicle is a separate instance loaded by
                    // currentExtendedDriver. Copying its new trip reference onto the local vehicle
                    // keeps the save below from writing back the old trip.
                    vehicle.setTrip(extendedDriver.vehicle.getTrip());
                }

                // processNextTrip has already saved the driver and vehicle; these saves run again
                // only when a tracker recorded a change.
                if (driverTracker.isSomeChanges()) {
                    Sudo.runPrivileged(() -> veo.updateDriver(extendedDriver.driver));
                }
                if (vehicleTracker.isSomeChanges()) {
                    Sudo.runPrivileged(() -> veo.updateVehicle(extendedDriver.vehicle));
                }
            }

            // Saves the history entry, the trip and the vehicle with elevated rights. Pending trip
            // requests are attached only when the vehicle still has a free slot, meaning no
            // current trip or no next trip.
            Sudo.runPrivileged(() -> {
                veo.addHistory(h);
                if (trip != null) {
                    veo.updateTrip(trip);
                }
                veo.updateVehicle(vehicle);
                if(vehicle.getTrip() == null || vehicle.getNextTrip()== null) {
                    result.getRequests().addAll(findDriverTripRequests());
                }
                result.setCurrentPosition(trackerPosition);
            });

        }
        return result;
    }

    /**
     * Appends a geo history entry from the vehicle's stored position and board position, with the
     * trip's status and passenger when a trip is given. Callers decide whether it runs under Sudo.
     */
    private void addHistory(Instant instant, VeoTaxiVehicle vehicle, VeoTaxiDriver driver, VeoTaxiTrip trip) {
        VeoTaxiGeoHistory h = new VeoTaxiGeoHistory();
        h.setVehicle(vehicle.toRef());
        h.setPos(vehicle.getCurrentPos());
        h.setBoardPos(vehicle.getBoardPos());
        h.setDriver(driver.toRef());
        h.setDate(instant);
        if (trip != null) {
            h.setTripStatus(trip.getStatus());
            h.setPassenger(trip.getPassenger());
        }
        veo.addHistory(h);
    }

    /**
     * Resolves the trip referenced by the caller's driver record, or returns an empty optional
     * named "Driver Trip" when the driver has none.
     */
    private NOptional<VeoTaxiTrip> findDriverTrip() {
        VeoTaxiDriver driver = currentDriver().get();
        if (driver.getTrip() != null) {
            return veo.findTripById(driver.getTrip().getId());
        }
        return NOptional.ofNamedEmpty("Driver Trip");
    }

    @ExportMethod(delete = "*")
    public VeoTaxiTrip cancelDriverTrip(VeoTaxiTripRef tripRef) {
        ExtendedDriver extendedDriver = currentExtendedDriver().get();
        VeoTaxiTripRef eTrip=extendedDriver.getTrip()==null?null:extendedDriver.getTrip().toRef();
        VeoTaxiTripRef eNextTrip=extendedDriver.getNextTrip()==null?null:extendedDriver.getNextTrip().toRef();
        boolean cancelNext = false;
        boolean cancelOther = false;
        VeoTaxiTrip trip;
        if (tripRef == null) {
            tripRef=eTrip;
            trip=extendedDriver.getTrip();
        }else if(tripRef.equals(eTrip)){
            tripRef=eTrip;
            trip=extendedDriver.getTrip();
        }else if(tripRef.equals(eNextTrip)){
            tripRef=eNextTrip;
            trip=extendedDriver.getNextTrip();
            cancelNext = true;
        }else {
            // get() makes an unknown trip id fail. A trip with no vehicle, or one assigned to
            // another vehicle, is rejected as invalid.
            VeoTaxiTrip tripToCancel = tripService.findTripById(tripRef.getId()).get();
            if(tripToCancel.getVehicle()==null || !Objects.equals(tripToCancel.getVehicle().getId(),extendedDriver.getVehicle().getId()) ){
                throw new IllegalArgumentException("Invalid trip");
            }
            trip=tripToCancel;
            cancelOther = true;
        }
        // A null trip here means a null or current ref was given while the driver had no current
        // trip.
        if (trip == null) {
            throw new IllegalArgumentException("Missing Trip");
        } else if (cancelNext || cancelOther){
            switch (trip.getStatus()) {
                case PASSENGER_PLANNED:
                case PASSENGER_REQUESTED:
                case JOINING_PASSENGER:
                case DRIVER_ACCEPTED: {
                    trip.setStatus(DRIVER_CANCELLED);
                    trip.setEndTime(Instant.now());
                    veo.updateTrip(trip);
                    break;
                }
                case PASSENGER_ONBORD:
                case TRIP_TERMINATED: {
                    throw new IllegalArgumentException("illegal status " + trip.getStatus() + " cannot not be cancelled");
                }
            }
            // Cancelling the queued trip also empties the vehicle's next-trip slot, so a new trip
            // can be accepted as next.
            if(cancelNext && extendedDriver.vehicle!=null){
                extendedDriver.vehicle.setNextTrip(null);
                veo.updateVehicle(extendedDriver.vehicle);
            }
            return trip;
        } else {
            // For the current trip, a trip that is already cancelled is returned as is, so a
            // repeated cancel succeeds. PASSENGER_PLANNED and TRIP_TERMINATED are refused, and the
            // active statuses free the vehicle before the trip is marked DRIVER_CANCELLED.
            switch (trip.getStatus()) {
                case DRIVER_CANCELLED:
                case PASSENGER_CANCELLED: {
                    return trip;
                }
                case PASSENGER_PLANNED:
                case TRIP_TERMINATED: {
                    throw new IllegalArgumentException(NMsg.ofC("illegal status %s cannot not be cancelled",trip.getStatus()).toString());
                }
                case PASSENGER_REQUESTED:
                case JOINING_PASSENGER:
                case DRIVER_ACCEPTED:
                case PASSENGER_ONBORD: {
                    extendedDriver.vehicle.setTrip(null);
                    extendedDriver.vehicle.setBusy(false);
                    veo.updateVehicle(extendedDriver.vehicle);
                }
            }
            trip.setStatus(DRIVER_CANCELLED);
            ChangeTracker driverTracker = new ChangeTracker();
            ChangeTracker vehicleTracker = new ChangeTracker();
            veo.updateTrip(trip);

            // Clears the driver's trip through the tracker, so the driver counts as changed only
            // when it had a trip.
            extendedDriver.driver.setTrip(driverTracker.set(extendedDriver.driver.getTrip(),null));
            // The passenger is unlinked from the trip; get() requires the trip's passenger to
            // exist.
            VeoTaxiPassenger passenger = veo.findPassengerById(trip.getPassenger().getId()).get();
            passenger.setTrip(null);
            Sudo.callPrivileged(() -> veo.updatePassenger(passenger));

            // With a queued trip, the vehicle and driver move straight on to it, and it becomes
            // JOINING_PASSENGER.
            if (extendedDriver.nextTrip != null) {
                processNextTrip(extendedDriver, driverTracker, vehicleTracker);
            }

            if (driverTracker.isSomeChanges()) {
                Sudo.runPrivileged(() -> veo.updateDriver(extendedDriver.driver));
            }
            if (vehicleTracker.isSomeChanges()) {
                veo.updateVehicle(extendedDriver.vehicle);
            }

            Sudo.runPrivileged(() -> addHistory(Instant.now(), extendedDriver.vehicle, extendedDriver.driver, trip));
            return trip;
        }
    }

    /**
     * Moves the vehicle and driver onto the queued next trip, or clears their current trip when
     * there is none, routing each assignment through the given trackers. With a next trip, it
     * becomes JOINING_PASSENGER, the course number goes up by one and its passenger is linked to
     * it. Driver and vehicle are saved at the end in every case.
     */
    private void processNextTrip(ExtendedDriver extendedDriver, ChangeTracker driverTracker, ChangeTracker vehicleTracker) {
        VeoTaxiTrip nextTrip = extendedDriver.nextTrip;
        VeoTaxiTripRef nextTripRef = nextTrip == null ? null : nextTrip.toRef();
        extendedDriver.vehicle.setTrip( vehicleTracker.set(extendedDriver.vehicle.getTrip(), nextTripRef));
        extendedDriver.driver.setTrip(driverTracker.set(extendedDriver.driver.getTrip(),nextTripRef));
        if (nextTripRef != null) {
            nextTrip.setStatus(VeoTaxiTripStatus.JOINING_PASSENGER);
            // The course number counts trips the driver has started. Example: 7 becomes 8 when the
            // queued trip is taken up.
            extendedDriver.driver.setCourseNumber(extendedDriver.driver.getCourseNumber() + 1L);
            veo.updateTrip(nextTrip);
            VeoTaxiPassenger passenger2 = nextTrip.getPassenger() == null ? null : veo.findPassengerById(nextTrip.getPassenger().getId()).get();
            if (passenger2 != null) {
                passenger2.setTrip(nextTripRef);
                Sudo.runPrivileged(() -> veo.updatePassenger(passenger2));
            }
        }
        Sudo.runPrivileged(() -> veo.updateDriver(extendedDriver.driver));
        Sudo.runPrivileged(() -> veo.updateVehicle(extendedDriver.vehicle));
    }

    @ExportMethod(post = "*")
    public VeoTaxiTrip acceptDriverTrip(VeoDriverTripAcceptRequest veoTripDTO) {

        ExtendedDriver extendedDriver = currentExtendedDriver().get();
        VeoTaxiTripRef eTrip=extendedDriver.getTrip()==null?null:extendedDriver.getTrip().toRef();
        VeoTaxiTripRef eNextTrip=extendedDriver.getNextTrip()==null?null:extendedDriver.getNextTrip().toRef();
        boolean acceptNext = false;
        VeoTaxiTrip trip = null;
        if (veoTripDTO.getTripRef() == null) {
            throw new IllegalArgumentException("Missing Trip");
        } else {
            // get() makes an unknown trip id fail, so the null check below never sees a missing id
            // from this lookup.
            trip = veo.findTripById(veoTripDTO.getTripRef().getId()).get();
        }
        // a driver already on a trip queues the accepted one as the next trip
        if(eTrip !=null && eNextTrip==null){
            acceptNext=true;
        }
        if(trip==null){
            throw new IllegalArgumentException("Missing Trip");
        }else if(extendedDriver.vehicle==null){
            throw new IllegalArgumentException("Vehicle not assigned");
        }else if(trip.getVehicle()!=null && !Objects.equals(trip.getVehicle().getId(),extendedDriver.vehicle.getId())){
            throw new IllegalArgumentException("Invalid trip");
        }else if(eTrip !=null && eNextTrip!=null){
            throw new IllegalArgumentException("Next trip already assigned");
        } else if(acceptNext){
            // Queuing is allowed only from PASSENGER_PLANNED or PASSENGER_REQUESTED. The trip
            // becomes DRIVER_ACCEPTED and sits in the vehicle's next slot, while the driver's
            // current trip is left unchanged.
            switch (trip.getStatus()) {
                case PASSENGER_PLANNED:
                case PASSENGER_REQUESTED: {
                    extendedDriver.vehicle.setNextTrip(veoTripDTO.getTripRef());
                    trip.setStatus(VeoTaxiTripStatus.DRIVER_ACCEPTED);
                    trip.setVehicle(extendedDriver.vehicle.toRef());
                    trip.setDriver(extendedDriver.driver.toRef());
                    veo.updateTrip(trip);
                    veo.updateVehicle(extendedDriver.vehicle);
                    break;
                }
                case PASSENGER_CANCELLED:
                case JOINING_PASSENGER:
                case DRIVER_ACCEPTED:
                case PASSENGER_ONBORD:
                case TRIP_TERMINATED: {
                    throw new IllegalArgumentException("illegal status " + trip.getStatus()
                            + " cannot not be " +trip.getStatus());
                }
            }
            return trip;
        } else{
            // Direct acceptance also takes DRIVER_ACCEPTED, so a trip accepted earlier can be
            // started. This path also runs when the current slot is empty but a next trip exists.
            switch (trip.getStatus()) {
                case PASSENGER_PLANNED:
                case PASSENGER_REQUESTED:
                case DRIVER_ACCEPTED:{
                    extendedDriver.vehicle.setTrip(veoTripDTO.getTripRef());
                    extendedDriver.driver.setTrip(veoTripDTO.getTripRef());
                    extendedDriver.driver.setCourseNumber(extendedDriver.driver.getCourseNumber() + 1L);
                    trip.setStatus(VeoTaxiTripStatus.JOINING_PASSENGER);
                    trip.setVehicle(extendedDriver.vehicle.toRef());
                    trip.setDriver(extendedDriver.driver.toRef());
                    // An effectively final copy, needed because trip is reassigned above and the
                    // lambda below captures it.
                    VeoTaxiTrip finalTrip = trip;

                    veo.updateVehicle(extendedDriver.vehicle);
                    veo.updateTrip(finalTrip);

                    // The driver is saved and the history written under elevated rights, after the
                    // vehicle and trip were saved with the caller's own rights.
                    Sudo.runPrivileged(() -> {
                        veo.updateDriver(extendedDriver.driver);
                        addHistory(Instant.now(), extendedDriver.vehicle, extendedDriver.driver, finalTrip);
                    });
                    break;
                }
                case PASSENGER_CANCELLED:
                case JOINING_PASSENGER:
                case PASSENGER_ONBORD:
                case TRIP_TERMINATED: {
                    throw new IllegalArgumentException("illegal status " + trip.getStatus()
                            + " cannot not be accepted");
                }
            }
        }
        return trip;
    }

    @ExportMethod(delete = "*")
    public VeoTaxiBookingTrip cancelDriverBookingTrip(VeoTaxiBookingTripRef bookingTripRef) {
        VeoTaxiBookingTrip tripToCancel = bookingTripService.findBookingTripById(bookingTripRef.getId()).get();
        if (tripToCancel != null) {
            ExtendedDriver extendedDriver = currentExtendedDriver().get();
            checkVehicleBookingTrip(tripToCancel, extendedDriver);
            tripToCancel.setStatus(VeoTaxiTripStatus.DRIVER_CANCELLED);
            Sudo.runPrivileged(() -> veo.updateBookingTrip(tripToCancel));

            if (extendedDriver != null) {
                extendedDriver.setTrip(null);
                extendedDriver.setNextTrip(null);
            }
            VeoTaxiPassenger p = veo.findPassengerByRef(tripToCancel.getPassenger()).get();
            if(p!=null){
                p.setTrip(null);
            }
        }

        return tripToCancel;
    }

    @ExportMethod(post = "*")
    public VeoTaxiBookingTrip acceptDriverBookingTrip(VeoTaxiBookingTripRef bookingTripRef) {
        VeoTaxiBookingTrip tripToAccept = bookingTripService.findBookingTripById(bookingTripRef.getId()).get();

        if (tripToAccept != null) {
            checkVehicleBookingTrip(tripToAccept, currentExtendedDriver().get());
            tripToAccept.setStatus(VeoTaxiTripStatus.DRIVER_ACCEPTED);
            Sudo.runPrivileged(() -> veo.updateBookingTrip(tripToAccept));
            return tripToAccept;
        } else
            throw new IllegalArgumentException("Trip to accept is null");
    }

    /**
     * Rejects the booking unless the caller has a vehicle and the booking is assigned to that same
     * vehicle; an unassigned booking is refused too.
     */
    private void checkVehicleBookingTrip(VeoTaxiBookingTrip bookingTrip, ExtendedDriver extendedDriver) {
        if (extendedDriver == null || extendedDriver.getVehicle() == null || bookingTrip.getVehicle() == null
                || !Objects.equals(bookingTrip.getVehicle().getId(), extendedDriver.getVehicle().getId())) {
            throw new IllegalArgumentException("Invalid trip");
        }
    }

    @ExportMethod(post = "*")
    public VeoTaxiTrip onBoardDriverPassenger() {
        ExtendedDriver extendedDriver = currentExtendedDriver().get();
        if (extendedDriver.trip == null) {
            throw new IllegalArgumentException("trip not found");
        } else if (extendedDriver.vehicle == null) {
            throw new IllegalArgumentException("vehicle not found");
        } else {
            switch (extendedDriver.trip.getStatus()) {
                case PASSENGER_CANCELLED:
                case PASSENGER_PLANNED:
                case PASSENGER_REQUESTED:
                case PASSENGER_ONBORD:
                case TRIP_TERMINATED: {
                    throw new IllegalArgumentException("illegal status " + extendedDriver.trip.getStatus()
                            + " cannot not be changed to " + PASSENGER_ONBORD);
                }
                case JOINING_PASSENGER:
                case DRIVER_ACCEPTED: {
                    extendedDriver.trip.setStatus(VeoTaxiTripStatus.PASSENGER_ONBORD);
                    veo.updateTrip(extendedDriver.trip);
                    addHistory(Instant.now(), extendedDriver.vehicle, extendedDriver.driver, extendedDriver.trip);
                    break;
                }
            }
        }
        return extendedDriver.trip;
    }

    @ExportMethod(post = "*")
    public VeoTaxiTrip terminateDriverTrip() {
        ExtendedDriver extendedDriver = currentExtendedDriver().get();
        if (extendedDriver.trip == null) {
            throw new IllegalArgumentException("trip not found");
        } else {
            switch (extendedDriver.trip.getStatus()) {
                case PASSENGER_CANCELLED:
                case PASSENGER_PLANNED:
                case PASSENGER_REQUESTED:
                case TRIP_TERMINATED: {
                    throw new IllegalArgumentException("illegal status " + extendedDriver.trip.getStatus()
                            + " cannot not be changed to " + TRIP_TERMINATED);
                }
                case JOINING_PASSENGER:
                case DRIVER_ACCEPTED:
                case PASSENGER_ONBORD: {
                    extendedDriver.trip.setStatus(VeoTaxiTripStatus.TRIP_TERMINATED);
                    extendedDriver.trip.setEndTime(Instant.now());
                    //total amount to be paid
                    extendedDriver.trip.setTotalTripPrice(extendedDriver.trip.getCurrentTripPrice());
                    veo.updateTrip(extendedDriver.trip);

                    ChangeTracker driverTracker = new ChangeTracker();
                    ChangeTracker vehicleTracker = new ChangeTracker();
                    VeoTaxiPassenger passenger = veo.findPassengerById(extendedDriver.trip.getPassenger().getId()).get();
                    passenger.setTrip(null);
                    Sudo.runPrivileged(() -> veo.updatePassenger(passenger));

                    // Runs even without a queued trip, in which case the driver's and vehicle's
                    // current trip become null.
                    processNextTrip(extendedDriver, driverTracker, vehicleTracker);

                    if (driverTracker.isSomeChanges()) {
                        Sudo.runPrivileged(() -> veo.updateDriver(extendedDriver.driver));
                    }
                    if (vehicleTracker.isSomeChanges()) {
                        Sudo.runPrivileged(() -> veo.updateVehicle(extendedDriver.vehicle));
                    }

                    Sudo.runPrivileged(() -> addHistory(Instant.now(), extendedDriver.vehicle, extendedDriver.driver, extendedDriver.trip));
                    // extendedDriver.trip still holds the terminated trip after promotion, so the
                    // explicit ref keeps the invoice from falling back to the vehicle's new
                    // current trip.
                    generateInvoice(extendedDriver.getTrip().toRef());
                    return extendedDriver.trip;
                }
                default: {
                    return extendedDriver.trip;
                }
            }

        }
    }
    /**
     * Builds, emails and returns a PDF invoice for a terminated trip. A null ref falls back to the
     * current vehicle's trip, and any status other than TRIP_TERMINATED is refused. The report
     * template is loaded and compiled on every call.
     */
    public FsResource generateInvoice(VeoTaxiTripRef trip) {
        VeoTaxiVehicle veoTaxiVehicle = currentVehicle().get();

        if (trip == null) {
            trip = veoTaxiVehicle.getTrip();
        }
        VeoTaxiTrip veoTaxiTrip = tripService.findTripByRef(trip).get();
        switch (veoTaxiTrip.getStatus()) {
            case TRIP_TERMINATED: {
                VeoTaxiPassenger passenger = passengerService.findPassengerByRef(veoTaxiTrip.getPassenger()).get();

                // The PDF goes to a temporary file that is both attached to the email and returned
                // as a resource.
                NPath tempFile = NPath.ofTempFile("report.pdf");

                List<VeoTaxiInvoice> listItems = new ArrayList<>();
                VeoTaxiInvoice veoTaxiInvoice = new VeoTaxiInvoice();
                fillInvoice(veoTaxiInvoice, veoTaxiTrip, passenger);

                listItems.add(veoTaxiInvoice);

                JRBeanCollectionDataSource itemsJRBean = new JRBeanCollectionDataSource(listItems);

                Map<String, Object> parameters = new HashMap<>();
                // The same single-item data source is passed under two parameter names, and the
                // invoice bean itself under "invoice", for the template to read.
                parameters.put("invoiceList", itemsJRBean);
                parameters.put("invoiceList2", itemsJRBean);
                // Resolved from the classpath as a URL string; a missing resource fails here with
                // a NullPointerException.
                parameters.put("logo", getClass().getResource("/net/obnevex/protos/veotaxi/service/impl/veologo.png").toString());
                parameters.put("invoice", veoTaxiInvoice);

                try (InputStream input = getClass()
                            .getResource("/net/obnevex/protos/veotaxi/service/impl/VeoReport.jrxml").openStream()) {
                    JasperDesign jasperDesign = JRXmlLoader.load(input);
                    JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);

                    // Fills the report with an empty data source, so the content comes from the
                    // parameters above.
                    JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new JREmptyDataSource());
                    try (OutputStream outputStream = tempFile.getOutputStream()) {
                        // Prints the temporary file path to the session output.
                        NSession.of().out().println(tempFile);

                        JasperExportManager.exportReportToPdfStream(jasperPrint, outputStream);
                    }

                    // The recipient address is read from the passenger's identity snapshot
                    // contact, with get() on the passenger lookup.
                    String emailAddress = veo.findPassengerById(veoTaxiTrip.getPassenger().getId()).get().getIdentitySnapshot().getContact().getEmailAddress();
                    sendEmail(tempFile.toFile().get(), veoTaxiTrip.getPassenger().getName(), emailAddress );

                    return new FsResourceFromFile(tempFile.toFile().get(), tempFile.name());
                } catch (IOException | JRException e) {
                    throw new RuntimeException(e);
                }
            }
            default: {
                throw new IllegalArgumentException("trip not terminated");
            }
        }
    }

    /**
     * Sends the invoice email with the PDF attached, addressed to the passenger by name.
     */
    private void sendEmail(File file, String PassengerName, String emailAddress) {
        var veoHrDummy = "contact@mail.example";
        veoTaxiConfigModuleService.findModuleConfig();
        // The French body takes two format arguments in order: the passenger name, then the
        // contact address to reply to.
        String bodyPartText = String.format(
                "Cher/Chère %s,\n" +
                        " Nous espérons que vous allez bien et que vous avez apprécié votre expérience avec notre application de taxi. " +
                        "Nous vous écrivons aujourd'hui pour vous envoyer votre facture pour le voyage que vous avez effectué avec nous." +
                        "Vous trouverez la facture en pièce jointe à cet email." +
                        "Nous espérons que tout est en ordre avec la facture. Si vous avez des questions ou des préoccupations, " +
                        "n'hésitez pas à nous contacter à l'adresse e-mail suivante : %s." +
                        "\n\nEncore une fois, merci d'avoir choisi Veo-Taxi pour votre voyage. " +
                        "Nous espérons que nous aurons l'occasion de vous servir à nouveau à l'avenir." +
                        "\n\nCordialement," +
                        "\n\nJohn Doe" +
                        "\n\nVeo Taxi",
                PassengerName,
                veoHrDummy);
        String emailsubject = "Facture pour votre voyage avec VeoTaxi";
        String to = emailAddress;
        shareModule.sendEmail(
                new AppEmailBuilder()
                        .setTo(to)
                        .setSubject(emailsubject)
                        .addAttachment(new FsResourceFromFile(file,file.getName()))
                        .setContent(bodyPartText)
        );


    }

    /**
     * Fills the invoice from the trip, the passenger and the caller's own vehicle and driver. The
     * total is stamp + tax × price + price. Example: stamp 1, tax value 0.07, price 20 give tax
     * 1.40 and total 22.40. Without module config, stamp and tax are zero, so the total equals the
     * price.
     */
    private void fillInvoice(VeoTaxiInvoice veoTaxiInvoice, VeoTaxiTrip trip, VeoTaxiPassenger passenger) {
        BigDecimal tripPrice = BigDecimal.ZERO;
        // Root-locale symbols keep '.' as the decimal separator, so parseDouble below works under
        // any default locale. Example: 12.34567 formats as "12.346" and parses to 12.346.
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT));

        // Vehicle and driver details come from the caller's snapshot, not from the trip's own
        // vehicle reference.
        ExtendedDriver extendedDriver = currentExtendedDriver().get();
        VeoTaxiVehicle veoTaxiVehicle = extendedDriver.getVehicle();
        String from = trip.getFrom().getLocationName();
        String to = trip.getTo().getLocationName();

        String taxiLicenseNumber = veoTaxiVehicle.getLicenseNumber();
        String taxiRegistrationNumber = veoTaxiVehicle.getRegistrationNumber();

        VeoTaxiConfigModel configModel = veoTaxiConfigModuleService.findModuleConfig();

        BigDecimal invoiceStampValue = configModel == null ? BigDecimal.ZERO : configModel.getInvoiceStampValue();
        BigDecimal invoiceTaxPercent = configModel == null ? BigDecimal.ZERO : configModel.getInvoiceTaxPercent();

        tripPrice = trip.getTotalTripPrice();
        BigDecimal taxAmount = invoiceTaxPercent.multiply(tripPrice);
        BigDecimal totalAmount = invoiceStampValue.add(taxAmount).add(tripPrice);
        String fromTo = String.format("De %s à %s", from, to);
        // The total is also spelled out in French words for the invoice.
        String totalAmountInText = new IcuMoneyLettersServiceBusiness().convertToLetters(totalAmount, Locale.FRANCE);

        veoTaxiInvoice.setDriverName(extendedDriver.driver.getName());
        veoTaxiInvoice.setFromTo(fromTo);
        veoTaxiInvoice.setVehicleInfo(taxiRegistrationNumber + "/" + taxiLicenseNumber);
        // Start and end times are written as Instant strings; both must be set on the trip, or
        // toString fails.
        veoTaxiInvoice.setStartTime(trip.getStartTime().toString());
        veoTaxiInvoice.setEndTime(trip.getEndTime().toString());
        veoTaxiInvoice.setPassengerName(trip.getPassenger().getName());

        veoTaxiInvoice.setInvoiceDate(Instant.now());
        veoTaxiInvoice.setInvoiceNumber(trip.getInvoiceNumber());
        veoTaxiInvoice.setPassengerAddress(passenger.getIdentitySnapshot().getContact().getAddress());

        // The stamp value is stored under the invoice's timber price field.
        veoTaxiInvoice.setTimberPrice(invoiceStampValue);
        veoTaxiInvoice.setTripDistance(Double.parseDouble(df.format(trip.getTraveledDistance())));
        veoTaxiInvoice.setTripPrice(tripPrice);
        veoTaxiInvoice.setTaxAmount(taxAmount);
        veoTaxiInvoice.setTotalAmount(totalAmount);
        veoTaxiInvoice.setTotalAmountInText(totalAmountInText);
    }

    /**
     * Estimates price and time for a trip from its pickup and destination, its initial amount and
     * the stored position of its assigned vehicle. The trip must already have a vehicle, and get()
     * fails when that vehicle is missing.
     */
    public EstimatedPriceAndTime calculateEstimatedPriceAndTime(VeoTaxiTrip trip){

        VeoTaxiVehicle veoTaxiVehicle = veo.findVehicleById(trip.getVehicle().getId()).get();
        GpsInfo vehiclePosition = veoTaxiVehicle.getCurrentPos();
        return estimationServiceBusiness.calculateEstimatedPriceAndTime(
                trip.getFrom(), trip.getTo(),
                trip.getInitialAmount(),vehiclePosition);
    }

}
