/*
 * Registers a Runnable for the Institutions module, marked both as run at module start and as an
 * upgrade data service; its run method performs no work, so invoking it leaves stored data
 * unchanged.
 */
package net.obnevex.protos.institutions.service.impl.data;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Slf4j
@Component
@ForModule("Institutions")
@AppModuleStarted
@AppModuleUpgradeDataService
public class AppInstitutionsModuleUpgradeDataService implements Runnable {
    @Autowired
    private AppInstitutionsModule institutionsModule;

    @Autowired
    private GlobalTypeMapperRepository mapperRepository;

    /**
     * Empty body: calling run has no effect on any entity or on the module config.
     */
    @Override
    public void run() {
    }

    /**
     * Returns the simple class name, "AppInstitutionsModuleUpgradeDataService".
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
