/*
 * Imports institution areas. Each row gives an area name and the path of the home institution that
 * owns it. The home institution is resolved by path first, and its reference is handed to
 * findOrCreateArea together with the name.
 */
package net.obnevex.protos.institutions.service.impl.importer;

import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionArea;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppInstitutionAreaImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutions;

    public AppInstitutionAreaImporter() {
        super(AppInstitutionArea.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0,"name").asString();
        String institution = row.get(1,"institution").asEvalString();
        // The home institution must already exist under that path, since this importer does not
        // create one.
        institutions.findOrCreateArea(name, institutions.findHomeInstitutionByPath(institution).get().toRef());
        // Returns true whether the area was new or already present.
        return true;
    }
}
