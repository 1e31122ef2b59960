/*
 * Drives the Employees module bean through full lifecycles as the admin. A category and an
 * employee are created in the configured home institution, then found by id, query and reference,
 * updated and removed. An echelon's institution is checked after saving, a per-home-institution
 * switch decides which institutions are listed as having employees, and the demo-data import runs
 * while that switch is on. Records get random names from name(), and tests that add institutions
 * clean up in finally blocks so a failed assertion still removes them.
 */
package net.obnevex.protos.hr;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployee;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeCategory;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeEchelon;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeQuery;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;
import net.obnevex.protos.hr.employees.service.impl.data.HrEmployeeDemoDataService;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.junit.jupiter.api.Test;

/**
 * The Employees module's job on the started program: employees and categories added, found,
 * updated and removed through the module bean.
 */
class HrEmployeesJobsTest {

    /**
     * Looks up a bean in the started program's context; HrPayrollJobsTest imports this helper.
     */
    static <T> T bean(Class<T> type) {
        return TestApp.context().getBean(type);
    }

    /**
     * Returns "h" plus the first eight characters of a random UUID, e.g. "h9f3c2a1b", so records
     * from different runs do not share a name.
     */
    static String name() {
        return "h" + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void employees() {
        HrEmployeesModule m = bean(HrEmployeesModule.class);
        String n = name();
        // The home institution set in the institutions module's configuration; the category and
        // the employee are both tied to it.
        var home = asAdmin(() -> bean(AppInstitutionsModule.class).findModuleConfig()).getHomeInstitution();
        HrEmployeeCategory c = asAdmin(() -> m.findOrCreateCategory(n, home)).get();
        HrEmployee e = new HrEmployee();
        e.setHomeInstitution(home);
        AppPersonInfo person = new AppPersonInfo();
        person.setFirstName("Ann");
        person.setLastName(n);
        // The person data lives on an identity snapshot, which must be set before
        // getIdentitySnapshot() can receive the person.
        e.setIdentitySnapshot(new AppIdentity());
        e.getIdentitySnapshot().setPerson(person);
        // The employee holds a reference to the category, so the check below compares ids.
        e.setCategory(c.toRef());
        String id = asAdmin(() -> m.addEmployee(e)).getId();
        HrEmployee found = asAdmin(() -> m.findEmployeeById(id)).get();
        assertEquals(c.getId(), found.getCategory().getId());
        found.setRegistrationNumber("R-" + n);
        asAdmin(() -> m.updateEmployee(found));
        // Querying by the stored employee's name must match exactly one record.
        assertEquals(1, asAdmin(() -> m.findEmployeesByQuery(new HrEmployeeQuery().whereName().is(found.getName()))).size());
        // Reading through the reference shows the registration number saved by the update.
        assertEquals("R-" + n, asAdmin(() -> m.findEmployeeByRef(found.toRef())).get().getRegistrationNumber());
        assertTrue(asAdmin(() -> m.removeEmployee(id, RemoveStrategy.HARD)));
        assertTrue(asAdmin(() -> m.findEmployeeById(id)).isEmpty());
        // The category is removed only after the employee that refers to it.
        assertTrue(asAdmin(() -> m.removeCategory(c.getId(), RemoveStrategy.HARD)));
    }

    /**
     * An echelon keeps its institution, the discriminant of its unique name, once saved.
     */
    @Test
    void echelonsKeepTheirInstitution() {
        HrEmployeesModule m = bean(HrEmployeesModule.class);
        AppInstitution i = new AppInstitution();
        i.setName(name());
        asAdmin(() -> bean(AppInstitutionsModule.class).addInstitution(i));
        HrEmployeeEchelon e = new HrEmployeeEchelon();
        e.setName(name());
        e.setInstitution(i.toRef());
        String id = asAdmin(() -> m.addEchelon(e)).getId();
        // The finally block removes the echelon and then its institution even when the assertion
        // fails.
        try {
            assertEquals(i.getId(), asAdmin(() -> m.findEchelonById(id)).get().getInstitution().getId());
        } finally {
            asAdmin(() -> m.removeEchelon(id, RemoveStrategy.HARD));
            asAdmin(() -> bean(AppInstitutionsModule.class).removeInstitution(i.getId(), RemoveStrategy.HARD));
        }
    }

    /**
     * True when the given id is among the home institution references returned by
     * findHomeInstitutionRefsWithEmployees.
     */
    static boolean listed(HrEmployeesModule m, String id) {
        return asAdmin(() -> m.findHomeInstitutionRefsWithEmployees()).stream().anyMatch(x -> id.equals(x.getId()));
    }

    /**
     * Employees are turned on per home institution by an extension property: only institutions
     * where it is true are listed, and setting the same value again saves nothing.
     */
    @Test
    void homeInstitutionsWithEmployees() {
        HrEmployeesModule m = bean(HrEmployeesModule.class);
        AppInstitutionsModule institutions = bean(AppInstitutionsModule.class);
        AppHomeInstitution h = new AppHomeInstitution();
        h.setName(name());
        var ref = asAdmin(() -> institutions.addHomeInstitution(h)).toRef();
        try {
            assertFalse(listed(m, ref.getId()));
            // Returns true when the stored value changes; the identical second call saves nothing
            // and returns false.
            assertTrue(asAdmin(() -> m.enableHomeInstitutionWithEmployees(ref, true)));
            assertFalse(asAdmin(() -> m.enableHomeInstitutionWithEmployees(ref, true)));
            assertTrue(listed(m, ref.getId()));
            assertTrue(asAdmin(() -> m.enableHomeInstitutionWithEmployees(ref, false)));
            assertFalse(listed(m, ref.getId()));
        } finally {
            // Turns the switch off again before removal even if an assertion failed; if it is
            // already off, the call just returns false.
            asAdmin(() -> m.enableHomeInstitutionWithEmployees(ref, false));
            asAdmin(() -> institutions.removeHomeInstitution(ref.getId(), RemoveStrategy.HARD));
        }
    }

    /**
     * With employees switched on for a home institution, the start's demo data imports the shipped
     * categories, echelons and functions into the home institution they name.
     */
    @Test
    void demoDataWithEmployees() {
        HrEmployeesModule m = bean(HrEmployeesModule.class);
        AppInstitutionsModule institutions = bean(AppInstitutionsModule.class);
        AppHomeInstitution h = new AppHomeInstitution();
        h.setName("i37" + name());
        var ref = asAdmin(() -> institutions.addHomeInstitution(h)).toRef();
        try {
            asAdmin(() -> m.enableHomeInstitutionWithEmployees(ref, true));
            // run() returns nothing, so the lambda returns null to fit asAdmin, which expects a
            // value.
            asAdmin(() -> {
                bean(HrEmployeeDemoDataService.class).run();
                return null;
            });
        } finally {
            asAdmin(() -> m.enableHomeInstitutionWithEmployees(ref, false));
            asAdmin(() -> institutions.removeHomeInstitution(ref.getId(), RemoveStrategy.HARD));
        }
        // These checks run after cleanup and look in the home institution found by the path
        // "Home", not in the one this test added; get() fails if no such institution exists.
        var home = asAdmin(() -> institutions.findHomeInstitutionByPath("Home")).get().toRef();
        assertTrue(asAdmin(() -> m.findCategoryByName("Executive", home)).isPresent());
        assertTrue(asAdmin(() -> m.findEchelonByName("Echelon 1", home)).isPresent());
        assertTrue(asAdmin(() -> m.findFunctionByName("Accountant", home)).isPresent());
    }
}
