package net.obnevex.protos.suppliers.invoices.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.suppliers.invoices.infra.model.InvcSupplierInvoicesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "SupplierInvoices")
public class InvcSupplierInvoicesConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public InvcSupplierInvoicesConfigModuleService() {
    }

    public InvcSupplierInvoicesConfigModel updateModuleConfig(InvcSupplierInvoicesConfigModel value) {
        settings.updateConfigValue("SupplierInvoices", "config", value);
        return value;
    }

    public InvcSupplierInvoicesConfigModel findModuleConfig() {
        return settings.findConfigValue("SupplierInvoices", "config", InvcSupplierInvoicesConfigModel.class);
    }

}
