package net.obnevex.protos.hr.employees.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.hr.employees.infra.model.HrEmployeesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service()
@Generated
@AppService(module = "Employees")
public class HrEmployeesConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public HrEmployeesConfigModel updateModuleConfig(HrEmployeesConfigModel value) {
        settings.updateConfigValue("Employees", "config", value);
        return value;
    }

    public HrEmployeesConfigModel findModuleConfig() {
        return settings.findConfigValue("Employees", "config", HrEmployeesConfigModel.class);
    }

}
