/*
 * Persists one distance and CO2 row per vehicle, date and driver, queried under the entity name
 * VeoDailyCo2Result. Lombok-generated equality includes superclass fields.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Entity;

import java.time.LocalDate;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "VeoDailyCo2Result")
@ForModule("FleetViewManager")
public class JpaVeoDailyCo2Result extends JpaAppEntity {
    String vehicleId;
    /**
     * LocalDate has no time of day, so each row covers a whole calendar date.
     */
    LocalDate date;
    String driverId;
    double distanceKm;
    double co2Kg;
}
