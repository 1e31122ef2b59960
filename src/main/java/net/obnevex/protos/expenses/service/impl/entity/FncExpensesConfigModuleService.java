package net.obnevex.protos.expenses.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.expenses.infra.model.FncExpensesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Expenses")
@AppService
public class FncExpensesConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;
    public FncExpensesConfigModel updateModuleConfig(FncExpensesConfigModel bankConfig){
        settings.updateConfigValue("Expenses","config",bankConfig);
        return bankConfig;
    }
    public FncExpensesConfigModel findModuleConfig(){
        return settings.findConfigValue("Expenses","config", FncExpensesConfigModel.class);
    }
}
