package net.obnevex.protos.vehicles;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleModel;
import net.obnevex.protos.vehicles.infra.model.AvlVehicleStatus;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.vehicles.service.impl.entity.AvlVehicleService;

import org.junit.jupiter.api.Test;

/**
 * The Vehicles module has no controller: its job is the module's calls on the started program,
 * vehicles added with a model, found by registration number, updated and refused when repeated.
 */
class AvlVehiclesJobsTest {

    @Test
    void vehicles() {
        AvlVehiclesModule m = TestApp.context().getBean(AvlVehiclesModule.class);
        String n = "v" + UUID.randomUUID().toString().substring(0, 8);
        AvlVehicleManufacturer maker = asAdmin(() -> m.findOrCreateVehicleManufacturer(n)).get();
        AvlVehicleModel model = new AvlVehicleModel();
        model.setName(n);
        model.setManufacturer(maker.toRef());
        asAdmin(() -> m.addVehicleModel(model));
        AvlVehicle v = new AvlVehicle();
        v.setRegistrationNumber(" tu " + n + " ");
        v.setModel(model.toRef());
        asAdmin(() -> m.addVehicle(v));
        String number = "TU-" + n.toUpperCase();
        AvlVehicle found = asAdmin(() -> m.findVehicleByQuery(new AvlVehicleQuery().whereRegistrationNumber().is("tu " + n))).get();
        assertEquals(v.getId(), found.getId());
        assertEquals(number, found.getName());
        assertEquals(maker.getId(), found.getManufacturer().getId());
        assertFalse(asAdmin(() -> m.findOrCreateVehicleByRegistrationNumber(number)).get().isNew());
        found.setStatus(AvlVehicleStatus.STOPPED);
        asAdmin(() -> TestApp.context().getBean(AvlVehicleService.class).updateVehicle(found));
        assertEquals(AvlVehicleStatus.STOPPED, asAdmin(() -> m.findVehiclesByQuery(new AvlVehicleQuery().whereRegistrationNumber().is(number))).get(0).getStatus());
        assertEquals(1, asAdmin(() -> m.updateVehicleFields(new AvlVehicleQuery().whereRegistrationNumber().is(number), Map.of("status", "CIRCULATING"))));
        assertEquals(AvlVehicleStatus.CIRCULATING, asAdmin(() -> m.findVehicleByRef(found.toRef())).get().getStatus());
        AvlVehicle again = new AvlVehicle();
        again.setRegistrationNumber(number);
        assertThrows(IllegalArgumentException.class, () -> asAdmin(() -> m.addVehicle(again)));
        AvlVehicle other = new AvlVehicle();
        other.setRegistrationNumber(number + "B");
        asAdmin(() -> m.addVehicle(other));
        other.setRegistrationNumber(number);
        assertThrows(IllegalArgumentException.class, () -> asAdmin(() -> TestApp.context().getBean(AvlVehicleService.class).updateVehicle(other)));
        assertTrue(asAdmin(() -> m.findOrCreateVehicleByRegistrationNumber("  ")).isEmpty());
    }
}
