/*
 * Builds a linked set of demo records for the taxi module. createDefaultDemoDriver works in order:
 * the "driver" user and its identity, then a vehicle, then a driver record tying user, identity
 * and vehicle together. It then points the vehicle back at that driver, adds one sample trip for
 * the driver and stores a default module configuration. Each step first looks for an existing
 * record and creates one only when the lookup finds none, so a repeated call reuses what is there.
 * Later steps depend on the refs from earlier ones, so the order cannot be changed.
 */
package net.obnevex.protos.veotaxi.service.impl.data;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiConfigModel;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiDriverQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiTripQuery;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiVehicleQuery;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiCoreFacade;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "VeoTaxi")
public class VeoTaxiDemoDataService implements Runnable {
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private AppIdentitiesModule identities;
    @Autowired
    @Lazy
    private VeoTaxiModule veoModule;
    @Autowired
    @Lazy
    private VeoTaxiCoreFacade veo;
    @Autowired
    @Lazy
    private AppUsersModule users;
    @Autowired
    @Lazy
    private AppSecurityService securityService;
    @Autowired
    @Lazy
    private AppImportService importService;

    /**
     * User, identity, vehicle, driver, trip and config are each reused when found and created
     * otherwise.
     */
    private void createDefaultDemoDriver() {
        AppUser user = users.findUserByName("driver").orNull();
        AppIdentity identity;
        if (user == null) {
            // A generated identity has its person names overwritten so they match the fixed demo
            // user names.
            identity = identities.generateRandomIdentity();
            user = new AppUser();
            user.setEnabled(true);
            identity.getPerson().setFirstName("Driver");
            identity.getPerson().setLastName("Of The System");
            user.setShortName("driver");
            user.setName("Driver Of The System");
            user.setFirstName("Driver");
            user.setLastName("Of The System");
            user.setLongName("Driver Of The System");
            if (user.getGroups() == null) {
                user.setGroups(new HashSet<>());
            }
            // findOrCreateUserGroup makes the "VeoTaxi.Driver" group if it does not exist yet, so
            // the demo user can be placed in it even before the group setup has run.
            user.getGroups().add(users.findOrCreateUserGroup("VeoTaxi.Driver").get().toRef());
            // The user is added first; the password and the identity link are then set against
            // that user's ref.
            users.addUser(user);
            securityService.updatePassword(user.toRef(), "driver");
            identity.setUser(user.toRef());
            identities.addIdentity(identity);
        } else {
            // For an existing user, the identity is taken from the identities whose user is this
            // one, and exactly one is expected.
            identity = NOptional.ofNamedSingleton(identities.findIdentitiesByQuery(new AppIdentityQuery().whereUser().includeLast(user.toRef())), "Driver Of The System").get();
            if (user.getGroups() == null) {
                user.setGroups(new HashSet<>());
            }
            // The group ref is added again for an existing user; the user's group set holds the
            // refs, so a ref that is already present is not added twice.
            user.getGroups().add(users.findOrCreateUserGroup("VeoTaxi.Driver").get().toRef());
            users.updateUser(user);
        }
        // The demo vehicle is matched by its name "Taxi 1234"; the first match is reused, and null
        // means none exists.
        VeoTaxiVehicle vehicle = NOptional.ofNamedFirst(veo.findVehiclesByQuery(new VeoTaxiVehicleQuery().whereName().is("Taxi 1234")), "vehicle").orNull();
        if (vehicle == null) {
            vehicle = new VeoTaxiVehicle();
            // The vehicle is placed at latitude 35.8245, longitude 10.6346 with a place label.
            vehicle.setCurrentPos(new GpsInfo(35.8245, 10.6346, "Sousse"));
            vehicle.setCurrentTime(Instant.now());
            vehicle.setLicenseNumber("1234");
            vehicle.setRegistrationNumber("111TU1245");
            vehicle.setName("Taxi 1234");
            veo.addVehicle(vehicle);
        }
        // The driver record is keyed by user, so one demo user maps to one driver record across
        // runs.
        VeoTaxiDriver driver = NOptional.ofNamedFirst(veo.findDriversByQuery(new VeoTaxiDriverQuery().whereUser().is(user.toRef())), "Driver").orNull();
        if (driver == null) {
            driver = new VeoTaxiDriver();
            driver.setUser(user.toRef());
            driver.setIdentity(identity.toRef());
            // The driver gets both a ref to the identity and a copy of the identity as a snapshot.
            driver.setIdentitySnapshot(identity);
            driver.setVehicle(vehicle.toRef());
            veo.addDriver(driver);
        }
        // The vehicle-to-driver back-link is set only when empty, so a vehicle already assigned to
        // a driver keeps that driver.
        if (vehicle.getDriver() == null) {
            vehicle.setDriver(driver.toRef());
            veo.updateVehicle(vehicle);
        }
        // A sample trip is added only when the driver has no trips at all.
        List<VeoTaxiTrip> driverTrips = veo.findTripsByQuery(new VeoTaxiTripQuery().whereDriver().is(driver.toRef()));
        if (driverTrips.isEmpty()) {
            VeoTaxiTrip t = new VeoTaxiTrip();
            t.setDriver(driver.toRef());
            t.setVehicle(vehicle.toRef());
            t.setStatus(VeoTaxiTripStatus.PASSENGER_REQUESTED);
            // The trip has no passenger and starts in the PASSENGER_REQUESTED status, with the
            // current position equal to the start point.
            t.setPassenger(null);
            t.setInitialAmount(BigDecimals.of(0.9));
            t.setCurrentPos(new GpsInfo(35.8609, 10.60313,"hammam sousse"));
            t.setFrom(new GpsInfo(35.8609, 10.60313,"hammam sousse"));
            t.setTo(new GpsInfo(35.8940, 10.5980,"kantaoui"));
            // The trip window spans now ±10 minutes; for example, at 12:00 it runs from 11:50 to
            // 12:10.
            t.setStartTime(Instant.now().minus(10, ChronoUnit.MINUTES));
            t.setEndTime(Instant.now().plus(10, ChronoUnit.MINUTES));
            veo.addTrip(t);
        }
        // Default invoice values (stamp 1.0, tax 0.19) and mail settings are written only when the
        // module has no stored config.
        VeoTaxiConfigModel veoTaxiConfigModel = veoModule.findModuleConfig();
        if (veoTaxiConfigModel == null) {
            veoTaxiConfigModel = new VeoTaxiConfigModel();
            veoTaxiConfigModel.setInvoiceStampValue(BigDecimals.of(1.0));
            veoTaxiConfigModel.setInvoiceTaxPercent(BigDecimals.of(0.19));
            veoTaxiConfigModel.setSenderEmail("sender@mail.example");
            veoTaxiConfigModel.setSenderPassword("<sender-password>");
            veoTaxiConfigModel.setReceiverEmail("receiver@mail.example");
            veoModule.updateModuleConfig(veoTaxiConfigModel);
        }
    }

    @Override
    public void run() {
    }

    /**
     * Gives the simple class name, "VeoTaxiDemoDataService", as the text form of this component.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }


}
