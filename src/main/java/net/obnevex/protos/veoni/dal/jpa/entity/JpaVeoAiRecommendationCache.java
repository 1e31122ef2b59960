/*
 * Persists one cached recommendation text per vehicle id, with a CO2 figure and a generation
 * timestamp, under the JPQL entity name VeoAiRecommendationCache. Lombok supplies accessors, and
 * its equals/hashCode also compares inherited JpaAppEntity state.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;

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
@Entity(name = "VeoAiRecommendationCache")
@ForModule("FleetViewManager")
public class JpaVeoAiRecommendationCache extends JpaAppEntity {
    String vehicleId;
    /**
     * The text column definition lets the recommendation exceed the bounded length a plain String
     * column gets by default.
     */
    @Column(columnDefinition = "text")
    String recommandation;
    double co2KgAuMomentDuCalcul;
    LocalDateTime genereLe;
}
