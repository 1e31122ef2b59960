/*
 * Light reference to a vehicle CO2 summary entity, built on AppEntityRef with an id, names, a
 * photo and a fixed type tag. All public constructors chain to the five-argument one. The of
 * factories map a null entity, a null ref or a blank id to null and otherwise build a new ref.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Summary;

public class VeoVehicleCo2SummaryRef extends AppEntityRef {
    protected VeoVehicleCo2SummaryRef() {
        super();
    }

    public VeoVehicleCo2SummaryRef(String id) {
        this(id, null);
    }

    public VeoVehicleCo2SummaryRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoVehicleCo2SummaryRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"VeoDriverCo2Summary");
    }

    public VeoVehicleCo2SummaryRef(VeoVehicleCo2Summary entity) {
        // Stringifies the entity's id. A null entity or a null id gives a ref whose id is null,
        // and the name stays unset.
        this(entity == null || entity.getId() == null ? null : String.valueOf(entity.getId()));
    }

    public VeoVehicleCo2SummaryRef(VeoVehicleCo2SummaryRef entity) {
        // Copies the id and the name only; the short name, long name and photo are dropped.
        this(entity == null ? null : entity.getId(), entity == null ? null : entity.getName());
    }

    public static VeoVehicleCo2SummaryRef of(String id) {
        // A blank id returns null rather than a ref with an empty id.
        return NBlankable.isBlank(id) ? null : new VeoVehicleCo2SummaryRef(id);
    }

    public static VeoVehicleCo2SummaryRef of(VeoVehicleCo2Summary entity) {
        if (entity == null) {
            return null;
        }
        return new VeoVehicleCo2SummaryRef(entity);
    }

    public static VeoVehicleCo2SummaryRef of(VeoVehicleCo2SummaryRef entity) {
        if (entity == null) {
            return null;
        }
        return new VeoVehicleCo2SummaryRef(entity);
    }
}
