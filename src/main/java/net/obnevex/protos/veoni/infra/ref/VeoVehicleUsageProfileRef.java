/*
 * Light reference to a vehicle usage profile, built on AppEntityRef with an id, names, a photo and
 * a fixed type tag. The string and entity constructors chain to the five-argument one, while the
 * copy constructor hands the source ref to the parent with the same tag. The of factories return
 * null on null input or a blank id.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleUsageProfile;

public class VeoVehicleUsageProfileRef extends AppEntityRef {

    protected VeoVehicleUsageProfileRef() {
        super();
    }

    public VeoVehicleUsageProfileRef(String id) {
        this(id, null);
    }

    public VeoVehicleUsageProfileRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoVehicleUsageProfileRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"VeoVehicleUsageProfileRef");
    }

    public VeoVehicleUsageProfileRef(VeoVehicleUsageProfileRef entity) {
        // The parent constructor does the copying, under the same tag as the string constructors.
        super(entity,"VeoVehicleUsageProfileRef");
    }

    public VeoVehicleUsageProfileRef(VeoVehicleUsageProfile entity) {
        // Keeps the entity's name as well as its id, taking the id as it is without conversion. A
        // null entity gives a ref with a null id and name.
        this(entity == null ? null : entity.getId(), entity == null ? null : entity.getName());
    }

    public static VeoVehicleUsageProfileRef of(String id) {
        // A blank id returns null instead of a ref.
        return NBlankable.isBlank(id) ? null : new VeoVehicleUsageProfileRef(id);
    }

    public static VeoVehicleUsageProfileRef of(VeoVehicleUsageProfileRef entity) {
        if (entity == null) {
            return null;
        }
        return new VeoVehicleUsageProfileRef(entity);
    }

    public static VeoVehicleUsageProfileRef of(VeoVehicleUsageProfile entity) {
        // A null entity returns null here, so the constructor's own null handling is not reached
        // through this path.
        if (entity == null) {
            return null;
        }
        return new VeoVehicleUsageProfileRef(entity);
    }
}
