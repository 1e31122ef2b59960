package net.obnevex.protos.customers.invoices.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.customers.invoices.infra.model.InvcCustomerInvoicesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "CustomerInvoices")
public class InvcCustomerInvoicesConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    public InvcCustomerInvoicesConfigModel updateModuleConfig(InvcCustomerInvoicesConfigModel value) {
        this.settings.updateConfigValue("CustomerInvoices", "config", value);
        return value;
    }

    public InvcCustomerInvoicesConfigModel findModuleConfig() {
        return this.settings.findConfigValue("CustomerInvoices", "config", InvcCustomerInvoicesConfigModel.class);
    }
}
