/*
 * Defines the shared notification module name; the private constructor blocks outside
 * instantiation.
 */
package net.obnevex.protos.notifications.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public class AppNotificationModuleId {
    public static final String NAME = "Notification";

    private AppNotificationModuleId() {
    }
}
