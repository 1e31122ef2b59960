package net.obnevex.protos.stock.equipments.stocktaking.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.stock.equipments.stocktaking.infra.model.InvrEquipmentsStocktakingConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Generated
@AppService(module = "EquipmentsStocktaking")
public class InvrEquipmentsStocktakingConfigModuleService
        implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public InvrEquipmentsStocktakingConfigModel updateModuleConfig(InvrEquipmentsStocktakingConfigModel value) {
        settings.updateConfigValue("EquipmentsStocktaking", "config", value);
        return value;
    }

    public InvrEquipmentsStocktakingConfigModel findModuleConfig() {
        return settings.findConfigValue("EquipmentsStocktaking", "config", InvrEquipmentsStocktakingConfigModel.class);
    }
}
