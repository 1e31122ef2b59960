/*
 * Imports institution activities, one per row. The name at index 0 ("name") goes to
 * findOrCreateActivity, so an existing name is reused rather than added twice.
 */
package net.obnevex.protos.institutions.service.impl.importer;

import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.dal.api.AppInstitutionActivityRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivity;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppInstitutionActivityImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private AppInstitutionActivityRepo activityRepo;

    public AppInstitutionActivityImporter() {
        super(AppInstitutionActivity.class);
    }

    /**
     * Always returns true, whether the activity was found or created, because the NCreated result
     * is discarded.
     */
    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0,"name").asString();
        institutions.findOrCreateActivity(name);
        return true;
    }
}
