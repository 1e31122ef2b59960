/*
 * Turns a row into an institution: the name is at index 0, the activity at index 1 and an optional
 * parent name at index 2. The institution is found or created by name. Activity and parent are
 * applied and stored only on creation, so rows naming an existing institution leave it as it is.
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
public class AppInstitutionImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private AppCoreModule core;

    /**
     * Hands AppInstitution.class to the base importer as the entity type this importer is for.
     */
    public AppInstitutionImporter() {
        super(AppInstitution.class);
    }

    /**
     * Returns true when a new institution was created and saved, and false when the name already
     * existed.
     */
    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0,"name").requireNonBlank().asEvalString();
        String activity = row.get(1,"activity").requireNonBlank().asString();
        String parent = row.get(2,"parent").asString();
        NCreated<AppInstitution> n = institutions.findOrCreateInstitution(name);
        if(n.isNew()) {
            // The activity is always applied, the parent only when one is given.
            n.get().setInstitutionActivity(institutions.findOrCreateActivity(activity).get().toRef());
            if (!NBlankable.isBlank(parent)) {
                // Only the parent's id is kept, taken from a lookup by name, so the parent row has
                // to have been imported first.
                n.get().setHierarchyInfo(new AppHierarchyInfo(institutions.findInstitutionRefByName(parent).get().getId()));
            }
            // Persists the activity and hierarchy set above, which live only on the entity until
            // this call.
            institutions.updateInstitution(n.get());
            return true;
        }
        return false;
    }
}
