package net.obnevex.protos.calendars.service.impl.entity;

import net.obnevex.protos.calendars.infra.model.PrdvCalendarsConfigModel;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Calendars")
public class PrdvCalendarsConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public PrdvCalendarsConfigModuleService() {

    }

    public PrdvCalendarsConfigModel updateModuleConfig(PrdvCalendarsConfigModel value) {
        settings.updateConfigValue("Calendars", "config", value);
        return value;
    }

    public PrdvCalendarsConfigModel findModuleConfig() {
        return settings.findConfigValue("Calendars", "config", PrdvCalendarsConfigModel.class);
    }

}
