/*
 * Light reference to a cached AI recommendation entity, holding an id, display names, a photo and
 * a fixed type tag passed to AppEntityRef. Every public constructor funnels into the five-argument
 * one, so the tag is set the same way whatever the source. The static of methods wrap the
 * constructors and return null for a null entity, a null ref or a blank id instead of building an
 * empty reference.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.integration.VeoAiRecommendationCache;

public class VeoAiRecommendationCacheRef extends AppEntityRef {
    protected VeoAiRecommendationCacheRef() {
        super();
    }

    public VeoAiRecommendationCacheRef(String id) {
        this(id, null);
    }

    public VeoAiRecommendationCacheRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoAiRecommendationCacheRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ai_recommendation_cache");
    }

    /**
     * Turns the entity's id into a string. A null entity or a null id gives a ref whose id is
     * null, and no name is carried over.
     */
    public VeoAiRecommendationCacheRef(VeoAiRecommendationCache entity) {
        this(entity == null || entity.getId() == null ? null : String.valueOf(entity.getId()));
    }

    /**
     * Copies only the id and the name; the source's short name, long name and photo are dropped.
     */
    public VeoAiRecommendationCacheRef(VeoAiRecommendationCacheRef entity) {
        this(entity == null ? null : entity.getId(), entity == null ? null : entity.getName());
    }

    /**
     * A blank id gives null rather than a ref with an empty id.
     */
    public static VeoAiRecommendationCacheRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoAiRecommendationCacheRef(id);
    }

    public static VeoAiRecommendationCacheRef of(VeoAiRecommendationCache entity) {
        if (entity == null) {
            return null;
        }
        return new VeoAiRecommendationCacheRef(entity);
    }

    public static VeoAiRecommendationCacheRef of(VeoAiRecommendationCacheRef entity) {
        if (entity == null) {
            return null;
        }
        return new VeoAiRecommendationCacheRef(entity);
    }
}
