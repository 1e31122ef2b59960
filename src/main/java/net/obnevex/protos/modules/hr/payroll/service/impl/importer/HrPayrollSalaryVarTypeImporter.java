/*
 * Imports salary var types, where each row carries a name and a home institution path. importData
 * resolves the path through the institutions module, then asks the payroll module to find or
 * create the type for that name and institution reference.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.importer;

import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryVarType;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HrPayrollSalaryVarTypeImporter extends DefaultAppEntityImporter {
    @Autowired
    private HrPayrollModule payrollModule;
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutions;

    public HrPayrollSalaryVarTypeImporter() {
        super(HrPayrollSalaryVarType.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        String institution = row.get(1, "institution").asEvalString();
        // The path is turned into an institution reference before the call, and get() is applied
        // with no fallback, so each row depends on its path matching a home institution.
        payrollModule.findOrCreateSalaryVarType(name, institutions.findHomeInstitutionByPath(institution).get().toRef());
        return true;
    }
}
