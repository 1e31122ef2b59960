/*
 * Checks two rules of the vehicle business beans taken from the test application context: how
 * registration numbers are normalized, and the path produced for a vehicle that has no stored
 * positions, which is read inside an admin session.
 */
package net.obnevex.protos.vehicles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.vehicles.infra.model.AvlLatLng;
import net.obnevex.protos.vehicles.infra.model.AvlPathRequest;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.vehicles.service.impl.business.AvlPositionBusiness;
import net.obnevex.protos.vehicles.service.impl.business.AvlVehicleBusiness;

import org.junit.jupiter.api.Test;

/**
 * The rules of the Vehicles business classes: registration numbers are normalized, and a path
 * with no stored position is generated, one point per 30 seconds of the window.
 */
class AvlVehiclesRulesTest {

    @Test
    void registrationNumbers() {
        AvlVehicleBusiness b = TestApp.context().getBean(AvlVehicleBusiness.class);
        // Surrounding blanks are dropped, letters are upper-cased and each inner space becomes a
        // dash.
        assertEquals("AB-12-CD", b.formatRegistrationNumber(" ab 12 cd "));
        // Each space maps to its own dash, so two spaces give two dashes rather than one.
        assertEquals("AB--12", b.formatRegistrationNumber("ab  12"));
        // Blank input and null both give null rather than an empty number.
        assertNull(b.formatRegistrationNumber("   "));
        assertNull(b.formatRegistrationNumber(null));
    }

    @Test
    void pathsWithoutStoredPositions() {
        AvlPathRequest r = new AvlPathRequest();
        // A random id ensures no stored position exists for this vehicle, so the path must be
        // generated.
        r.setVehicle(new AvlVehicleRef("missing" + UUID.randomUUID()));
        r.setLowerBound(Instant.parse("2026-01-01T00:00:00Z"));
        r.setUpperBound(Instant.parse("2026-01-01T00:05:00Z"));
        List<AvlLatLng> path = TestApp.asAdmin(() -> TestApp.context().getBean(AvlPositionBusiness.class).findPositionWithRequest(r));
        // The window is five minutes, 300 seconds, and one point per 30 seconds gives 300 / 30 =
        // 10 points.
        assertEquals(10, path.size());
        assertEquals(33.8869, path.get(0).getLat(), 1e-9);
        assertEquals(9.5375 - 3.0, path.get(0).getLng(), 1e-9);
    }
}
