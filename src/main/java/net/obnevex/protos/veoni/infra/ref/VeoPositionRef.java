/*
 * Light reference to a position entity, built on AppEntityRef with an id, names, a photo and a
 * fixed type tag. The string constructors chain to the five-argument one, and the copy constructor
 * hands the source to the parent. The of factories return null on null input or a blank id.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;

public class VeoPositionRef extends AppEntityRef {
    protected VeoPositionRef() {
        super();
    }

    public VeoPositionRef(String id) {
        this(id, null);
    }

    public VeoPositionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoPositionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"VeoPositionRef");
    }

    public VeoPositionRef(VeoPositionRef entity) {
        // The parent constructor does the copying, under the same tag as the string constructors.
        super(entity,"VeoPositionRef");
    }

    public static VeoPositionRef of(String id) {
        // A blank id yields null rather than a ref.
        return NBlankable.isBlank(id) ? null : new VeoPositionRef(id);
    }

    public static VeoPositionRef of(VeoPositionRef entity) {
        if (entity == null) {
            return null;
        }
        return new VeoPositionRef(entity);
    }

    /**
     * Routes the entity's id through of(String), so a null entity and a blank id both give null.
     */
    public static VeoPositionRef of(VeoPosition entity) {
        if (entity == null) {
            return null;
        }
        return VeoPositionRef.of(entity.getId());
    }
}
