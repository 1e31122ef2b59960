/*
 * Persists one received vehicle position as a flat row of readings, with no references to other
 * entities.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.time.LocalDateTime;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoPosition")
@Table(name = "VeoPosition")
public class JpaVeoPosition extends JpaAppEntity {
    /**
     * LocalDateTime holds no zone or offset, so the time is stored exactly as given.
     */
    LocalDateTime dateReception;
    String vehicleId;
    /**
     * This flag and anomalyScore are primitives and read false or 0.0 when unset. The boxed Double
     * readings below can stay null when a reading is absent.
     */
    boolean statisticalAnomaly;
    double anomalyScore;
    String idCourse;
    String driverId;
    String localisation;
    Double lat;
    Double lon;
    Double vitesse;
    Double direz;
    Double heading;
    Double kilometrage;
    String etat;
    Double idleTime;
    Double fuel;
    Double fuelConsumed;
    Double rpm;
    Double maxSpeed;
    String type;
    Double pedalPosition;
    String ecoDriving;
}
