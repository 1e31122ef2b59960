/*
 * Imports echelon rows for the employees module by reading a name and an institution path per row,
 * resolving that path to a home institution and handing both to the module's find-or-create
 * echelon call; the constructor ties the base importer to the echelon entity type.
 */
package net.obnevex.protos.hr.employees.service.impl.importer;

import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeEchelon;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HrEmployeeEchelonImporter extends DefaultAppEntityImporter {
    @Autowired
    private HrEmployeesModule employees;
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutions;

    public HrEmployeeEchelonImporter() {
        super(HrEmployeeEchelon.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        // Column 1 is the institution path, taken in evaluated string form, while column 0 is the
        // plain name.
        String institution = row.get(1, "institution").asEvalString();
        employees.findOrCreateEchelon(
                name,
                institutions.findHomeInstitutionByPath(institution).get().toRef()
        );
        return true;
    }
}
