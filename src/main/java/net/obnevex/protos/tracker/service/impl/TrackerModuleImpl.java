package net.obnevex.protos.tracker.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppCustomPermission;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.tracker.infra.entity.TrackerClick;
import net.obnevex.protos.tracker.infra.model.TrackerClickDto;
import net.obnevex.protos.tracker.infra.model.TrackerConfigModel;
import net.obnevex.protos.tracker.infra.model.TrackerLinkDto;
import net.obnevex.protos.tracker.infra.query.TrackerClickQuery;
import net.obnevex.protos.tracker.infra.ref.TrackerClickRef;
import net.obnevex.protos.tracker.service.api.TrackerModule;
import net.obnevex.protos.tracker.service.impl.business.TrackerClickBusiness;
import net.obnevex.protos.tracker.service.impl.entity.TrackerClickService;
import net.obnevex.protos.tracker.service.impl.entity.TrackerConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;

@AppCustomPermission(
        value = "Tracker.CreateLink",
        mode = AppUserPermissionMode.PRIVILEGED,
        type = AppUserPermissionType.ADD
)
@AppModule(
        name = "Tracker",
        dependencies = {},
        moduleType = AppModuleType.LIB
)
@PulledUp
public class TrackerModuleImpl implements TrackerModule {
    @Autowired
    private TrackerConfigModuleService configModuleService;
    @Autowired
    private TrackerClickService trackerClickService;
    @Autowired
    private TrackerClickBusiness trackerClickBusiness;

    @Override
    @Generated
    public TrackerConfigModel updateModuleConfig(TrackerConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Override
    @Generated
    public TrackerConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

    @Override
    @Generated
    public TrackerClick addTrackerClick(TrackerClick value) {
        return trackerClickService.addTrackerClick(value);
    }

    @Override
    @Generated
    public TrackerClick updateTrackerClick(TrackerClick value) {
        return trackerClickService.updateTrackerClick(value);
    }

    @Override
    @Generated
    public boolean removeTrackerClick(String id, RemoveStrategy removeStrategy) {
        return trackerClickService.removeTrackerClick(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeTrackerClicks(String[] ids) {
        return trackerClickService.removeTrackerClicks(ids);
    }

    @Override
    @Generated
    public NOptional<TrackerClickRef> findTrackerClickRefById(String id) {
        return trackerClickService.findTrackerClickRefById(id);
    }

    @Override
    @Generated
    public NOptional<TrackerClick> findTrackerClickById(String id) {
        return trackerClickService.findTrackerClickById(id);
    }

    @Override
    @Generated
    public NOptional<TrackerClick> findTrackerClickByRef(TrackerClickRef ref) {
        return trackerClickService.findTrackerClickByRef(ref);
    }

    @Override
    @Generated
    public List<TrackerClickRef> findTrackerClickRefsByQuery(TrackerClickQuery query) {
        return trackerClickService.findTrackerClickRefsByQuery(query);
    }

    @Override
    @Generated
    public List<TrackerClick> findTrackerClicksByQuery(TrackerClickQuery query) {
        return trackerClickService.findTrackerClicksByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<TrackerClick> findPaginatedTrackerClicksByQuery(TrackerClickQuery query) {
        return trackerClickService.findPaginatedTrackerClicksByQuery(query);
    }

    @Override
    @Generated
    public byte[] getImage(String name) {
        return trackerClickBusiness.getImage(name);
    }

    @Override
    @Generated
    public String createLink(TrackerLinkDto value) {
        return trackerClickBusiness.createLink(value);
    }

    @Override
    @Generated
    public TrackerClick click(TrackerClickDto value) {
        return trackerClickBusiness.click(value);
    }


}
