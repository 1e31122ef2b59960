/*
 * Light reference to a driver CO2 result entity. The string-based constructors chain to the
 * five-argument one, while the entity constructor gives the entity straight to AppEntityRef. Both
 * paths pass the same type tag.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Result;

public class VeoDriverCo2ResultRef extends AppEntityRef {
    protected VeoDriverCo2ResultRef() {
        super();
    }

    public VeoDriverCo2ResultRef(String id) {
        this(id, null);
    }

    public VeoDriverCo2ResultRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoDriverCo2ResultRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"VeoDriverCo2ResultRef");
    }

    /**
     * The parent constructor decides how the entity's id and name are read; this class offers no
     * copy from another ref.
     */
    public VeoDriverCo2ResultRef(VeoDriverCo2Result entity) {
        super(entity,"VeoDriverCo2ResultRef");
    }

    /**
     * A blank id returns null instead of a ref.
     */
    public static VeoDriverCo2ResultRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoDriverCo2ResultRef(id);
    }

    /**
     * A null entity returns null before the constructor is reached.
     */
    public static VeoDriverCo2ResultRef of(VeoDriverCo2Result entity) {
        if (entity == null) {
            return null;
        }
        return new VeoDriverCo2ResultRef(entity);
    }
}
