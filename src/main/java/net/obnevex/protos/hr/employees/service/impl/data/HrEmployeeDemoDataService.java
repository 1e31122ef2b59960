/*
 * Seeds demo categories, echelons and functions for home institutions that have the employees
 * feature enabled. run asks the module for those institutions. For each of the three entity types
 * it imports the demo dataset only when no record of that type exists for any of those
 * institutions, so a rerun does not import it again. Nothing is imported when no institution is
 * enabled.
 */
package net.obnevex.protos.hr.employees.service.impl.data;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeCategory;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeEchelon;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeFunction;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeCategoryQuery;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeEchelonQuery;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeFunctionQuery;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Employees")
public class HrEmployeeDemoDataService implements Runnable {

    @Autowired
    private HrEmployeesModule employees;

    @Autowired
    private AppImportService importService;
    public HrEmployeeDemoDataService() {
    }

    @Override
    public void run() {
        List<AppHomeInstitutionRef> institutions = employees.findHomeInstitutionRefsWithEmployees();
        // An empty list skips every query and import, so the includeAll filters below always
        // receive at least one institution.
        if (institutions.size() > 0) {
            // The three checks are independent: if categories already exist but echelons do not,
            // only echelons are imported. The import is requested per entity class, not per
            // institution.
            if (employees.findCategoriesByQuery(new HrEmployeeCategoryQuery()
                    .whereHomeInstitution().includeAll(institutions).end()).isEmpty()
                    ) {
                importService.importEntityData(HrEmployeeCategory.class, DatasetSwitch.DEMO);
            }
            if (employees.findEchelonsByQuery(new HrEmployeeEchelonQuery()
                    .whereHomeInstitution().includeAll(institutions).end()).isEmpty()) {
                importService.importEntityData(HrEmployeeEchelon.class, DatasetSwitch.DEMO);
            }
            if (employees.findFunctionsByQuery(new HrEmployeeFunctionQuery()
                    .whereHomeInstitution().includeAll(institutions).end()).isEmpty()) {
                importService.importEntityData(HrEmployeeFunction.class, DatasetSwitch.DEMO);
            }
        }
    }

    @Override
    public String toString() {
        // Reports just the simple class name, e.g. HrEmployeeDemoDataService, wherever the
        // runnable is printed.
        return getClass().getSimpleName();
    }
}
