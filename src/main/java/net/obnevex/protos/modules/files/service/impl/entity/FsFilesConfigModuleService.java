package net.obnevex.protos.modules.files.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.modules.files.infra.model.FsFilesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Files")
public class FsFilesConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public FsFilesConfigModuleService() {
    }

    public FsFilesConfigModel updateModuleConfig(FsFilesConfigModel value) {
        settings.updateConfigValue("Files","config",value);
        return value;
    }

    public FsFilesConfigModel findModuleConfig() {
        return settings.findConfigValue("Files","config", FsFilesConfigModel.class);
    }
}
