/*
 * Imports salary bonus types row by row. The constructor registers HrPayrollSalaryBonusType as the
 * target entity class with the base importer, and importData forwards each row's name to the
 * payroll module to look up or add a bonus type.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.importer;

import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryBonusType;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HrPayrollSalaryBonusTypeImporter extends DefaultAppEntityImporter {
    @Autowired
    private HrPayrollModule payrollModule;
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutions;

    public HrPayrollSalaryBonusTypeImporter() {
        super(HrPayrollSalaryBonusType.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        // The name is read as a plain string from position 0, labelled name; no other column of
        // the row is read.
        String name = row.get(0, "name").asString();
        payrollModule.findOrCreateSalaryBonusType(name);
        return true;
    }
}
