/*
 * Declares the core data operations for six entity types: drivers, geo history, passengers, trips,
 * booking trips and vehicles. Each type gets the same set of methods: add, update, a single remove
 * with a RemoveStrategy, a bulk remove from a String array, lookups by name, id or ref returning
 * NOptional, and query lookups returning lists of refs or of full entities. Only drivers and
 * vehicles also have a find-or-create method, which returns NCreated.
 */
package net.obnevex.protos.veotaxi.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiGeoHistory;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiBookingTripQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiDriverQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiGeoHistoryQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiPassengerQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiTripQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiVehicleQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiGeoHistoryRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

public interface VeoTaxiCoreFacade {

    VeoTaxiDriver addDriver(VeoTaxiDriver entity);

    VeoTaxiDriver updateDriver(VeoTaxiDriver entity);

    /**
     * Single removal takes a RemoveStrategy and answers with one boolean, while removeDrivers
     * below takes only the ids and answers with a Map from String to Boolean.
     */
    boolean removeDriver(String id, RemoveStrategy v);

    Map<String, Boolean> removeDrivers(String[] id);

    /**
     * The Ref lookups yield a VeoTaxiDriverRef, the plain ones the full VeoTaxiDriver, and both
     * kinds are wrapped in NOptional.
     */
    NOptional<VeoTaxiDriverRef> findDriverRefByName(String name);

    NOptional<VeoTaxiDriverRef> findDriverRefById(String id);

    NOptional<VeoTaxiDriver> findDriverById(String id);

    /**
     * Takes a VeoTaxiDriverRef, such as one returned by findDriverRefById or findDriverRefByName,
     * and yields the full driver.
     */
    NOptional<VeoTaxiDriver> findDriverByRef(VeoTaxiDriverRef ref);

    NOptional<VeoTaxiDriver> findDriverByName(String id);

    /**
     * Both query methods take the same VeoTaxiDriverQuery: one returns refs and the other full
     * drivers, as plain lists rather than NOptional.
     */
    List<VeoTaxiDriverRef> findDriverRefsByQuery(VeoTaxiDriverQuery q);

    List<VeoTaxiDriver> findDriversByQuery(VeoTaxiDriverQuery q);

    /**
     * Returns NCreated instead of NOptional, and vehicles are the only other entity with such a
     * method.
     */
    NCreated<VeoTaxiDriver> findOrCreateDriver(String id);

    /**
     * Geo history uses the same add, update, remove and find set as drivers but has no
     * find-or-create method.
     */
    VeoTaxiGeoHistory addHistory(VeoTaxiGeoHistory entity);

    VeoTaxiGeoHistory updateHistory(VeoTaxiGeoHistory entity);

    boolean removeHistory(String id, RemoveStrategy v);

    Map<String, Boolean> removeHistories(String[] id);

    NOptional<VeoTaxiGeoHistoryRef> findHistoryRefByName(String name);

    NOptional<VeoTaxiGeoHistoryRef> findHistoryRefById(String id);

    NOptional<VeoTaxiGeoHistory> findHistoryById(String id);

    NOptional<VeoTaxiGeoHistory> findHistoryByRef(VeoTaxiGeoHistoryRef ref);

    NOptional<VeoTaxiGeoHistory> findHistoryByName(String id);

    List<VeoTaxiGeoHistoryRef> findHistoryRefsByQuery(VeoTaxiGeoHistoryQuery q);

    List<VeoTaxiGeoHistory> findHistoriesByQuery(VeoTaxiGeoHistoryQuery q);

    /**
     * Passengers, trips and booking trips repeat this same set, again without find-or-create.
     */
    VeoTaxiPassenger addPassenger(VeoTaxiPassenger entity);

    VeoTaxiPassenger updatePassenger(VeoTaxiPassenger entity);

    boolean removePassenger(String id, RemoveStrategy v);

    Map<String, Boolean> removePassengers(String[] id);

    NOptional<VeoTaxiPassengerRef> findPassengerRefByName(String name);

    NOptional<VeoTaxiPassengerRef> findPassengerRefById(String id);

    NOptional<VeoTaxiPassenger> findPassengerById(String id);

    NOptional<VeoTaxiPassenger> findPassengerByRef(VeoTaxiPassengerRef ref);

    NOptional<VeoTaxiPassenger> findPassengerByName(String id);

    List<VeoTaxiPassengerRef> findPassengerRefsByQuery(VeoTaxiPassengerQuery q);

    List<VeoTaxiPassenger> findPassengersByQuery(VeoTaxiPassengerQuery q);

    VeoTaxiTrip addTrip(VeoTaxiTrip entity);

    VeoTaxiTrip updateTrip(VeoTaxiTrip entity);

    boolean removeTrip(String id, RemoveStrategy v);

    Map<String, Boolean> removeTrips(String[] id);

    NOptional<VeoTaxiTripRef> findTripRefByName(String name);

    NOptional<VeoTaxiTripRef> findTripRefById(String id);

    NOptional<VeoTaxiTrip> findTripById(String id);

    NOptional<VeoTaxiTrip> findTripByRef(VeoTaxiTripRef ref);

    NOptional<VeoTaxiTrip> findTripByName(String id);

    List<VeoTaxiTripRef> findTripRefsByQuery(VeoTaxiTripQuery q);

    List<VeoTaxiTrip> findTripsByQuery(VeoTaxiTripQuery q);

    /**
     * Booking trips have their own ref and query types, VeoTaxiBookingTripRef and
     * VeoTaxiBookingTripQuery, separate from those of trips.
     */
    VeoTaxiBookingTrip addBookingTrip(VeoTaxiBookingTrip entity);

    VeoTaxiBookingTrip updateBookingTrip(VeoTaxiBookingTrip entity);

    boolean removeBookingTrip(String id, RemoveStrategy v);

    Map<String, Boolean> removeBookingTrips(String[] id);

    NOptional<VeoTaxiBookingTripRef> findBookingTripRefByName(String name);

    NOptional<VeoTaxiBookingTripRef> findBookingTripRefById(String id);

    NOptional<VeoTaxiBookingTrip> findBookingTripById(String id);

    NOptional<VeoTaxiBookingTrip> findBookingTripByRef(VeoTaxiBookingTripRef ref);

    NOptional<VeoTaxiBookingTrip> findBookingTripByName(String id);

    List<VeoTaxiBookingTripRef> findBookingTripRefsByQuery(VeoTaxiBookingTripQuery q);

    List<VeoTaxiBookingTrip> findBookingTripsByQuery(VeoTaxiBookingTripQuery q);

    VeoTaxiVehicle addVehicle(VeoTaxiVehicle entity);

    VeoTaxiVehicle updateVehicle(VeoTaxiVehicle entity);

    boolean removeVehicle(String id, RemoveStrategy v);

    Map<String, Boolean> removeVehicles(String[] id);

    NOptional<VeoTaxiVehicleRef> findVehicleRefByName(String name);

    NOptional<VeoTaxiVehicleRef> findVehicleRefById(String id);

    NOptional<VeoTaxiVehicle> findVehicleById(String id);

    NOptional<VeoTaxiVehicle> findVehicleByRef(VeoTaxiVehicleRef ref);

    NOptional<VeoTaxiVehicle> findVehicleByName(String id);

    List<VeoTaxiVehicleRef> findVehicleRefsByQuery(VeoTaxiVehicleQuery q);

    List<VeoTaxiVehicle> findVehiclesByQuery(VeoTaxiVehicleQuery q);

    /**
     * Second find-or-create in this interface, taking a String just as findOrCreateDriver does.
     */
    NCreated<VeoTaxiVehicle> findOrCreateVehicle(String id);
}
