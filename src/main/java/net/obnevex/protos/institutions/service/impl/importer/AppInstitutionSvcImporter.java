/*
 * Imports institution services. Each row gives a service name, a short name at index 1 and the
 * path of its home institution. The institution is looked up by path and must exist. The service
 * is found or created under that institution's reference, with null as the third argument. Only a
 * new service gets its short name and is saved.
 */
package net.obnevex.protos.institutions.service.impl.importer;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionSvc;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppInstitutionSvcImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutions;

    public AppInstitutionSvcImporter() {
        super(AppInstitutionSvc.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        String name = row.get(0,"name").asString();
        String shortName = row.getString(1).get();
        String institutionName = row.get(2,"institution").asEvalString();
        // A missing home institution is not created here, so the institution has to be imported
        // before its services.
        AppHomeInstitution institution=institutions.findHomeInstitutionByPath(institutionName).get();
        NCreated<AppInstitutionSvc> e = institutions.findOrCreateInstitutionSvc(name, institution.toRef(),null);
        // An existing service keeps its stored short name, and no update is issued for it.
        if(e.isNew()) {
            e.get().setShortName(shortName);
            institutions.updateInstitutionSvc(e.get());
        }
        // Returns true for existing services as well as new ones.
        return true;
    }
}
