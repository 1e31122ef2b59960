/*
 * Declares the tracker service contract. It covers reading and saving the module configuration,
 * and adding, updating, removing and finding tracker clicks by id, ref or query. It also covers
 * image lookup, recording a click from a DTO, and building a link.
 */
package net.obnevex.protos.tracker.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.tracker.infra.entity.TrackerClick;
import net.obnevex.protos.tracker.infra.model.TrackerClickDto;
import net.obnevex.protos.tracker.infra.model.TrackerConfigModel;
import net.obnevex.protos.tracker.infra.model.TrackerLinkDto;
import net.obnevex.protos.tracker.infra.query.TrackerClickQuery;
import net.obnevex.protos.tracker.infra.ref.TrackerClickRef;

public interface TrackerModule {

    TrackerConfigModel updateModuleConfig(TrackerConfigModel configModel);

    TrackerConfigModel findModuleConfig();

    TrackerClick addTrackerClick(TrackerClick trackerClick);

    TrackerClick updateTrackerClick(TrackerClick trackerClick);

    /**
     * Removes a single click, with the RemoveStrategy choosing how; the batch form below takes no
     * strategy.
     */
    boolean removeTrackerClick(String id, RemoveStrategy mode);

    Map<String, Boolean> removeTrackerClicks(String[] ids);

    /**
     * The lookups return NOptional, so a missing click comes back as an empty result that callers
     * must check.
     */
    net.obnevex.nuts.util.NOptional<TrackerClickRef> findTrackerClickRefById(String id);

    net.obnevex.nuts.util.NOptional<TrackerClick> findTrackerClickById(String id);

    net.obnevex.nuts.util.NOptional<TrackerClick> findTrackerClickByRef(TrackerClickRef ref);

    List<TrackerClickRef> findTrackerClickRefsByQuery(TrackerClickQuery query);

    List<TrackerClick> findTrackerClicksByQuery(TrackerClickQuery query);

    AppPaginated<TrackerClick> findPaginatedTrackerClicksByQuery(TrackerClickQuery query);

    byte[] getImage(String id);

    TrackerClick click(TrackerClickDto trackerClickDto);

    /**
     * TrackerModuleDynamicCallService reaches this through its tracker.createLink endpoint.
     */
    String createLink(TrackerLinkDto linkDto);
}
