/*
 * Exposes the Announcements module by handing each announcement call to the injected
 * AppAnnouncementService and each configuration call to AppAnnouncementsConfigModuleService,
 * returning their results unchanged. Its only state is those two services, so validation, lookup
 * and persistence rules come from them.
 */
package net.obnevex.protos.announcements.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.announcements.infra.entity.AppAnnouncement;
import net.obnevex.protos.announcements.infra.model.AppAnnouncementsConfigModel;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementQuery;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementRef;
import net.obnevex.protos.announcements.service.api.AppAnnouncementsModule;
import net.obnevex.protos.announcements.service.impl.entity.AppAnnouncementService;
import net.obnevex.protos.announcements.service.impl.entity.AppAnnouncementsConfigModuleService;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(name = "Announcements", moduleType = AppModuleType.MAIN)
@PulledUp
public class AppAnnouncementsModuleImpl implements AppAnnouncementsModule {
    /**
     * Handles announcement storage and lookups, adding and updating through its repo with trace.
     */
    @Autowired
    private AppAnnouncementService cms;
    /**
     * Stores the module config as the settings value "config" under "Announcements".
     */
    @Autowired
    private AppAnnouncementsConfigModuleService configModuleService;

    public AppAnnouncement addAnnouncement(final AppAnnouncement value) {
        return cms.addAnnouncement(value);
    }

    public AppAnnouncement updateAnnouncement(final AppAnnouncement value) {
        return cms.updateAnnouncement(value);
    }

    /**
     * The id is resolved with findAnnouncementById(id).get() before removal, so a blank or unknown
     * id fails there and nothing is removed.
     */
    public boolean removeAnnouncement(final String id, final RemoveStrategy removeStrategy) {
        return cms.removeAnnouncement(id, removeStrategy);
    }

    /**
     * Every id is looked up before any is removed, then each is removed with
     * RemoveStrategy.DEFAULT; for ids {"a","b"} with "b" unknown, the lookup of "b" fails and "a"
     * stays. Results keep input order.
     */
    public Map<String, Boolean> removeAnnouncements(final String[] ids) {
        return cms.removeAnnouncements(ids);
    }

    public NOptional<AppAnnouncementRef> findAnnouncementRefByName(final String name) {
        return cms.findAnnouncementRefByName(name);
    }

    public NOptional<AppAnnouncementRef> findAnnouncementRefById(final String id) {
        return cms.findAnnouncementRefById(id);
    }

    public NOptional<AppAnnouncement> findAnnouncementById(final String id) {
        return cms.findAnnouncementById(id);
    }

    /**
     * A blank ref gives an empty result with a missing-id message; otherwise the lookup uses the
     * ref's id.
     */
    public NOptional<AppAnnouncement> findAnnouncementByRef(final AppAnnouncementRef ref) {
        return cms.findAnnouncementByRef(ref);
    }

    /**
     * Queries by name and expects one match through NOptional.ofNamedSingleton, labelled
     * "announcement " plus the name.
     */
    public NOptional<AppAnnouncement> findAnnouncementByName(final String name) {
        return cms.findAnnouncementByName(name);
    }

    public List<AppAnnouncementRef> findAnnouncementRefsByQuery(final AppAnnouncementQuery query) {
        return cms.findAnnouncementRefsByQuery(query);
    }

    public List<AppAnnouncement> findAnnouncementsByQuery(final AppAnnouncementQuery query) {
        return cms.findAnnouncementsByQuery(query);
    }

    public AppPaginated<AppAnnouncement> findPaginatedAnnouncementsByQuery(final AppAnnouncementQuery query) {
        return cms.findPaginatedAnnouncementsByQuery(query);
    }

    /**
     * Returns the same object that was stored.
     */
    public AppAnnouncementsConfigModel updateModuleConfig(final AppAnnouncementsConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    public AppAnnouncementsConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }
}
