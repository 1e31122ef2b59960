/*
 * Declares the data-access contract for VeoAiRecommendationCache records, tying the entity,
 * reference and query types to AppEntityRepo without adding methods.
 */
package net.obnevex.protos.veoni.dal.api.integration;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoAiRecommendationCache;
import net.obnevex.protos.veoni.infra.query.VeoAiRecommendationCacheQuery;
import net.obnevex.protos.veoni.infra.ref.VeoAiRecommendationCacheRef;

import org.springframework.stereotype.Repository;

/**
 * Spring stereotype marking the interface as a repository component.
 */
@Repository
public interface VeoAiRecommendationCacheRepo
        extends AppEntityRepo<VeoAiRecommendationCache, VeoAiRecommendationCacheRef, VeoAiRecommendationCacheQuery> {
}
