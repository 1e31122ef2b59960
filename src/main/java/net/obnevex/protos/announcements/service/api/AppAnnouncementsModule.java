/*
 * Declares the operations a module offers over announcements: adding, updating and removing them,
 * looking them up singly or by query, and reading or replacing the module's configuration model.
 */
package net.obnevex.protos.announcements.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.announcements.infra.entity.AppAnnouncement;
import net.obnevex.protos.announcements.infra.model.AppAnnouncementsConfigModel;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementQuery;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;

public interface AppAnnouncementsModule {

    AppAnnouncement addAnnouncement(AppAnnouncement item);

    AppAnnouncement updateAnnouncement(AppAnnouncement item);

    /**
     * Single removal takes a RemoveStrategy argument on each call and reports its outcome as one
     * boolean.
     */
    boolean removeAnnouncement(String id, RemoveStrategy strategy);

    /**
     * Bulk removal takes no strategy and reports per-item outcomes as a map from String keys to
     * Boolean values.
     */
    Map<String, Boolean> removeAnnouncements(String[] ids);

    /**
     * Single lookups return NOptional, so absence is expressed in the result type.
     */
    NOptional<AppAnnouncementRef> findAnnouncementRefByName(String ref);

    NOptional<AppAnnouncementRef> findAnnouncementRefById(String id);

    NOptional<AppAnnouncement> findAnnouncementById(String id);

    NOptional<AppAnnouncement> findAnnouncementByRef(AppAnnouncementRef ref);

    NOptional<AppAnnouncement> findAnnouncementByName(String name);

    /**
     * All three query forms take the same AppAnnouncementQuery. They return refs, full entities,
     * or an AppPaginated wrapper.
     */
    List<AppAnnouncementRef> findAnnouncementRefsByQuery(AppAnnouncementQuery query);

    List<AppAnnouncement> findAnnouncementsByQuery(AppAnnouncementQuery query);

    AppPaginated<AppAnnouncement> findPaginatedAnnouncementsByQuery(AppAnnouncementQuery query);

    /**
     * The update returns an AppAnnouncementsConfigModel rather than void, the same type
     * findModuleConfig returns.
     */
    AppAnnouncementsConfigModel updateModuleConfig(AppAnnouncementsConfigModel config);

    AppAnnouncementsConfigModel findModuleConfig();

}
