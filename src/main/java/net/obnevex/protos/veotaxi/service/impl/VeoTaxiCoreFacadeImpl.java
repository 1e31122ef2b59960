package net.obnevex.protos.veotaxi.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppFacade;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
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
import net.obnevex.protos.veotaxi.service.api.VeoTaxiCoreFacade;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiBookingTripService;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiDriverService;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiGeoHistoryService;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiPassengerService;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiTripService;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiVehicleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppFacade(name = "VeoTaxiCore", module = "VeoTaxi")
@Service
@PulledUp
public class VeoTaxiCoreFacadeImpl implements VeoTaxiCoreFacade {
    @Autowired
    private VeoTaxiDriverService driverService;
    @Autowired
    private VeoTaxiGeoHistoryService geoHistoryService;
    @Autowired
    private VeoTaxiPassengerService passengerService;
    @Autowired
    private VeoTaxiTripService tripService;
    @Autowired
    private VeoTaxiBookingTripService bookingTripService;
    @Autowired
    private VeoTaxiVehicleService vehicleService;

    @Override
    @Generated
    public VeoTaxiDriver addDriver(VeoTaxiDriver value) {
        return driverService.addDriver(value);
    }

    @Override
    @Generated
    public VeoTaxiDriver updateDriver(VeoTaxiDriver value) {
        return driverService.updateDriver(value);
    }

    @Generated
    public boolean removeDriver(String id, RemoveStrategy removeStrategy) {
        return driverService.removeDriver(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeDrivers(String[] ids) {
        return driverService.removeDrivers(ids);
    }

    @Generated
    public NOptional<VeoTaxiDriverRef> findDriverRefByName(String name) {
        return driverService.findDriverRefByName(name);
    }

    @Generated
    public NOptional<VeoTaxiDriverRef> findDriverRefById(String id) {
        return driverService.findDriverRefById(id);
    }

    @Override
    @Generated
    public NOptional<VeoTaxiDriver> findDriverById(String id) {
        return driverService.findDriverById(id);
    }

    @Generated
    public NOptional<VeoTaxiDriver> findDriverByRef(VeoTaxiDriverRef ref) {
        return driverService.findDriverByRef(ref);
    }

    @Generated
    public NOptional<VeoTaxiDriver> findDriverByName(String name) {
        return driverService.findDriverByName(name);
    }

    @Generated
    public List<VeoTaxiDriverRef> findDriverRefsByQuery(VeoTaxiDriverQuery query) {
        return driverService.findDriverRefsByQuery(query);
    }

    @Override
    @Generated
    public List<VeoTaxiDriver> findDriversByQuery(VeoTaxiDriverQuery query) {
        return driverService.findDriversByQuery(query);
    }

    @Generated
    public AppPaginated<VeoTaxiDriver> findPaginatedDriversByQuery(VeoTaxiDriverQuery query) {
        return driverService.findPaginatedDriversByQuery(query);
    }

    @Generated
    public NCreated<VeoTaxiDriver> findOrCreateDriver(String idOrName) {
        return driverService.findOrCreateDriver(idOrName);
    }

    @Override
    @Generated
    public VeoTaxiGeoHistory addHistory(VeoTaxiGeoHistory value) {
        return geoHistoryService.addHistory(value);
    }

    @Generated
    public VeoTaxiGeoHistory updateHistory(VeoTaxiGeoHistory value) {
        return geoHistoryService.updateHistory(value);
    }

    @Generated
    public boolean removeHistory(String id, RemoveStrategy removeStrategy) {
        return geoHistoryService.removeHistory(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeHistories(String[] ids) {
        return geoHistoryService.removeHistories(ids);
    }

    @Generated
    public NOptional<VeoTaxiGeoHistoryRef> findHistoryRefByName(String name) {
        return geoHistoryService.findHistoryRefByName(name);
    }

    @Generated
    public NOptional<VeoTaxiGeoHistoryRef> findHistoryRefById(String id) {
        return geoHistoryService.findHistoryRefById(id);
    }

    @Generated
    public NOptional<VeoTaxiGeoHistory> findHistoryById(String id) {
        return geoHistoryService.findHistoryById(id);
    }

    @Generated
    public NOptional<VeoTaxiGeoHistory> findHistoryByRef(VeoTaxiGeoHistoryRef ref) {
        return geoHistoryService.findHistoryByRef(ref);
    }

    @Generated
    public NOptional<VeoTaxiGeoHistory> findHistoryByName(String name) {
        return geoHistoryService.findHistoryByName(name);
    }

    @Generated
    public List<VeoTaxiGeoHistoryRef> findHistoryRefsByQuery(VeoTaxiGeoHistoryQuery query) {
        return geoHistoryService.findHistoryRefsByQuery(query);
    }

    @Generated
    public List<VeoTaxiGeoHistory> findHistoriesByQuery(VeoTaxiGeoHistoryQuery query) {
        return geoHistoryService.findHistoriesByQuery(query);
    }

    @Generated
    public AppPaginated<VeoTaxiGeoHistory> findPaginatedHistoriesByQuery(VeoTaxiGeoHistoryQuery query) {
        return geoHistoryService.findPaginatedHistoriesByQuery(query);
    }

    @Generated
    public VeoTaxiPassenger addPassenger(VeoTaxiPassenger value) {
        return passengerService.addPassenger(value);
    }

    @Override
    @Generated
    public VeoTaxiPassenger updatePassenger(VeoTaxiPassenger value) {
        return passengerService.updatePassenger(value);
    }

    @Generated
    public boolean removePassenger(String id, RemoveStrategy removeStrategy) {
        return passengerService.removePassenger(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removePassengers(String[] ids) {
        return passengerService.removePassengers(ids);
    }

    @Generated
    public NOptional<VeoTaxiPassengerRef> findPassengerRefByName(String name) {
        return passengerService.findPassengerRefByName(name);
    }

    @Generated
    public NOptional<VeoTaxiPassengerRef> findPassengerRefById(String id) {
        return passengerService.findPassengerRefById(id);
    }

    @Override
    @Generated
    public NOptional<VeoTaxiPassenger> findPassengerById(String id) {
        return passengerService.findPassengerById(id);
    }

    @Override
    @Generated
    public NOptional<VeoTaxiPassenger> findPassengerByRef(VeoTaxiPassengerRef ref) {
        return passengerService.findPassengerByRef(ref);
    }

    @Generated
    public NOptional<VeoTaxiPassenger> findPassengerByName(String name) {
        return passengerService.findPassengerByName(name);
    }

    @Generated
    public List<VeoTaxiPassengerRef> findPassengerRefsByQuery(VeoTaxiPassengerQuery query) {
        return passengerService.findPassengerRefsByQuery(query);
    }

    @Override
    @Generated
    public List<VeoTaxiPassenger> findPassengersByQuery(VeoTaxiPassengerQuery query) {
        return passengerService.findPassengersByQuery(query);
    }

    @Generated
    public AppPaginated<VeoTaxiPassenger> findPaginatedPassengersByQuery(VeoTaxiPassengerQuery query) {
        return passengerService.findPaginatedPassengersByQuery(query);
    }

    @Override
    @Generated
    public VeoTaxiTrip addTrip(VeoTaxiTrip value) {
        return tripService.addTrip(value);
    }

    @Override
    @Generated
    public VeoTaxiTrip updateTrip(VeoTaxiTrip value) {
        return tripService.updateTrip(value);
    }

    @Generated
    public boolean removeTrip(String id, RemoveStrategy removeStrategy) {
        return tripService.removeTrip(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeTrips(String[] ids) {
        return tripService.removeTrips(ids);
    }

    @Generated
    public NOptional<VeoTaxiTripRef> findTripRefByName(String name) {
        return tripService.findTripRefByName(name);
    }

    @Generated
    public NOptional<VeoTaxiTripRef> findTripRefById(String id) {
        return tripService.findTripRefById(id);
    }

    @Override
    @Generated
    public NOptional<VeoTaxiTrip> findTripById(String id) {
        return tripService.findTripById(id);
    }

    @Generated
    public NOptional<VeoTaxiTrip> findTripByRef(VeoTaxiTripRef ref) {
        return tripService.findTripByRef(ref);
    }

    @Generated
    public NOptional<VeoTaxiTrip> findTripByName(String name) {
        return tripService.findTripByName(name);
    }

    @Generated
    public List<VeoTaxiTripRef> findTripRefsByQuery(VeoTaxiTripQuery query) {
        return tripService.findTripRefsByQuery(query);
    }

    @Override
    @Generated
    public List<VeoTaxiTrip> findTripsByQuery(VeoTaxiTripQuery query) {
        return tripService.findTripsByQuery(query);
    }

    @Generated
    public AppPaginated<VeoTaxiTrip> findPaginatedTripsByQuery(VeoTaxiTripQuery query) {
        return tripService.findPaginatedTripsByQuery(query);
    }

    @Override
    @Generated
    public VeoTaxiBookingTrip addBookingTrip(VeoTaxiBookingTrip value) {
        return bookingTripService.addBookingTrip(value);
    }

    @Override
    @Generated
    public VeoTaxiBookingTrip updateBookingTrip(VeoTaxiBookingTrip value) {
        return bookingTripService.updateBookingTrip(value);
    }

    @Generated
    public boolean removeBookingTrip(String id, RemoveStrategy removeStrategy) {
        return bookingTripService.removeBookingTrip(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeBookingTrips(String[] ids) {
        return bookingTripService.removeBookingTrips(ids);
    }

    @Generated
    public NOptional<VeoTaxiBookingTripRef> findBookingTripRefByName(String name) {
        return bookingTripService.findBookingTripRefByName(name);
    }

    @Generated
    public NOptional<VeoTaxiBookingTripRef> findBookingTripRefById(String id) {
        return bookingTripService.findBookingTripRefById(id);
    }

    @Override
    @Generated
    public NOptional<VeoTaxiBookingTrip> findBookingTripById(String id) {
        return bookingTripService.findBookingTripById(id);
    }

    @Generated
    public NOptional<VeoTaxiBookingTrip> findBookingTripByRef(VeoTaxiBookingTripRef ref) {
        return bookingTripService.findBookingTripByRef(ref);
    }

    @Generated
    public NOptional<VeoTaxiBookingTrip> findBookingTripByName(String name) {
        return bookingTripService.findBookingTripByName(name);
    }

    @Generated
    public List<VeoTaxiBookingTripRef> findBookingTripRefsByQuery(VeoTaxiBookingTripQuery query) {
        return bookingTripService.findBookingTripRefsByQuery(query);
    }

    @Override
    @Generated
    public List<VeoTaxiBookingTrip> findBookingTripsByQuery(VeoTaxiBookingTripQuery query) {
        return bookingTripService.findBookingTripsByQuery(query);
    }

    @Generated
    public AppPaginated<VeoTaxiBookingTrip> findPaginatedBookingTripsByQuery(VeoTaxiBookingTripQuery query) {
        return bookingTripService.findPaginatedBookingTripsByQuery(query);
    }

    @Override
    @Generated
    public VeoTaxiVehicle addVehicle(VeoTaxiVehicle value) {
        return vehicleService.addVehicle(value);
    }

    @Override
    @Generated
    public VeoTaxiVehicle updateVehicle(VeoTaxiVehicle value) {
        return vehicleService.updateVehicle(value);
    }

    @Generated
    public boolean removeVehicle(String id, RemoveStrategy removeStrategy) {
        return vehicleService.removeVehicle(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeVehicles(String[] ids) {
        return vehicleService.removeVehicles(ids);
    }

    @Generated
    public NOptional<VeoTaxiVehicleRef> findVehicleRefByName(String name) {
        return vehicleService.findVehicleRefByName(name);
    }

    @Generated
    public NOptional<VeoTaxiVehicleRef> findVehicleRefById(String id) {
        return vehicleService.findVehicleRefById(id);
    }

    @Override
    @Generated
    public NOptional<VeoTaxiVehicle> findVehicleById(String id) {
        return vehicleService.findVehicleById(id);
    }

    @Override
    @Generated
    public NOptional<VeoTaxiVehicle> findVehicleByRef(VeoTaxiVehicleRef ref) {
        return vehicleService.findVehicleByRef(ref);
    }

    @Generated
    public NOptional<VeoTaxiVehicle> findVehicleByName(String name) {
        return vehicleService.findVehicleByName(name);
    }

    @Generated
    public List<VeoTaxiVehicleRef> findVehicleRefsByQuery(VeoTaxiVehicleQuery query) {
        return vehicleService.findVehicleRefsByQuery(query);
    }

    @Override
    @Generated
    public List<VeoTaxiVehicle> findVehiclesByQuery(VeoTaxiVehicleQuery query) {
        return vehicleService.findVehiclesByQuery(query);
    }

    @Generated
    public AppPaginated<VeoTaxiVehicle> findPaginatedVehiclesByQuery(VeoTaxiVehicleQuery query) {
        return vehicleService.findPaginatedVehiclesByQuery(query);
    }

    @Generated
    public NCreated<VeoTaxiVehicle> findOrCreateVehicle(String idOrName) {
        return vehicleService.findOrCreateVehicle(idOrName);
    }

}
