/*
 * JPA entity for a vehicle's usage profile, holding its driving and stop times in minutes and a
 * list of location visits.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoVehicleUsageProfile")
public class JpaVeoVehicleUsageProfile extends JpaAppEntity {
    private String VehicleId;
    private double drivingTimeMinutes;
    private double stopTimeMinutes;
    /**
     * CascadeType.ALL applies every persist, merge or remove of the profile to each visit in this
     * list as well.
     */
    @OneToMany(cascade = CascadeType.ALL)
    private List<JpaVeoLocationVisit> topLocalisations;
}
