/*
 * Persistent record of one timestamped vehicle reading, registered for the FleetViewManager module
 * and extending AppEntity; Lombok @Data generates its accessors, equals, hashCode and toString
 * from the fields. Measured values are boxed Double, so a missing reading stays null instead of
 * becoming zero.
 */
package net.obnevex.protos.veoni.infra.entity.integration;

import java.time.LocalDateTime;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoPositionRef;

@Data
@AppPersistentEntity(module = "FleetViewManager")
public class VeoPosition extends AppEntity {

    // =========================
    // 1. IDENTITÉ & TEMPS
    // =========================
    private LocalDateTime dateReception;

    private String vehicleId;   // idvéhicule

    /**
     * These primitives default to false and 0.0, so a record that was never scored reads as not
     * anomalous rather than unknown.
     */
    private boolean statisticalAnomaly = false;
    private double anomalyScore = 0.0;

    // =========================
    // 2. CONTEXTE OPÉRATIONNEL
    // =========================
    private String idCourse;      // idvoyage
    private String driverId;

    // =========================
    // 3. GÉOLOCALISATION
    // =========================
    private String localisation;

    /**
     * Boxed, so absent coordinates remain null; unboxing them without a check throws
     * NullPointerException.
     */
    private Double lat;
    private Double lon;

    // =========================
    // 4. CINÉMATIQUE
    // =========================
    private Double vitesse;
    private Double direz;
    private Double heading;

    // =========================
    // 5. ÉTAT GLOBAL
    // =========================
    private Double kilometrage;
    private String etat;

    // =========================
    // 6. ENGINE & ÉNERGIE
    // =========================
    private Double idleTime;
    private Double fuel;
    private Double fuelConsumed;
    private Double rpm;

    // =========================
    // 7. MODE CONDUITE
    // =========================
    private Double maxSpeed;
    private String type;
    private Double pedalPosition;

    @Override
    public VeoPositionRef toRef() {
        return VeoPositionRef.of(this);
    }

    private String ecoDriving;
}
