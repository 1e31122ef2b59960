/*
 * Repairs Payroll module data during recovery. It first runs the module's duplicate check with a
 * hard-delete handler, then checks the module's references. For each invalid reference reported on
 * a salary record, it tries to recover both the salary's type and its employee through the entity
 * manager. It then saves the salary through the payroll module.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalary;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(
    module = "Payroll"
)
public class HrPayrollRecoverDataService implements Runnable{

    @Autowired
    private HrPayrollModule payrollModule;

    @Autowired
    private HrEmployeesModule employeesModule;

    @Autowired
    private AppImportService importService;

    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
        // Duplicate checking runs before reference checking.
        entityManager.checkModuleDuplicates("Payroll"
                , new HardDeleteCheckDuplicatesErrorHandler()
        );
        // Anonymous handler; only onInvalidReference is overridden, and the value, path, module
        // and entity name it receives are not used.
        entityManager.checkModuleReferences("Payroll", new AppCheckReferencesErrorHandler(){
            @Override
            public void onInvalidReference(
                    Object value, Object source, String path, String module, String entityName
            ) {
                // Invalid references reported on any other entity are passed over by this handler.
                if(source instanceof HrPayrollSalary) {
                    HrPayrollSalary sourceEntity = (HrPayrollSalary) source;
                    // Both references are recovered whichever one was reported invalid; each
                    // setter lambda writes the recovered value back onto the salary.
                    entityManager.recoverEntityValue(sourceEntity.getSalaryType(),
                            new Object[0],x->sourceEntity.setSalaryType(x));
                    entityManager.recoverEntityValue(sourceEntity.getEmployee(),
                            new Object[0],x->sourceEntity.setEmployee(x));
                    // Saves the salary once, after both recoveries.
                    payrollModule.updateSalary(sourceEntity);
                }
            }
        });
    }
}
