package net.obnevex.protos.veotaxi.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.decorator.AppFacadeWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.ws.util.AppFacadeWSBase;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiGeoHistory;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiDriverQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiDriverQueryData;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiGeoHistoryQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiGeoHistoryQueryData;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiPassengerQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiPassengerQueryData;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiTripQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiTripQueryData;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiVehicleQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiVehicleQueryData;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiGeoHistoryRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiCoreFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Generated
@RestController

@TypeScriptService("VeoTaxi")
@TypeScriptAuthorized
@RequestMapping("/veo-taxi-core")
@AppFacadeWS(VeoTaxiCoreFacade.class)
public class VeoTaxiCoreFacadeWS extends AppFacadeWSBase {
@Autowired
private VeoTaxiCoreFacade veoTaxi;


public VeoTaxiCoreFacadeWS() {
    super("VeoTaxi",
"VeoTaxiCore"
    );
}

@PostMapping("driver")
public ResponseEntity<VeoTaxiDriver> addDriver(@RequestBody VeoTaxiDriver value) {
    return created(() -> veoTaxi.addDriver(value));
}

@PutMapping("driver")
public ResponseEntity<VeoTaxiDriver> updateDriver(@RequestBody VeoTaxiDriver value) {
    return updated(() -> veoTaxi.updateDriver(value));
}

@DeleteMapping("driver/{id}/{removeStrategy}")
public ResponseEntity<Boolean> removeDriver(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
    return removed(() -> veoTaxi.removeDriver(id, removeStrategy));
}

@DeleteMapping("drivers")
public ResponseEntity<Map<String, Boolean>> removeDrivers(@RequestBody String[] ids) {
    return removed(() -> veoTaxi.removeDrivers(ids));
}

@GetMapping("driver-ref/name/{name}")
public ResponseEntity<VeoTaxiDriverRef> findDriverRefByName(@PathVariable("name") String name) {
    return foundOptional(() -> veoTaxi.findDriverRefByName(name));
}

@GetMapping("driver/id-ref/{id}")
public ResponseEntity<VeoTaxiDriverRef> findDriverRefById(@PathVariable("id") String id) {
    return foundOptional(() -> veoTaxi.findDriverRefById(id));
}

@GetMapping("driver/id/{id}")
public ResponseEntity<VeoTaxiDriver> findDriverById(@PathVariable("id") String id) {
    return foundOptional(() -> veoTaxi.findDriverById(id));
}

@GetMapping("driver/name/{name}")
public ResponseEntity<VeoTaxiDriver> findDriverByName(@PathVariable("name") String name) {
    return foundOptional(() -> veoTaxi.findDriverByName(name));
}

@PostMapping("driver/find-refs")
public ResponseEntity<List<VeoTaxiDriverRef>> findDriverRefsByQuery(@RequestBody VeoTaxiDriverQueryData query) {
    return foundList(() -> veoTaxi.findDriverRefsByQuery(validateQuery(query, VeoTaxiDriverQueryData::new, VeoTaxiDriverQuery::new)));
}

@PostMapping("driver/find")
public ResponseEntity<List<VeoTaxiDriver>> findDriversByQuery(@RequestBody VeoTaxiDriverQueryData query) {
    return foundList(() -> veoTaxi.findDriversByQuery(validateQuery(query, VeoTaxiDriverQueryData::new, VeoTaxiDriverQuery::new)));
}

@PostMapping("driver/find-or-create/{idOrName}")
public ResponseEntity<NCreatedDto<VeoTaxiDriver>> findOrCreateDriver(@PathVariable("idOrName") String idOrName) {
    return createdDto(() -> veoTaxi.findOrCreateDriver(idOrName));
}

@PostMapping("history")
public ResponseEntity<VeoTaxiGeoHistory> addHistory(@RequestBody VeoTaxiGeoHistory value) {
    return created(() -> veoTaxi.addHistory(value));
}

@PutMapping("history")
public ResponseEntity<VeoTaxiGeoHistory> updateHistory(@RequestBody VeoTaxiGeoHistory value) {
    return updated(() -> veoTaxi.updateHistory(value));
}

@DeleteMapping("history/{id}/{removeStrategy}")
public ResponseEntity<Boolean> removeHistory(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
    return removed(() -> veoTaxi.removeHistory(id, removeStrategy));
}

@DeleteMapping("histories")
public ResponseEntity<Map<String, Boolean>> removeHistories(@RequestBody String[] ids) {
    return removed(() -> veoTaxi.removeHistories(ids));
}

@GetMapping("history-ref/name/{name}")
public ResponseEntity<VeoTaxiGeoHistoryRef> findHistoryRefByName(@PathVariable("name") String name) {
    return foundOptional(() -> veoTaxi.findHistoryRefByName(name));
}

@GetMapping("history/id-ref/{id}")
public ResponseEntity<VeoTaxiGeoHistoryRef> findHistoryRefById(@PathVariable("id") String id) {
    return foundOptional(() -> veoTaxi.findHistoryRefById(id));
}

@GetMapping("history/id/{id}")
public ResponseEntity<VeoTaxiGeoHistory> findHistoryById(@PathVariable("id") String id) {
    return foundOptional(() -> veoTaxi.findHistoryById(id));
}

@GetMapping("history/name/{name}")
public ResponseEntity<VeoTaxiGeoHistory> findHistoryByName(@PathVariable("name") String name) {
    return foundOptional(() -> veoTaxi.findHistoryByName(name));
}

@PostMapping("history/find-refs")
public ResponseEntity<List<VeoTaxiGeoHistoryRef>> findHistoryRefsByQuery(@RequestBody VeoTaxiGeoHistoryQueryData query) {
    return foundList(() -> veoTaxi.findHistoryRefsByQuery(validateQuery(query, VeoTaxiGeoHistoryQueryData::new, VeoTaxiGeoHistoryQuery::new)));
}

@PostMapping("history/find")
public ResponseEntity<List<VeoTaxiGeoHistory>> findHistoriesByQuery(@RequestBody VeoTaxiGeoHistoryQueryData query) {
    return foundList(() -> veoTaxi.findHistoriesByQuery(validateQuery(query, VeoTaxiGeoHistoryQueryData::new, VeoTaxiGeoHistoryQuery::new)));
}

@PostMapping("passenger")
public ResponseEntity<VeoTaxiPassenger> addPassenger(@RequestBody VeoTaxiPassenger value) {
    return created(() -> veoTaxi.addPassenger(value));
}

@PutMapping("passenger")
public ResponseEntity<VeoTaxiPassenger> updatePassenger(@RequestBody VeoTaxiPassenger value) {
    return updated(() -> veoTaxi.updatePassenger(value));
}

@DeleteMapping("passenger/{id}/{removeStrategy}")
public ResponseEntity<Boolean> removePassenger(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
    return removed(() -> veoTaxi.removePassenger(id, removeStrategy));
}

@DeleteMapping("passengers")
public ResponseEntity<Map<String, Boolean>> removePassengers(@RequestBody String[] ids) {
    return removed(() -> veoTaxi.removePassengers(ids));
}

@GetMapping("passenger-ref/name/{name}")
public ResponseEntity<VeoTaxiPassengerRef> findPassengerRefByName(@PathVariable("name") String name) {
    return foundOptional(() -> veoTaxi.findPassengerRefByName(name));
}

@GetMapping("passenger/id-ref/{id}")
public ResponseEntity<VeoTaxiPassengerRef> findPassengerRefById(@PathVariable("id") String id) {
    return foundOptional(() -> veoTaxi.findPassengerRefById(id));
}

@GetMapping("passenger/id/{id}")
public ResponseEntity<VeoTaxiPassenger> findPassengerById(@PathVariable("id") String id) {
    return foundOptional(() -> veoTaxi.findPassengerById(id));
}

@GetMapping("passenger/name/{name}")
public ResponseEntity<VeoTaxiPassenger> findPassengerByName(@PathVariable("name") String name) {
    return foundOptional(() -> veoTaxi.findPassengerByName(name));
}

@PostMapping("passenger/find-refs")
public ResponseEntity<List<VeoTaxiPassengerRef>> findPassengerRefsByQuery(@RequestBody VeoTaxiPassengerQueryData query) {
    return foundList(() -> veoTaxi.findPassengerRefsByQuery(validateQuery(query, VeoTaxiPassengerQueryData::new, VeoTaxiPassengerQuery::new)));
}

@PostMapping("passenger/find")
public ResponseEntity<List<VeoTaxiPassenger>> findPassengersByQuery(@RequestBody VeoTaxiPassengerQueryData query) {
    return foundList(() -> veoTaxi.findPassengersByQuery(validateQuery(query, VeoTaxiPassengerQueryData::new, VeoTaxiPassengerQuery::new)));
}

@PostMapping("trip")
public ResponseEntity<VeoTaxiTrip> addTrip(@RequestBody VeoTaxiTrip value) {
    return created(() -> veoTaxi.addTrip(value));
}

@PutMapping("trip")
public ResponseEntity<VeoTaxiTrip> updateTrip(@RequestBody VeoTaxiTrip value) {
    return updated(() -> veoTaxi.updateTrip(value));
}

@DeleteMapping("trip/{id}/{removeStrategy}")
public ResponseEntity<Boolean> removeTrip(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
    return removed(() -> veoTaxi.removeTrip(id, removeStrategy));
}

@DeleteMapping("trips")
public ResponseEntity<Map<String, Boolean>> removeTrips(@RequestBody String[] ids) {
    return removed(() -> veoTaxi.removeTrips(ids));
}

@GetMapping("trip-ref/name/{name}")
public ResponseEntity<VeoTaxiTripRef> findTripRefByName(@PathVariable("name") String name) {
    return foundOptional(() -> veoTaxi.findTripRefByName(name));
}

@GetMapping("trip/id-ref/{id}")
public ResponseEntity<VeoTaxiTripRef> findTripRefById(@PathVariable("id") String id) {
    return foundOptional(() -> veoTaxi.findTripRefById(id));
}

@GetMapping("trip/id/{id}")
public ResponseEntity<VeoTaxiTrip> findTripById(@PathVariable("id") String id) {
    return foundOptional(() -> veoTaxi.findTripById(id));
}

@GetMapping("trip/name/{name}")
public ResponseEntity<VeoTaxiTrip> findTripByName(@PathVariable("name") String name) {
    return foundOptional(() -> veoTaxi.findTripByName(name));
}

@PostMapping("trip/find-refs")
public ResponseEntity<List<VeoTaxiTripRef>> findTripRefsByQuery(@RequestBody VeoTaxiTripQueryData query) {
    return foundList(() -> veoTaxi.findTripRefsByQuery(validateQuery(query, VeoTaxiTripQueryData::new, VeoTaxiTripQuery::new)));
}

@PostMapping("trip/find")
public ResponseEntity<List<VeoTaxiTrip>> findTripsByQuery(@RequestBody VeoTaxiTripQueryData query) {
    return foundList(() -> veoTaxi.findTripsByQuery(validateQuery(query, VeoTaxiTripQueryData::new, VeoTaxiTripQuery::new)));
}

@PostMapping("vehicle")
public ResponseEntity<VeoTaxiVehicle> addVehicle(@RequestBody VeoTaxiVehicle value) {
    return created(() -> veoTaxi.addVehicle(value));
}

@PutMapping("vehicle")
public ResponseEntity<VeoTaxiVehicle> updateVehicle(@RequestBody VeoTaxiVehicle value) {
    return updated(() -> veoTaxi.updateVehicle(value));
}

@DeleteMapping("vehicle/{id}/{removeStrategy}")
public ResponseEntity<Boolean> removeVehicle(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
    return removed(() -> veoTaxi.removeVehicle(id, removeStrategy));
}

@DeleteMapping("vehicles")
public ResponseEntity<Map<String, Boolean>> removeVehicles(@RequestBody String[] ids) {
    return removed(() -> veoTaxi.removeVehicles(ids));
}

@GetMapping("vehicle-ref/name/{name}")
public ResponseEntity<VeoTaxiVehicleRef> findVehicleRefByName(@PathVariable("name") String name) {
    return foundOptional(() -> veoTaxi.findVehicleRefByName(name));
}

@GetMapping("vehicle/id-ref/{id}")
public ResponseEntity<VeoTaxiVehicleRef> findVehicleRefById(@PathVariable("id") String id) {
    return foundOptional(() -> veoTaxi.findVehicleRefById(id));
}

@GetMapping("vehicle/id/{id}")
public ResponseEntity<VeoTaxiVehicle> findVehicleById(@PathVariable("id") String id) {
    return foundOptional(() -> veoTaxi.findVehicleById(id));
}

@GetMapping("vehicle/name/{name}")
public ResponseEntity<VeoTaxiVehicle> findVehicleByName(@PathVariable("name") String name) {
    return foundOptional(() -> veoTaxi.findVehicleByName(name));
}

@PostMapping("vehicle/find-refs")
public ResponseEntity<List<VeoTaxiVehicleRef>> findVehicleRefsByQuery(@RequestBody VeoTaxiVehicleQueryData query) {
    return foundList(() -> veoTaxi.findVehicleRefsByQuery(validateQuery(query, VeoTaxiVehicleQueryData::new, VeoTaxiVehicleQuery::new)));
}

@PostMapping("vehicle/find")
public ResponseEntity<List<VeoTaxiVehicle>> findVehiclesByQuery(@RequestBody VeoTaxiVehicleQueryData query) {
    return foundList(() -> veoTaxi.findVehiclesByQuery(validateQuery(query, VeoTaxiVehicleQueryData::new, VeoTaxiVehicleQuery::new)));
}

@PostMapping("vehicle/find-or-create/{idOrName}")
public ResponseEntity<NCreatedDto<VeoTaxiVehicle>> findOrCreateVehicle(@PathVariable("idOrName") String idOrName) {
    return createdDto(() -> veoTaxi.findOrCreateVehicle(idOrName));
}
}
