/*
 * Imports one row as an institution, reading a name at index 0 ("name"), an activity at index 1
 * ("activity") and an optional parent at index 2 ("parent"). The institution is found or created
 * by name through the institutions module. Only a newly created institution gets its activity and
 * parent filled in and saved, so importing a row again for an existing institution changes
 * nothing.
 */
package net.obnevex.protos.institutions.service.impl.importer;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppHomeInstitutionImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private AppCoreModule core;

    /**
     * Passes AppInstitution.class to the base importer, tying this importer to that entity type.
     */
    public AppHomeInstitutionImporter() {
        super(AppInstitution.class);
    }

    /**
     * Returns true only when the row created a new institution. An existing one is left as stored
     * and false is returned.
     */
    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0,"name").requireNonBlank().asEvalString();
        String activity = row.get(1,"activity").requireNonBlank().asString();
        String parent = row.get(2,"parent").asString();
        NCreated<AppInstitution> n = institutions.findOrCreateInstitution(name);
        if(n.isNew()) {
            // The activity is always written, the parent only when one is given.
            n.get().setInstitutionActivity(institutions.findOrCreateActivity(activity).get().toRef());
            if (!NBlankable.isBlank(parent)) {
                // The parent is resolved by name and only its id goes into the hierarchy info, so
                // the parent is expected to be imported before this row.
                n.get().setHierarchyInfo(new AppHierarchyInfo(institutions.findInstitutionRefByName(parent).get().getId()));
            }
            // Changes made on the new entity are stored only through this update call.
            institutions.updateInstitution(n.get());
            return true;
        }
        return false;
    }
}
