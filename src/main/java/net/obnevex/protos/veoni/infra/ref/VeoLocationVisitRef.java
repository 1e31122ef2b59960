/*
 * Light reference to a location visit, built on AppEntityRef with an id, names, a photo and a
 * fixed type tag. The string constructors chain to the five-argument one, and the copy constructor
 * passes the source ref to the parent with the same tag. The of factories return null for null
 * input.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.integration.VeoLocationVisit;

public class VeoLocationVisitRef extends AppEntityRef {
    protected VeoLocationVisitRef() {
        super();
    }

    public VeoLocationVisitRef(String id) {
        this(id, null);
    }

    public VeoLocationVisitRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoLocationVisitRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"VeoLocationVisitRef");
    }

    /**
     * The parent constructor copies from the given ref, under the same tag that the string
     * constructors use.
     */
    public VeoLocationVisitRef(VeoLocationVisitRef entity) {
        super(entity,"VeoLocationVisitRef");
    }

    /**
     * A blank id returns null instead of a ref.
     */
    public static VeoLocationVisitRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoLocationVisitRef(id);
    }

    public static VeoLocationVisitRef of(VeoLocationVisitRef entity) {
        if (entity == null) {
            return null;
        }
        return new VeoLocationVisitRef(entity);
    }

    /**
     * The ref is built from the visit's own id. A null visit gives
     * null.
     */
    public static VeoLocationVisitRef of(VeoLocationVisit entity) {
        if (entity == null) {
            return null;
        }
        // Goes through of(String), so a blank visit id also returns null.
        return VeoLocationVisitRef.of(entity.getId());
    }
}
