package net.obnevex.protos.invoicesocr.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.invoicesocr.infra.model.FncInvoicesOcrConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(
        module = "InvoicesOcr"
)
public class FncInvoicesOcrConfigModuleService implements AppConfigModuleService {


    @Autowired
    private AppSettingsService settings;
    public FncInvoicesOcrConfigModuleService() {
    }

    public net.obnevex.protos.invoicesocr.infra.model.FncInvoicesOcrConfigModel updateModuleConfig(net.obnevex.protos.invoicesocr.infra.model.FncInvoicesOcrConfigModel value) {
        settings.updateConfigValue("InvoicesOcr", "config", value);
        return value;
    }

    public net.obnevex.protos.invoicesocr.infra.model.FncInvoicesOcrConfigModel findModuleConfig() {
        return settings.findConfigValue("InvoicesOcr", "config", net.obnevex.protos.invoicesocr.infra.model.FncInvoicesOcrConfigModel.class);
    }
}
