package net.obnevex.protos.stock.equipments.issues.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentsIssuesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "EquipmentsIssues")
public class InvrEquipmentsIssuesConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public InvrEquipmentsIssuesConfigModel updateModuleConfig(
            InvrEquipmentsIssuesConfigModel value) {
        settings.updateConfigValue(
                "EquipmentsIssues",
                "config",
                        value
        );
        return value;
    }

    public InvrEquipmentsIssuesConfigModel findModuleConfig() {
        return settings.findConfigValue(
                "EquipmentsIssues",
                "config",
                InvrEquipmentsIssuesConfigModel.class
        );
    }

}
