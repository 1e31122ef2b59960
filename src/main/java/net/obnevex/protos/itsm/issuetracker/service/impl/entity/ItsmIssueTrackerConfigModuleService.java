package net.obnevex.protos.itsm.issuetracker.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTrackerConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
 @AppService(module = "ItsmIssueTracker")
 public class ItsmIssueTrackerConfigModuleService implements AppConfigModuleService {

    @Autowired private AppSettingsService settings;

    public ItsmIssueTrackerConfigModel updateModuleConfig(ItsmIssueTrackerConfigModel value){
        settings.updateConfigValue("ItsmIssueTracker","config" , value);
        return value;
    }

    public ItsmIssueTrackerConfigModel findModuleConfig(){
        return settings.findConfigValue("ItsmIssueTracker","config" , ItsmIssueTrackerConfigModel.class);
    }

}
