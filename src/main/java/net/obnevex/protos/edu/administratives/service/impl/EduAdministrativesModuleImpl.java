/*
 * Declares the EduAdministratives application as a main module that depends on the Edu module, and
 * exposes module configuration reads and updates by forwarding calls to an injected config
 * service.
 */
package net.obnevex.protos.edu.administratives.service.impl;

import lombok.experimental.Delegate;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.edu.administratives.service.api.EduAdministrativeModule;
import net.obnevex.protos.edu.administratives.service.impl.entity.EduAdministrativeConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(
        name = "EduAdministratives"
        , dependencies = "Edu"
        , moduleType = AppModuleType.MAIN
)
@PulledUp
public class EduAdministrativesModuleImpl implements EduAdministrativeModule {
    /**
     * Lombok generates a forwarding method on this class for each public method of the injected
     * service.
     */
    @Autowired
    @Delegate
    private EduAdministrativeConfigModuleService configModuleService;

}
