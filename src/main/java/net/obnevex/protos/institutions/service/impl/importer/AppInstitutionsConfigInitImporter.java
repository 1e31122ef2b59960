/*
 * Seeds the home institution and the module configuration from one row holding the institution
 * name, location and activity. The home institution is found or created by name. Its contact,
 * location and activity are filled only where missing, and it is saved only if something was
 * filled. Last, the module configuration, loaded or newly built, is pointed at that institution
 * unless it already names a home institution.
 */
package net.obnevex.protos.institutions.service.impl.importer;

import net.obnevex.protos.admin.service.api.AppLocationsModule;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigInit;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppInstitutionsConfigInitImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppLocationsModule locations;

    public AppInstitutionsConfigInitImporter() {
        super(AppInstitutionsConfigInit.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        AppHomeInstitution r = institutions.findOrCreateHomeInstitution(row.get(0,"institutionName").asEvalString()).get();
        // Records whether any missing field was filled, so an institution that is already complete
        // is not updated.
        boolean s = false;
        if (r.getContact() == null) {
            s = true;
            // A contact must exist before its location can be set below, which is why this check
            // comes first.
            r.setContact(new AppContactInfo());
        }
        if (r.getContact().getLocation() == null) {
            s = true;
            // The location is found or created through the locations module from the evaluated
            // string at index 1 ("institutionLocation").
            r.getContact().setLocation(locations.findOrCreateLocation(row.get(1,"institutionLocation").asEvalString()).get().toRef());
        }
        if (r.getInstitutionActivity() == null) {
            s = true;
            // The activity from index 2 is used only when the institution has none, so a stored
            // activity is never replaced.
            r.setInstitutionActivity(institutions.findOrCreateActivity(row.get(2,"institutionActivity").asEvalString()).get().toRef());
        }
        if (s) {
            institutions.updateHomeInstitution(r);
        }
        AppInstitutionsConfigModel c = institutions.findModuleConfig();
        // With no stored configuration a new one is built. It is saved below only if its home
        // institution is unset.
        if (c == null) {
            c = new AppInstitutionsConfigModel();
        }
        // A home institution already set in the configuration is kept, so running the import again
        // does not repoint it.
        if (c.getHomeInstitution() == null) {
            c.setHomeInstitution(r.toRef());
            institutions.updateModuleConfig(c);
        }
        return true;
    }
}
