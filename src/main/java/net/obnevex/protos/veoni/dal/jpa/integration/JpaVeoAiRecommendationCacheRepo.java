/*
 * Provides the primary Spring JPA repository for AI recommendation cache entities: it hands the
 * entity, reference, query and JPA classes to the shared base, and queryBuilder narrows each query
 * built through it by vehicle id.
 */
package net.obnevex.protos.veoni.dal.jpa.integration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.integration.VeoAiRecommendationCacheRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoAiRecommendationCache;
import net.obnevex.protos.veoni.infra.entity.integration.VeoAiRecommendationCache;
import net.obnevex.protos.veoni.infra.query.VeoAiRecommendationCacheQuery;
import net.obnevex.protos.veoni.infra.ref.VeoAiRecommendationCacheRef;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Repository
@Primary
public class JpaVeoAiRecommendationCacheRepo
        extends JpaAppEntityRepoBase<VeoAiRecommendationCache, VeoAiRecommendationCacheRef, VeoAiRecommendationCacheQuery, JpaVeoAiRecommendationCache>
        implements VeoAiRecommendationCacheRepo {
    /**
     * ConcurrentHashMap rejects null keys and null values, so every entry put here needs both
     * non-null.
     */
    private final Map<String, VeoAiRecommendationCache> cacheMap = new ConcurrentHashMap<>();

    public JpaVeoAiRecommendationCacheRepo() {
        super(VeoAiRecommendationCache.class,
                VeoAiRecommendationCacheRef.class,
                VeoAiRecommendationCacheQuery.class,JpaVeoAiRecommendationCache.class);

    }

    @Override
    public JpaQueryBuilder<VeoAiRecommendationCache, VeoAiRecommendationCacheRef, VeoAiRecommendationCacheQuery, JpaVeoAiRecommendationCache> queryBuilder(VeoAiRecommendationCacheQuery q) {
        // A null query is replaced by an empty one, so callers may pass null and
        // q.whereIdVehicle() below is never called on null.
        if (q == null) {
            q = new VeoAiRecommendationCacheQuery();
        }
        // Chains a string selector on the vehicleId property onto the builder the base made from
        // the same q.
        return super.queryBuilder(q)
                .whereStringQuerySelector("vehicleId", q.whereIdVehicle());
    }
}
