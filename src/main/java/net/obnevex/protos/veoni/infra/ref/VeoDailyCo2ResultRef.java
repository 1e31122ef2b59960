/*
 * Light reference to a daily CO2 result entity, built on AppEntityRef with an id, names, a photo
 * and a fixed type tag. All public constructors chain down to the five-argument one. The of
 * factories return null on null input or a blank id, so callers can test for null instead of
 * inspecting the id.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDailyCo2Result;

public class VeoDailyCo2ResultRef extends AppEntityRef {
    protected VeoDailyCo2ResultRef() {
        super();
    }

    public VeoDailyCo2ResultRef(String id) {
        this(id, null);
    }

    public VeoDailyCo2ResultRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoDailyCo2ResultRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ai_recommendation_cache");
    }

    /**
     * Stringifies the entity's id. A null entity or a null id yields a ref whose id is null, and
     * the name stays unset.
     */
    public VeoDailyCo2ResultRef(VeoDailyCo2Result entity) {
        this(entity == null || entity.getId() == null ? null : String.valueOf(entity.getId()));
    }

    /**
     * Keeps only the id and the name of the source; the other display fields are not copied.
     */
    public VeoDailyCo2ResultRef(VeoDailyCo2ResultRef entity) {
        this(entity == null ? null : entity.getId(), entity == null ? null : entity.getName());
    }

    /**
     * A blank id returns null, so no ref is built with an empty id.
     */
    public static VeoDailyCo2ResultRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoDailyCo2ResultRef(id);
    }

    public static VeoDailyCo2ResultRef of(VeoDailyCo2Result entity) {
        if (entity == null) {
            return null;
        }
        return new VeoDailyCo2ResultRef(entity);
    }

    public static VeoDailyCo2ResultRef of(VeoDailyCo2ResultRef entity) {
        if (entity == null) {
            return null;
        }
        return new VeoDailyCo2ResultRef(entity);
    }
}
