package net.obnevex.protos.veotaxi.ws.rest;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppFacadeWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.core.ws.util.AppFacadeWSBase;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiPassengerBookingTripRequestModel;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiPassengerTripRequestModel;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiPassengerFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("VeoTaxi")
@TypeScriptAuthorized
@RequestMapping("/veo-taxi-passenger")
@AppFacadeWS(VeoTaxiPassengerFacade.class)
@Generated
public class VeoTaxiPassengerFacadeWS extends AppFacadeWSBase {
    @Autowired
    private VeoTaxiPassengerFacade veoTaxi;

    public VeoTaxiPassengerFacadeWS() {
        super("VeoTaxi", "veo-taxi-passenger");
    }

    @GetMapping("current-passenger")
    public ResponseEntity<VeoTaxiPassenger> currentPassenger() {
            return foundOptional(() -> veoTaxi.currentPassenger());
    }
    //====================== passenger-vehicle ======================

    @PostMapping("passenger-vehicle")
    public ResponseEntity<List<VeoTaxiVehicle>> findPassengerVehicles(@RequestBody GpsInfo from) {
            return foundList(() -> veoTaxi.findPassengerVehicles(from));
    }
    @PostMapping("passenger-booking")
    public ResponseEntity<List<VeoTaxiVehicle>> findPassengerBookingVehicles(@RequestBody GpsInfo from) {
        return foundList(() -> veoTaxi.findPassengerBookingVehicles(from));
    }

    @PostMapping("booking-trip")
    public ResponseEntity<List<VeoTaxiBookingTrip>> findBookingTrips() {
        return foundList(() -> veoTaxi.findBookingTrips());
    }

    @PostMapping("action/request-passenger-trip")
    public ResponseEntity<VeoTaxiTrip> requestPassengerTrip(@RequestBody VeoTaxiPassengerTripRequestModel requestModel) {
        return foundOne(() -> veoTaxi.requestPassengerTrip(requestModel));
    }


    @PostMapping("action/request-passenger-booking-trip")
    public ResponseEntity<VeoTaxiBookingTrip> requestPassengerBookingTrip(@RequestBody VeoTaxiPassengerBookingTripRequestModel requestModel) {
        return foundOne(() -> veoTaxi.requestPassengerBookingTrip(requestModel));
    }

    @GetMapping("action/cancel-passenger-trip")
    public ResponseEntity<VeoTaxiTrip> cancelPassengerTrip() {
        return foundOne(() -> veoTaxi.cancelPassengerTrip());
    }

    @GetMapping("action/cancel-passenger-booking-trip/{bookingTripRef}")
    public ResponseEntity<VeoTaxiBookingTrip> cancelPassengerBookingTrip(@PathVariable("bookingTripRef") VeoTaxiBookingTripRef bookingTripRef) {
        return foundOne(() -> veoTaxi.cancelPassengerBookingTrip(bookingTripRef));
    }

    @GetMapping({ "current-trip", "current-trip/{trip}" })
    public ResponseEntity<VeoTaxiTrip> findVeoTaxiTrip(@PathVariable(name = "trip", required = false) String trip) {
        return foundOptional(() -> veoTaxi.findVeoTaxiTrip(trip == null ? null : VeoTaxiTripRef.of(trip)));
    }

}
