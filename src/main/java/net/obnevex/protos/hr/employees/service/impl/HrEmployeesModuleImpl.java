/*
 * Exposes the employees module's operations as one Spring bean, routing each call straight to one
 * of six injected services. These cover employees, categories, echelons, functions, module
 * configuration and home-institution enablement. No method adds logic: arguments go through
 * unchanged and results come back unchanged, so validation, persistence, null handling and
 * exceptions all come from the delegate. Each entity section follows one pattern of add, update,
 * remove, bulk remove, find by id, name or reference, query, paginated query and find-or-create.
 * The class keeps no state of its own besides the injected references.
 */
package net.obnevex.protos.hr.employees.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployee;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeCategory;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeEchelon;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeFunction;
import net.obnevex.protos.hr.employees.infra.model.HrEmployeesConfigModel;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeCategoryQuery;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeEchelonQuery;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeFunctionQuery;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeCategoryRef;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeEchelonRef;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeFunctionRef;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;
import net.obnevex.protos.hr.employees.service.impl.business.HrEmployeesBusiness;
import net.obnevex.protos.hr.employees.service.impl.entity.HrEmployeeCategoryService;
import net.obnevex.protos.hr.employees.service.impl.entity.HrEmployeeEchelonService;
import net.obnevex.protos.hr.employees.service.impl.entity.HrEmployeeFunctionService;
import net.obnevex.protos.hr.employees.service.impl.entity.HrEmployeeService;
import net.obnevex.protos.hr.employees.service.impl.entity.HrEmployeesConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The dependencies list names the modules this one declares it relies on, and prefix and
 * moduleType are module metadata; all of them are read by the module infrastructure, not by this
 * class.
 */
@AppModule(
        name = "Employees",
        dependencies = {
                "Institutions",
                "Banks",
                "Identities"
        },
        prefix = "HrEmployee",
        moduleType = AppModuleType.MAIN
)
@PulledUp
public class HrEmployeesModuleImpl implements HrEmployeesModule {

    // Spring injects these fields after construction, so every delegate stays null until injection
    // completes, and a call made earlier, for example from a constructor, would throw
    // NullPointerException.
    @Autowired
    private HrEmployeeService employeeService;

    @Autowired
    private HrEmployeeCategoryService employeeCategoryService;

    @Autowired
    private HrEmployeeEchelonService employeeEchelonService;

    @Autowired
    private HrEmployeeFunctionService employeeFunctionService;

    @Autowired
    private HrEmployeesConfigModuleService configModuleService;

    // Backs only the home-institution operations at the end of the class, not the per-entity
    // methods.
    @Autowired
    private HrEmployeesBusiness employeesExtraService;

    //HR EMPLOYEE
    public HrEmployee addEmployee(HrEmployee value) {
        // Returns the service's result as is; whether the returned employee is the same instance
        // as value or a saved copy is decided by the employee service.
        return employeeService.addEmployee(value);
    }

    // Only methods marked Override are checked by the compiler against a supertype declaration; an
    // unmarked method here still compiles if the matching declaration in HrEmployeesModule is
    // removed or renamed.
    @Override
    public HrEmployee updateEmployee(HrEmployee value) {
        return employeeService.updateEmployee(value);
    }

    public boolean removeEmployee(String id, RemoveStrategy removeStrategy) {
        // The removal strategy is forwarded untouched, so what each RemoveStrategy value does to
        // dependent data is defined by the employee service.
        return employeeService.removeEmployee(id, removeStrategy);
    }

    public Map<String, Boolean> removeEmployees(String[] ids) {
        // Bulk removal takes no strategy, unlike the single removal above; the String-to-Boolean
        // map is built entirely by the service, including what it holds for an empty ids array.
        return employeeService.removeEmployees(ids);
    }

    public NOptional<HrEmployeeRef> findEmployeeRefByName(String name, AppHomeInstitutionRef institution) {
        // The institution travels with the name, so the scope of the name match is decided by the
        // service; neither argument is checked here for null or blank.
        return employeeService.findEmployeeRefByName(name, institution);
    }

    public NOptional<HrEmployeeRef> findEmployeeRefById(String id) {
        return employeeService.findEmployeeRefById(id);
    }

    public NOptional<HrEmployee> findEmployeeById(String id) {
        // By-id and by-ref lookups differ only in the argument forwarded; both hand back the
        // service's NOptional unchanged.
        return employeeService.findEmployeeById(id);
    }

    public NOptional<HrEmployee> findEmployeeByRef(HrEmployeeRef ref) {
        return employeeService.findEmployeeByRef(ref);
    }

    public NOptional<HrEmployee> findEmployeeByName(String name, AppHomeInstitutionRef institution) {
        return employeeService.findEmployeeByName(name, institution);
    }

    public List<HrEmployeeRef> findEmployeeRefsByQuery(HrEmployeeQuery query) {
        // Queries come in three shapes, references only, full entities as a List, and AppPaginated
        // for paged results; each forwards the same query object to a different service method.
        return employeeService.findEmployeeRefsByQuery(query);
    }

    @Override
    public List<HrEmployee> findEmployeesByQuery(HrEmployeeQuery query) {
        return employeeService.findEmployeesByQuery(query);
    }

    public AppPaginated<HrEmployee> findPaginatedEmployeesByQuery(HrEmployeeQuery query) {
        return employeeService.findPaginatedEmployeesByQuery(query);
    }

    public NCreated<HrEmployee> findOrCreateEmployee(String idOrName, AppHomeInstitutionRef institution) {
        // The single idOrName string goes to the service, which decides whether it matches an id
        // or a name and whether a new employee is made; the NCreated wrapper comes straight from
        // it.
        return employeeService.findOrCreateEmployee(idOrName, institution);
    }

    //HR CATEGORY
    public HrEmployeeCategory addCategory(HrEmployeeCategory value) {
        // Category operations mirror the employee ones above, with every call going to the
        // category service.
        return employeeCategoryService.addCategory(value);
    }

    @Override
    public HrEmployeeCategory updateCategory(HrEmployeeCategory value) {
        return employeeCategoryService.updateCategory(value);
    }

    public boolean removeCategory(String id, RemoveStrategy removeStrategy) {
        // As with employees, the removal strategy's effect is defined by the category service.
        return employeeCategoryService.removeCategory(id, removeStrategy);
    }

    public Map<String, Boolean> removeCategories(String[] ids) {
        return employeeCategoryService.removeCategories(ids);
    }

    public NOptional<HrEmployeeCategoryRef> findCategoryRefByName(String name, AppHomeInstitutionRef institution) {
        return employeeCategoryService.findCategoryRefByName(name, institution);
    }

    public NOptional<HrEmployeeCategoryRef> findCategoryRefById(String id) {
        return employeeCategoryService.findCategoryRefById(id);
    }

    public NOptional<HrEmployeeCategory> findCategoryById(String id) {
        return employeeCategoryService.findCategoryById(id);
    }

    public NOptional<HrEmployeeCategory> findCategoryByRef(HrEmployeeCategoryRef ref) {
        return employeeCategoryService.findCategoryByRef(ref);
    }

    public NOptional<HrEmployeeCategory> findCategoryByName(String name, AppHomeInstitutionRef institution) {
        return employeeCategoryService.findCategoryByName(name, institution);
    }


    @Override
    public List<HrEmployeeCategoryRef> findCategoryRefsByQuery(HrEmployeeCategoryQuery query) {
        // Returns only category references, built by the service from the same query type the
        // full-entity query below uses.
        return employeeCategoryService.findCategoryRefsByQuery(query);
    }

    @Override
    public List<HrEmployeeCategory> findCategoriesByQuery(HrEmployeeCategoryQuery query) {
        return employeeCategoryService.findCategoriesByQuery(query);
    }

    public AppPaginated<HrEmployeeCategory> findPaginatedCategoriesByQuery(HrEmployeeCategoryQuery query) {
        return employeeCategoryService.findPaginatedCategoriesByQuery(query);
    }

    @Override
    public NCreated<HrEmployeeCategory> findOrCreateCategory(String idOrName, AppHomeInstitutionRef institution) {
        // The idOrName and institution pair is forwarded unchanged; creation, if any, happens in
        // the category service.
        return employeeCategoryService.findOrCreateCategory(idOrName, institution);
    }



    public HrEmployeeCategory addHrEmployeeCategory(HrEmployeeCategory value) {
        // Calls a separate service method from the one addCategory uses, so the two adders need
        // not behave the same; any difference lies in the category service.
        return employeeCategoryService.addHrEmployeeCategory(value);
    }

    public HrEmployeeCategory updateHrEmployeeCategory(HrEmployeeCategory value) {
        // Likewise forwards to a different service method from the one updateCategory uses.
        return employeeCategoryService.updateHrEmployeeCategory(value);
    }

    //HR ECHELON
    public HrEmployeeEchelon addEchelon(HrEmployeeEchelon value) {
        // Echelon operations repeat the same pattern against the echelon service.
        return employeeEchelonService.addEchelon(value);
    }

    @Override
    public HrEmployeeEchelon updateEchelon(HrEmployeeEchelon value) {
        return employeeEchelonService.updateEchelon(value);
    }

    public boolean removeEchelon(String id, RemoveStrategy removeStrategy) {
        return employeeEchelonService.removeEchelon(id, removeStrategy);
    }

    public Map<String, Boolean> removeEchelons(String[] ids) {
        // Bulk removal again carries no strategy, so it may differ from calling removeEchelon per
        // id; the result map is the service's.
        return employeeEchelonService.removeEchelons(ids);
    }

    public NOptional<HrEmployeeEchelonRef> findEchelonRefByName(String name, AppHomeInstitutionRef institution) {
        return employeeEchelonService.findEchelonRefByName(name, institution);
    }

    public NOptional<HrEmployeeEchelonRef> findEchelonRefById(String id) {
        return employeeEchelonService.findEchelonRefById(id);
    }

    public NOptional<HrEmployeeEchelon> findEchelonById(String id) {
        return employeeEchelonService.findEchelonById(id);
    }

    public NOptional<HrEmployeeEchelon> findEchelonByRef(HrEmployeeEchelonRef ref) {
        return employeeEchelonService.findEchelonByRef(ref);
    }

    public NOptional<HrEmployeeEchelon> findEchelonByName(String name, AppHomeInstitutionRef institution) {
        return employeeEchelonService.findEchelonByName(name, institution);
    }

    public List<HrEmployeeEchelonRef> findEchelonRefsByQuery(HrEmployeeEchelonQuery query) {
        // Reference query, list query and paginated query all take the same
        // HrEmployeeEchelonQuery, so one query object can be reused across them.
        return employeeEchelonService.findEchelonRefsByQuery(query);
    }

    @Override
    public List<HrEmployeeEchelon> findEchelonsByQuery(HrEmployeeEchelonQuery query) {
        return employeeEchelonService.findEchelonsByQuery(query);
    }

    public AppPaginated<HrEmployeeEchelon> findPaginatedEchelonsByQuery(HrEmployeeEchelonQuery query) {
        return employeeEchelonService.findPaginatedEchelonsByQuery(query);
    }

    @Override
    public NCreated<HrEmployeeEchelon> findOrCreateEchelon(String idOrName, AppHomeInstitutionRef institution) {
        // Like the other find-or-create methods, the idOrName and institution pair reaches the
        // service unchanged.
        return employeeEchelonService.findOrCreateEchelon(idOrName, institution);
    }

    //HR FUNCTION
    public HrEmployeeFunction addFunction(HrEmployeeFunction value) {
        // Function operations repeat the same pattern against the function service.
        return employeeFunctionService.addFunction(value);
    }


    @Override
    public HrEmployeeFunction updateFunction(HrEmployeeFunction value) {
        return employeeFunctionService.updateFunction(value);
    }

    public boolean removeFunction(String id, RemoveStrategy removeStrategy) {
        // The strategy's effect on functions still in use is decided by the function service, not
        // here.
        return employeeFunctionService.removeFunction(id, removeStrategy);
    }

    public Map<String, Boolean> removeFunctions(String[] ids) {
        return employeeFunctionService.removeFunctions(ids);
    }

    public NOptional<HrEmployeeFunctionRef> findFunctionRefByName(String name, AppHomeInstitutionRef institution) {
        return employeeFunctionService.findFunctionRefByName(name, institution);
    }

    public NOptional<HrEmployeeFunctionRef> findFunctionRefById(String id) {
        return employeeFunctionService.findFunctionRefById(id);
    }

    public NOptional<HrEmployeeFunction> findFunctionById(String id) {
        return employeeFunctionService.findFunctionById(id);
    }

    public NOptional<HrEmployeeFunction> findFunctionByRef(HrEmployeeFunctionRef ref) {
        return employeeFunctionService.findFunctionByRef(ref);
    }

    public NOptional<HrEmployeeFunction> findFunctionByName(String name, AppHomeInstitutionRef institution) {
        return employeeFunctionService.findFunctionByName(name, institution);
    }

    public List<HrEmployeeFunctionRef> findFunctionRefsByQuery(HrEmployeeFunctionQuery query) {
        return employeeFunctionService.findFunctionRefsByQuery(query);
    }

    @Override
    public List<HrEmployeeFunction> findFunctionsByQuery(HrEmployeeFunctionQuery query) {
        return employeeFunctionService.findFunctionsByQuery(query);
    }

    public AppPaginated<HrEmployeeFunction> findPaginatedFunctionsByQuery(HrEmployeeFunctionQuery query) {
        // Paging parameters, if any, travel inside the query object; this method adds none.
        return employeeFunctionService.findPaginatedFunctionsByQuery(query);
    }

    @Override
    public NCreated<HrEmployeeFunction> findOrCreateFunction(String idOrName, AppHomeInstitutionRef institution) {
        // Forwards the lookup-or-create request unchanged; the NCreated result comes from the
        // function service.
        return employeeFunctionService.findOrCreateFunction(idOrName, institution);
    }


    //HR MODULE CONFIG
    public HrEmployeesConfigModel updateModuleConfig(HrEmployeesConfigModel value) {
        // Configuration is written as a whole HrEmployeesConfigModel and the service's returned
        // model is passed back; nothing here merges partial values.
        return configModuleService.updateModuleConfig(value);
    }

    public HrEmployeesConfigModel findModuleConfig() {
        // Takes no argument, so which configuration is returned is decided entirely by the config
        // service.
        return configModuleService.findModuleConfig();
    }

    //EXTRA HR SERVICES

    public boolean enableHomeInstitutionWithEmployees(AppHomeInstitutionRef institution, boolean enable) {
        // The enable flag is forwarded with the institution to the business bean; the boolean
        // result comes from it, and this method attaches no meaning to it.
        return employeesExtraService.enableHomeInstitutionWithEmployees(institution, enable);
    }

    @Override
    public List<AppHomeInstitutionRef> findHomeInstitutionRefsWithEmployees() {
        // Returns the institution references the business bean reports, neither filtered nor
        // sorted here.
        return employeesExtraService.findHomeInstitutionRefsWithEmployees();
    }

}
