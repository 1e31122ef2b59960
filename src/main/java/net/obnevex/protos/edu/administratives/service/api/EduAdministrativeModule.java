/*
 * Declares how to update and read the administrative module's configuration, both exchanged as a
 * config model.
 */
package net.obnevex.protos.edu.administratives.service.api;

import net.obnevex.protos.edu.administratives.infra.model.EduAdministrativeConfigModel;

public interface EduAdministrativeModule {

    EduAdministrativeConfigModel updateModuleConfig(EduAdministrativeConfigModel data);

    /**
     * Takes no key or filter, so each call asks for the module's configuration as a whole.
     */
    EduAdministrativeConfigModel findModuleConfig();

}
