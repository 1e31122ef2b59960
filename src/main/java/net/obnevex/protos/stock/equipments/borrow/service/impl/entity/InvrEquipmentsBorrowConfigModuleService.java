package net.obnevex.protos.stock.equipments.borrow.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentsBorrowConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "EquipmentsBorrow")
public class InvrEquipmentsBorrowConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public InvrEquipmentsBorrowConfigModel updateModuleConfig(InvrEquipmentsBorrowConfigModel value) {
        settings.updateConfigValue("EquipmentsBorrow","config",value);
        return value;
    }

    public InvrEquipmentsBorrowConfigModel findModuleConfig() {
        return settings.findConfigValue("EquipmentsBorrow","config", InvrEquipmentsBorrowConfigModel.class);
    }
}
