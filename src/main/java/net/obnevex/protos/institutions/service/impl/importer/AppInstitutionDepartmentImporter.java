/*
 * Imports departments of a home institution. A row supplies the department name, a short name at
 * index 1 and the owning institution's path. The institution is looked up by path and, when
 * missing, created from that same string. The department is then found or created under it, and
 * only a new department gets its short name set and saved.
 */
package net.obnevex.protos.institutions.service.impl.importer;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppInstitutionDepartmentImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppInstitutionsModule departments;
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutions;

    public AppInstitutionDepartmentImporter() {
        super(AppInstitutionDepartment.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        String name = row.get(0,"name").asString();
        // The short name is read by position alone, with no key, unlike the other cells.
        String shortName = row.getString(1).get();
        String institutionName = row.get(2,"institution").asEvalString();
        AppHomeInstitution institution=institutions.findHomeInstitutionByPath(institutionName).orNull();
        // Creating the institution as a fallback lets departments be imported even when no
        // institution row came before them.
        if(institution==null){
            institution=institutions.findOrCreateHomeInstitution(institutionName).get();
        }
        NCreated<AppInstitutionDepartment> e = departments.findOrCreateDepartment(name, institution.toRef());
        // An existing department keeps its stored short name, so importing again does not
        // overwrite it.
        if(e.isNew()) {
            e.get().setShortName(shortName);
            departments.updateDepartment(e.get());
        }
        // Returns true even when nothing was created.
        return true;
    }
}
