/*
 * Declares a persistent entity that holds, per vehicle id, a recommendation string, the double
 * co2KgAuMomentDuCalcul and the genereLe timestamp, and converts itself to a reference object.
 */
package net.obnevex.protos.veoni.infra.entity.integration;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoAiRecommendationCacheRef;

/**
 * Lombok equality compares only fields declared here, not inherited AppEntity state.
 */
@Data
@Builder
@NoArgsConstructor
@AppPersistentEntity(module = "FleetViewManager")
@AllArgsConstructor
public class VeoAiRecommendationCache extends AppEntity {
    private String id;
    private String vehicleId;
    private String recommandation;
    /**
     * Being a primitive double, this field reads 0.0 when the no-args constructor or the builder
     * leaves it unset, never null.
     */
    private double co2KgAuMomentDuCalcul;
    private LocalDateTime genereLe;

    @Override
    public VeoAiRecommendationCacheRef toRef() {
        // Hands the whole entity to the reference factory rather than single fields.
        return VeoAiRecommendationCacheRef.of(this);
    }
}
