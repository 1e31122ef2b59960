/*
 * Spring component registered for the Skills module through the AppModuleStarted marker, run as a
 * Runnable whose run method does nothing; it holds injected handles to the core, identities,
 * institutions and skills modules, the import service and the entity manager.
 */
package net.obnevex.protos.skills.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.skills.service.api.HrSkillsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppModuleStarted(
        module = "Skills"
)
@Component
public class HrSkillsDefaultService implements Runnable {

    @Autowired
    private AppCoreModule core;

    @Autowired
    private AppIdentitiesModule identities;

    @Autowired
    private AppInstitutionsModule institutions;

    @Autowired
    private HrSkillsModule skills;

    @Autowired
    private AppImportService importService;

    @Autowired
    private AppEntityManager entityManager;



    /**
     * The body is empty, so invoking this changes no data.
     */
    @Override
    public void run() {
    }

    /**
     * Returns only the simple class name, HrSkillsDefaultService.
     */
    public String toString() {
        return getClass().getSimpleName();
    }
}
