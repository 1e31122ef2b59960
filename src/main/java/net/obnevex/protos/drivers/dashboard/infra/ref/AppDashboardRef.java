/*
 * Reference to an AppDashboard, tagged with the simple class name of the entity; the of factories
 * give null for a blank id or a null entity instead of an empty ref.
 */
package net.obnevex.protos.drivers.dashboard.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.drivers.dashboard.infra.entity.AppDashboard;

public class AppDashboardRef extends AppEntityRef {

    protected AppDashboardRef() {
    }

    /**
     * Only the id is set; the name, short and long names and the photo stay null.
     */
    public AppDashboardRef(String id) {
        this(id, null, null, null, null);
    }

    public AppDashboardRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, AppDashboard.class.getSimpleName());
    }

    public AppDashboardRef(AppDashboard entity) {
        super(entity, AppDashboard.class.getSimpleName());
    }

    /**
     * A blank id gives null, so callers must handle a missing ref.
     */
    public static AppDashboardRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppDashboardRef(id);
    }

    public static AppDashboardRef of(AppDashboard entity) {
        return entity == null ? null : new AppDashboardRef(entity);
    }
}
