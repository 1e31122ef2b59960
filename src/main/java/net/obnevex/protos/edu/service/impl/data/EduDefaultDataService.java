/*
 * Seeds the Edu module's default data as a Runnable tagged for the Edu module start. It first
 * imports the default dataset for the Edu configuration model. It then reads the institutions
 * module's config and, when a home institution is set there, enables that institution for Edu. The
 * Edu, institutions and import services are injected lazily and are only touched inside run.
 */
package net.obnevex.protos.edu.service.impl.data;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.edu.infra.model.EduConfigModel;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Edu")
public class EduDefaultDataService implements Runnable {
    @Autowired
    @Lazy
    private AppCoreModule core;


    @Autowired
    @Lazy
    private AppInstitutionsModule institutions;

    @Autowired
    @Lazy
    private EduModule edu;

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    @Lazy
    private AppImportService importService;

    @Override
    public void run() {
        // The Edu config data is imported before the home institution is enabled, so that step
        // runs after the module's defaults are in place.
        importService.importEntityData(EduConfigModel.class, DatasetSwitch.DEFAULT);
        AppInstitutionsConfigModel moduleConfig = institutions.findModuleConfig();
        // A missing institutions config is replaced by a new blank one, so the run continues to
        // the home-institution check instead of failing on null.
        if (moduleConfig == null) {
            moduleConfig = new AppInstitutionsConfigModel();
        }
        AppHomeInstitutionRef institution = moduleConfig.getHomeInstitution();
        if (institution != null) {
            // Edu is enabled only when a home institution is configured; with none, run ends after
            // the import.
            edu.enableInstitutionWithEdu(institution, true);
        }
    }

    @Override
    public String toString() {
        // Only the simple class name is returned, for example "EduDefaultDataService".
        return this.getClass().getSimpleName();
    }
}
