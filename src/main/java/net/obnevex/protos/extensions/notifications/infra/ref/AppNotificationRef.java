/*
 * Refers to an AppNotification entity by id, with optional name, short name, long name and photo.
 * Each constructor with arguments passes the fixed type name "AppNotification" to AppEntityRef.
 * The static of factories return null instead of a reference when given no usable input.
 */
package net.obnevex.protos.extensions.notifications.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;

@ForModule("Core")
@TypeScriptModel
public class AppNotificationRef extends AppEntityRef {

    /**
     * Calls the superclass's no-argument constructor, so the type name is not passed here as it is
     * in the other constructors.
     */
    protected AppNotificationRef() {
    }

    public AppNotificationRef(String id) {
        // Fills the missing name, short name, long name and photo with null and delegates to the
        // five-argument constructor.
        this(id, null, null, null, null);
    }

    public AppNotificationRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppNotificationRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppNotification");
    }

    public AppNotificationRef(WithId entity) {
        super(entity, "AppNotification");
    }

    public AppNotificationRef(AppNotificationBase entity) {
        super(entity, "AppNotification");
    }

    public static AppNotificationRef of(String id) {
        // A blank id, as judged by NBlankable, gives null rather than a reference with no id.
        return NBlankable.isBlank(id) ? null : new AppNotificationRef(id);
    }

    public static AppNotificationRef of(WithId id) {
        return NBlankable.isBlank(id) ? null : new AppNotificationRef(id);
    }

    public static AppNotificationRef of(AppNotificationBase entity) {
        // Only null is checked here, with no blank test, so any non-null entity produces a
        // reference.
        if (entity == null) {
            return null;
        }
        return new AppNotificationRef(entity);
    }
}
