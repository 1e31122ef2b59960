/*
 * Holds the announcement module's name for annotations on its classes.
 */
package net.obnevex.protos.announcements.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppAnnouncementsModuleId {
    /**
     * Private, so it is never instantiated.
     */
    private AppAnnouncementsModuleId() {
    }

    public static final String NAME = "Announcements";
}
