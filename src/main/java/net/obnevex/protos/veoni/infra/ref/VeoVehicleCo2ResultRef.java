/*
 * Light reference to a vehicle CO2 result entity. The string constructors chain to the
 * five-argument one, while the entity constructor gives the entity straight to AppEntityRef. Both
 * paths pass the same type tag.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result;

public class VeoVehicleCo2ResultRef extends AppEntityRef {
    protected VeoVehicleCo2ResultRef() {
        super();
    }

    public VeoVehicleCo2ResultRef(String id) {
        this(id, null);
    }

    public VeoVehicleCo2ResultRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoVehicleCo2ResultRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"VeoVehicleCo2ResultRef");
    }

    public VeoVehicleCo2ResultRef(VeoVehicleCo2Result entity) {
        // The parent constructor reads the id and name from the entity; this class has no copy
        // constructor from another ref.
        super(entity,"VeoVehicleCo2ResultRef");
    }

    public static VeoVehicleCo2ResultRef of(String id) {
        // A blank id returns null instead of a ref.
        return NBlankable.isBlank(id) ? null : new VeoVehicleCo2ResultRef(id);
    }

    public static VeoVehicleCo2ResultRef of(VeoVehicleCo2Result entity) {
        // A null entity returns null before any constructor runs.
        if (entity == null) {
            return null;
        }
        return new VeoVehicleCo2ResultRef(entity);
    }
}
