/*
 * Repairs the Employees module's stored data when run: it asks the entity manager to hard-delete
 * duplicate rows, then to check references and report each invalid one to a handler. The handler
 * looks at the type of the entity holding the bad reference and, for employees, categories,
 * echelons and functions, has the entity manager recover each reference field through a setter
 * callback, then saves the entity through the employees module. Employee fields are recovered in a
 * fixed order because the recovered home institution, a looked-up department and a derived civil
 * status type are passed as context to the later lookups. Entities of any other type are left as
 * they are.
 */
package net.obnevex.protos.hr.employees.service.impl.data;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployee;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeCategory;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeEchelon;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeFunction;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;
import net.obnevex.protos.hr.employees.service.impl.business.HrEmployeesBusiness;
import net.obnevex.protos.identities.infra.model.AppCivilStatusType;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Repairs Employees data: first removes duplicates, then fixes invalid references entity by
 * entity.
 */
@Component
@AppModuleRecover(module = "Employees")
public class HrEmployeeRecoverDataService implements Runnable {
    /**
     * Used only to find the departments of the recovered home institution, which serve as extra
     * context for the institution-service recovery.
     */
    @Autowired
    private AppInstitutionsModule institutionsModule;

    /**
     * Used only to save the repaired employees, categories, echelons and functions.
     */
    @Autowired
    private HrEmployeesModule employees;

    @Autowired
    @Lazy
    private HrEmployeesBusiness employeesExtraService;

    /**
     * Drives both passes: the module-wide duplicate and reference checks, and the recovery of
     * single field values from caller-supplied context and a setter callback.
     */
    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
        // Duplicates are hard-deleted before references are checked, so the reference pass sees
        // the deduplicated rows.
        entityManager.checkModuleDuplicates("Employees", new HardDeleteCheckDuplicatesErrorHandler());
        // The handler receives the entity holding the invalid reference as source; only four
        // entity types are handled, and any other source is ignored without being saved.
        entityManager.checkModuleReferences("Employees", new AppCheckReferencesErrorHandler() {
            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                if (source instanceof HrEmployee) {
                    HrEmployee sourceEntity = (HrEmployee) source;
                    // The home institution is recovered first with no context; the fields below
                    // use the recovered value as their context.
                    entityManager.recoverEntityValue(sourceEntity.getHomeInstitution(), new Object[]{
                    }, (v) -> sourceEntity.setHomeInstitution(v));
                    // Read after the recovery call, so the context for the fields below holds
                    // whatever value the setter callback stored, not the original reference.
                    AppHomeInstitutionRef institution = sourceEntity.getHomeInstitution();
                    // Category, echelon and function each get the institution as their only
                    // context item.
                    entityManager.recoverEntityValue(sourceEntity.getCategory(), new Object[]{
                            institution
                    }, (v) -> sourceEntity.setCategory(v));
                    entityManager.recoverEntityValue(sourceEntity.getEchelon(), new Object[]{
                            institution
                    }, (v) -> sourceEntity.setEchelon(v));
                    entityManager.recoverEntityValue(sourceEntity.getFunction(), new Object[]{
                            institution
                    }, (v) -> sourceEntity.setFunction(v));

                    // First department of the institution, or null when it has none; it is passed
                    // as extra context for the service lookup.
                    AppInstitutionDepartment department = NOptional.ofFirst(institutionsModule.findDepartmentsByQuery(new AppInstitutionDepartmentQuery().whereHomeInstitution().is(institution))).orNull();
                    entityManager.recoverEntityValue(sourceEntity.getInstitutionService(), new Object[]{
                            institution, department == null ? null : department.toRef()
                    }, (v) -> sourceEntity.setInstitutionService(v));
                    AppCivilStatusType civilStatusType = null;
                    AppCivilStatusRef civilStatus = sourceEntity.getCivilStatus();
                    // The civil status type is derived from the first letter of the current name,
                    // case-insensitively. C gives SINGLE, M MARRIED, D DIVORCED, V WIDOWED, and
                    // any other letter UNION. A null status leaves the type null.
                    if (civilStatus != null) {
                        // Only the first character counts, so a name starting with "m" gives 'M'
                        // and MARRIED, while one starting with "X" falls through to UNION; an
                        // empty name makes charAt(0) throw StringIndexOutOfBoundsException.
                        char initial = Character.toUpperCase(civilStatus.getName().charAt(0));
                        if (initial == 'C') {
                            civilStatusType = AppCivilStatusType.SINGLE;
                        } else if (initial == 'M') {
                            civilStatusType = AppCivilStatusType.MARRIED;
                        } else if (initial == 'D') {
                            civilStatusType = AppCivilStatusType.DIVORCED;
                        } else if (initial == 'V') {
                            civilStatusType = AppCivilStatusType.WIDOWED;
                        } else {
                            civilStatusType = AppCivilStatusType.UNION;
                        }
                    }
                    // The derived type is the only context item; it is null when the employee has
                    // no civil status.
                    entityManager.recoverEntityValue(sourceEntity.getCivilStatus(), new Object[]{
                            civilStatusType
                    }, (v) -> sourceEntity.setCivilStatus(v));

                    // A second recovery of the institution service runs on the value left by the
                    // department-aware recovery above, this time with only the institution as
                    // context.
                    entityManager.recoverEntityValue(sourceEntity.getInstitutionService(), new Object[]{
                            institution
                    }, (v) -> sourceEntity.setInstitutionService(v));

                    // The employee is saved once, after every reference field has gone through
                    // recovery, whichever field held the invalid reference.
                    employees.updateEmployee(sourceEntity);

                } else if (source instanceof HrEmployeeCategory) {
                    HrEmployeeCategory sourceCategory = (HrEmployeeCategory) source;
                    // Categories, echelons and functions only hold a home-institution reference,
                    // recovered with no context before the entity is saved.
                    entityManager.recoverEntityValue(sourceCategory.getHomeInstitution(), new Object[]{
                    }, (v) -> sourceCategory.setHomeInstitution(v));
                    // Saved through the module's category update; echelons and functions below
                    // follow the same recover-then-save steps, each with its own update method.
                    employees.updateCategory(sourceCategory);

                } else if (source instanceof HrEmployeeEchelon) {
                    HrEmployeeEchelon sourceEchelon = (HrEmployeeEchelon) source;
                    entityManager.recoverEntityValue(sourceEchelon.getHomeInstitution(), new Object[]{
                    }, (v) -> sourceEchelon.setHomeInstitution(v));
                    employees.updateEchelon(sourceEchelon);

                } else if (source instanceof HrEmployeeFunction) {
                    HrEmployeeFunction sourceFunction = (HrEmployeeFunction) source;
                    entityManager.recoverEntityValue(sourceFunction.getHomeInstitution(), new Object[]{
                    }, (v) -> sourceFunction.setHomeInstitution(v));
                    employees.updateFunction(sourceFunction);
                }
            }
        });
    }
}
