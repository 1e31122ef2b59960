/*
 * Seeds the Institutions module's baseline data and makes sure its configuration points at a home
 * institution. run works in three steps: it adds four legal statuses, imports the default home
 * institutions and config datasets, then fills in a missing home institution from the stored
 * institutions. Each step first checks what is already stored, so running it again on a populated
 * database adds nothing. The config is read again after its import so that the fallback step sees
 * whatever the import stored.
 */
package net.obnevex.protos.institutions.service.impl.data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionLegalStatus;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigInit;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionLegalStatusQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Institutions")
public class AppInstitutionsDefaultDataService implements Runnable {
    @Autowired
    private AppImportService importService;
    @Autowired
    private AppInstitutionsModule institutionsModule;

    @Autowired
    private GlobalTypeMapperRepository mapperRepository;

    @Override
    public void run() {

        // The four defaults are added only when the query returns an empty list, so a single
        // existing legal status of any kind stops all of them from being created.
        if (institutionsModule.findLegalsStatusesByQuery(new AppInstitutionLegalStatusQuery()).isEmpty()) {
            AppInstitutionLegalStatus legalStatus = new AppInstitutionLegalStatus();
            legalStatus.setType(AppLegalEntityType.PERSON);
            legalStatus.setName("Personnel");
            legalStatus.setShortName("P");
            institutionsModule.addLegalStatus(legalStatus);
            // A fresh instance is built for each status so that every addLegalStatus call gets its
            // own object instead of re-submitting the one just saved.
            legalStatus = new AppInstitutionLegalStatus();
            legalStatus.setType(AppLegalEntityType.CORPORATE);
            legalStatus.setName("SA (Société Anonyme)");
            legalStatus.setShortName("SA");
            institutionsModule.addLegalStatus(legalStatus);
            legalStatus = new AppInstitutionLegalStatus();
            legalStatus.setType(AppLegalEntityType.CORPORATE);
            legalStatus.setName("SUARL");
            legalStatus.setShortName("U");
            institutionsModule.addLegalStatus(legalStatus);
            legalStatus = new AppInstitutionLegalStatus();
            legalStatus.setType(AppLegalEntityType.CORPORATE);
            legalStatus.setName("SARL");
            legalStatus.setShortName("L");
            institutionsModule.addLegalStatus(legalStatus);
        }

        // Home institutions are imported from the DEFAULT dataset only when none exist at all; a
        // partial set is left as it is.
        if (institutionsModule.isEmptyHomeInstitutionsByQuery(new AppHomeInstitutionQuery())) {
            importService.importEntityData(AppInstitutionsConfigInit.class, DatasetSwitch.DEFAULT);
        }
        AppInstitutionsConfigModel moduleConfig = institutionsModule.findModuleConfig();
        // A missing config and a config whose home institution is blank are treated the same: both
        // cause the config dataset to be imported.
        if (NBlankable.isBlank(moduleConfig == null ? null : moduleConfig.getHomeInstitution())) {
            importService.importEntityData(AppInstitutionsConfigModel.class, DatasetSwitch.DEFAULT);
        }
        // Re-read so the check below reflects the result of the import rather than the stale copy
        // fetched before it.
        moduleConfig = institutionsModule.findModuleConfig();
        if (NBlankable.isBlank(moduleConfig == null ? null : moduleConfig.getHomeInstitution())) {
            // fall back to the first available home institution
            for (AppHomeInstitution entity : institutionsModule.findHomeInstitutionsByQuery(new AppHomeInstitutionQuery())) {
                // A config object is created only inside the loop, so when no home institution
                // exists the config stays unset and nothing is written.
                if (moduleConfig == null) {
                    moduleConfig = new AppInstitutionsConfigModel();
                }
                // The home institution is stored as a reference built by toRef, not as the entity
                // itself.
                moduleConfig.setHomeInstitution(entity.toRef());
                institutionsModule.updateModuleConfig(moduleConfig);
                moduleConfig = institutionsModule.findModuleConfig();
                institutionsModule.updateModuleConfig(moduleConfig);
                // Only the first institution returned is used, so the query's result order decides
                // which one becomes the home institution.
                break;
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
