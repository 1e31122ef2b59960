package net.obnevex.protos.veotaxi.ws.rest;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppFacadeWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.util.AutoCloseInputStream;
import net.obnevex.protos.core.ws.util.AppFacadeWSBase;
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
import net.obnevex.protos.veotaxi.service.api.VeoTaxiDriverFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Facade WebService: provide Rest Endpoints for Driver&Vehicle
 */
@RestController
@TypeScriptService("VeoTaxi")
@TypeScriptAuthorized
@RequestMapping("/veo-taxi-driver")
@AppFacadeWS(VeoTaxiDriverFacade.class)
@Generated
public class VeoTaxiDriverFacadeWS extends AppFacadeWSBase {
    @Autowired
    private VeoTaxiDriverFacade veoTaxi;

    public VeoTaxiDriverFacadeWS() {
        super("veo-taxi","veo-taxi-driver");
    }

    @GetMapping("current-driver")
    public ResponseEntity<VeoTaxiDriver> currentDriver() {
            return foundOptional(() -> veoTaxi.currentDriver());
    }
    @GetMapping("current-vehicle")
    public ResponseEntity<VeoTaxiVehicle> currentVehicle() {
            return foundOptional(() -> veoTaxi.currentVehicle());
    }
    //====================Booking-Driver-Trip Request======================

    @GetMapping("driver-booking-trip-request")
    public ResponseEntity<List<VeoTaxiBookingTrip>> findDriverBookingTripRequests() {
        return foundList(() -> veoTaxi.findDriverBookingTripRequests());
    }

    @PostMapping("accept-driver-booking-trip/{bookingTripRef}")
    public ResponseEntity<VeoTaxiBookingTrip> acceptDriverBookingTrip(@PathVariable("bookingTripRef") VeoTaxiBookingTripRef bookingTripRef) {
        return created(() -> veoTaxi.acceptDriverBookingTrip(bookingTripRef));
    }

    @DeleteMapping("cancel-driver-booking-trip/{bookingTripRef}")
    public ResponseEntity<VeoTaxiBookingTrip> cancelDriverBookingTrip(@PathVariable("bookingTripRef") VeoTaxiBookingTripRef bookingTripRef) {
        return removed(() -> veoTaxi.cancelDriverBookingTrip(bookingTripRef));
    }

    //====================	Vehicle Info==========================
    @PostMapping("update-driver-vehicle-info")
    public ResponseEntity<VeoTaxiUpdateDriverVehicleResult> updateDriverVehicleInfo(@RequestBody VeoTaxiVehicleInfo veoTaxiVehicleInfo) {
        return foundOne(() -> veoTaxi.updateDriverVehicleInfo(veoTaxiVehicleInfo));
    }

    //====================	Driver search for trip request==========================
    @GetMapping("driver-trip-request")
    public ResponseEntity<List<VeoTaxiTrip>> findDriverTripRequests() {
        return foundList(() -> veoTaxi.findDriverTripRequests());
    }
    @DeleteMapping("cancel-driver-trip/{tripRef}")
    public ResponseEntity<VeoTaxiTrip> cancelDriverTrip(@PathVariable("tripRef") String tripRef) {
        return removed(() -> veoTaxi.cancelDriverTrip(VeoTaxiTripRef.of(tripRef)));
    }
    @PostMapping("accept-driver-trip")
    public ResponseEntity<VeoTaxiTrip> acceptDriverTrip(@RequestBody(required = false) VeoDriverTripAcceptRequest veoDriverTripAcceptRequest) {
        return created(() -> veoTaxi.acceptDriverTrip(veoDriverTripAcceptRequest));
    }

    //====================== OnBoard Driver Passenger ======================

    @PostMapping("on-board-driver-passenger")
    public ResponseEntity<VeoTaxiTrip> onBoardDriverPassenger() {
        return created(() -> veoTaxi.onBoardDriverPassenger());
    }
    @PostMapping("terminate-driver-trip")
    public ResponseEntity<VeoTaxiTrip> terminateDriverTrip() {
        return created(() -> veoTaxi.terminateDriverTrip());
    }
    @PostMapping("generate-invoice")
    public ResponseEntity<Resource> generateInvoice(@RequestBody(required = false) VeoTaxiTripRef trip) {
        return foundResponseEntity(() -> {
            FsResource f = veoTaxi.generateInvoice(trip);
            InputStreamResource resource = new InputStreamResource(new AutoCloseInputStream(f.getInputStream()));
            return ResponseEntity
                    .ok()
                    .contentLength(f.getSize())
                    .contentType(MediaType.valueOf(f.getContentType()))
                    .header(HttpHeaders.CONTENT_DISPOSITION, "attachment;filename=\"" + f.getOriginalFilename() + "\"")
                    .body(resource);
        });
    }
    @PostMapping("estimate-calculate")
    public ResponseEntity<EstimatedPriceAndTime> calculateEstimatedPriceAndTime(@RequestBody VeoTaxiTrip trip) {
        return found(() -> veoTaxi.calculateEstimatedPriceAndTime(trip));
    }
}
