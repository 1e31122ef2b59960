package net.obnevex.protos.fnctransactions.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.fnctransactions.infra.model.FncTransactionsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "FncTransactions")
public class FncTransactionsConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    
    public FncTransactionsConfigModel updateModuleConfig(AppPrincipal principal, FncTransactionsConfigModel value) {
        settings.updateConfigValue("FncTransactions", "config", value);
        return value;
    }

    public FncTransactionsConfigModel findModuleConfig(AppPrincipal principal) {
        return settings.findConfigValue("FncTransactions", "config", FncTransactionsConfigModel.class);
    }
}
