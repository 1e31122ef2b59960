/*
 * Typed reference to a tracker box that tags every instance with the type name "VeoTrackerBox" and
 * offers factories that return null instead of an empty reference.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;

public class VeoTrackerBoxRef extends AppEntityRef {

    protected VeoTrackerBoxRef() {
        super();
    }

    public VeoTrackerBoxRef(String id) {
        // The id-only and id-plus-name forms delegate to the full constructor and leave the other
        // fields null.
        this(id, null, null, null, null);
    }

    public VeoTrackerBoxRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoTrackerBoxRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoTrackerBox");
    }

    public VeoTrackerBoxRef(VeoTrackerBox entity) {
        super(entity, "VeoTrackerBox");
    }

    public static VeoTrackerBoxRef of(String id) {
        // A blank id, as judged by NBlankable, yields null rather than a reference.
        return NBlankable.isBlank(id) ? null : new VeoTrackerBoxRef(id);
    }

    public static VeoTrackerBoxRef of(VeoTrackerBox entity) {
        // A null entity likewise yields null.
        if (entity == null) {
            return null;
        }
        return new VeoTrackerBoxRef(entity);
    }
}
