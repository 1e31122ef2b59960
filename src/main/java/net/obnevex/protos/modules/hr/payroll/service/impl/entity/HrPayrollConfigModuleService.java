package net.obnevex.protos.modules.hr.payroll.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Payroll")
public class HrPayrollConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public HrPayrollConfigModel updateModuleConfig(HrPayrollConfigModel value) {
        settings.updateConfigValue("Payroll","config",value);
        return value;
    }

    public HrPayrollConfigModel findModuleConfig() {
        return settings.findConfigValue("Payroll","config",HrPayrollConfigModel.class);
    }

}
