package net.obnevex.protos.veotaxi.service.impl;

import lombok.Generated;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiConfigModel;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiModule;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppModule(name = "VeoTaxi",moduleType = AppModuleType.CUSTOM,
        dependencies = {"UserIdentities","Files","Subscription"}
)
@Service
@PulledUp
public class VeoTaxiModuleImpl implements VeoTaxiModule {
    @Autowired
    private VeoTaxiConfigModuleService configModuleService;

    @Override
    @Generated
    public VeoTaxiConfigModel updateModuleConfig(VeoTaxiConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Override
    @Generated
    public VeoTaxiConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

}
