/*
 * Spring service that keeps the invoices module's configuration as a single settings value under
 * module Invoices and key config, written and read through the settings service.
 */
package net.obnevex.protos.invoices.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.invoices.infra.model.InvcInvoicesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppService(module = "Invoices")
public class InvcInvoicesConfigModuleService implements AppConfigModuleService{
    @Autowired
    private AppSettingsService settings;

    public InvcInvoicesConfigModel updateModuleConfig(InvcInvoicesConfigModel value) {
        // Returns the same object it was given, not a value read back from storage.
        settings.updateConfigValue("Invoices","config",  value);
        return value;
    }

    public InvcInvoicesConfigModel findModuleConfig() {
        // It uses the same module and key as the update, so both methods must change together; the
        // stored value is converted to InvcInvoicesConfigModel.
        return settings.findConfigValue("Invoices","config",InvcInvoicesConfigModel.class);
    }
}
