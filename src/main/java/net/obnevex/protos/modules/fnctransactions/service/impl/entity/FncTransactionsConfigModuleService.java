package net.obnevex.protos.modules.fnctransactions.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "FncTransactions")
public class FncTransactionsConfigModuleService  implements AppConfigModuleService {
//<editor-fold desc="Fields and Constructors">
    @Autowired
    private AppSettingsService settings;
//</editor-fold>

    //<editor-fold desc="Main Methods">
    public FncTransactionsConfigModel updateModuleConfig(FncTransactionsConfigModel value) {
        
        
        settings.updateConfigValue("FncTransactions","config", value);
        return value;
    }

    public FncTransactionsConfigModel findModuleConfig() {
        return settings.findConfigValue("FncTransactions","config",FncTransactionsConfigModel.class);
    }
    //</editor-fold>
}
