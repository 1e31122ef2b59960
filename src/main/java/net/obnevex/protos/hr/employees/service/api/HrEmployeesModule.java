/*
 * Declares the service contract for four kinds of HR records (employees and their categories,
 * echelons and functions) plus module settings and per-institution enablement. Each record kind
 * gets the same set of operations: add, update, single removal with a RemoveStrategy, bulk
 * removal, lookups by name, id or ref, three query forms and find-or-create. Lookups return
 * NOptional, so callers handle absence without null checks. As an interface it holds no state;
 * implementations supply all behavior and any rules on call order.
 */
package net.obnevex.protos.hr.employees.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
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

/**
 * Name lookups take an AppHomeInstitutionRef next to the name while id and ref lookups take only
 * the key, so a name is resolved within an institution context and an id on its own.
 */
public interface HrEmployeesModule {
    HrEmployee addEmployee(HrEmployee employee);

    HrEmployee updateEmployee(HrEmployee employee);

    /**
     * Single removal returns a boolean and takes a RemoveStrategy, so the caller chooses how
     * removal is done for this one record.
     */
    boolean removeEmployee(String employeeId, RemoveStrategy strategy);

    /**
     * Bulk form of removal: it takes no RemoveStrategy and returns a map of String to Boolean,
     * giving one result per key instead of a single flag.
     */
    Map<String,Boolean> removeEmployees(String[] employeeIds);

    /**
     * Returns only a reference, not the full HrEmployee, for callers that need to point at a
     * record without loading it.
     */
    NOptional<HrEmployeeRef> findEmployeeRefByName(String name, AppHomeInstitutionRef institutionOrNull);

    NOptional<HrEmployeeRef> findEmployeeRefById(String id);

    NOptional<HrEmployee> findEmployeeById(String id);

    /**
     * Converts a reference obtained from a ref lookup or ref query into the full entity, still
     * wrapped in NOptional.
     */
    NOptional<HrEmployee> findEmployeeByRef(HrEmployeeRef employeeRef);

    NOptional<HrEmployee> findEmployeeByName(String employeeName, AppHomeInstitutionRef institutionOrNull);

    /**
     * The same HrEmployeeQuery feeds this method and the next two, giving lightweight refs, full
     * entities, or an AppPaginated page of entities.
     */
    List<HrEmployeeRef> findEmployeeRefsByQuery(HrEmployeeQuery employeeQuery);

    List<HrEmployee> findEmployeesByQuery(HrEmployeeQuery employeeQuery);

    AppPaginated<HrEmployee> findPaginatedEmployeesByQuery(HrEmployeeQuery employeeQuery);

    /**
     * Unlike the find methods, it returns NCreated rather than NOptional, and it takes the
     * institution as a plain AppHomeInstitutionRef parameter.
     */
    NCreated<HrEmployee> findOrCreateEmployee(String name, AppHomeInstitutionRef finalInstitution);

    HrEmployeeCategory addCategory(HrEmployeeCategory employeeCategory);

    HrEmployeeCategory updateCategory(HrEmployeeCategory employeeCategory);

    boolean removeCategory(String employeeCategoryId, RemoveStrategy strategy);

    Map<String,Boolean> removeCategories(String[] employeeCategoryIds);

    NOptional<HrEmployeeCategoryRef> findCategoryRefByName(String name, AppHomeInstitutionRef institutionOrNull);

    NOptional<HrEmployeeCategoryRef> findCategoryRefById(String id);

    NOptional<HrEmployeeCategory> findCategoryById(String id);

    NOptional<HrEmployeeCategory> findCategoryByRef(HrEmployeeCategoryRef employeeCategoryRef);

    NOptional<HrEmployeeCategory> findCategoryByName(String employeeCategoryName, AppHomeInstitutionRef institutionOrNull);

    List<HrEmployeeCategoryRef> findCategoryRefsByQuery(HrEmployeeCategoryQuery employeeCategoryQuery);

    List<HrEmployeeCategory> findCategoriesByQuery(HrEmployeeCategoryQuery employeeCategoryQuery);

    AppPaginated<HrEmployeeCategory> findPaginatedCategoriesByQuery(HrEmployeeCategoryQuery employeeCategoryQuery);

    NCreated<HrEmployeeCategory> findOrCreateCategory(String name, AppHomeInstitutionRef finalInstitution);

    HrEmployeeCategory addHrEmployeeCategory(HrEmployeeCategory employeeCategory);

    HrEmployeeCategory updateHrEmployeeCategory(HrEmployeeCategory employeeCategory);

    /**
     * Echelons follow the same operation set as employees and categories, with HrEmployeeEchelon,
     * its ref and its query type in place of the employee types.
     */
    HrEmployeeEchelon addEchelon(HrEmployeeEchelon employeeEchelon);

    HrEmployeeEchelon updateEchelon(HrEmployeeEchelon employeeEchelon);

    boolean removeEchelon(String employeeEchelonId, RemoveStrategy strategy);

    Map<String,Boolean> removeEchelons(String[] employeeEchelonIds);

    NOptional<HrEmployeeEchelonRef> findEchelonRefByName(String name, AppHomeInstitutionRef institutionOrNull);

    NOptional<HrEmployeeEchelonRef> findEchelonRefById(String id);;

    NOptional<HrEmployeeEchelon> findEchelonById(String id);

    NOptional<HrEmployeeEchelon> findEchelonByRef(HrEmployeeEchelonRef employeeEchelonRef);

    NOptional<HrEmployeeEchelon> findEchelonByName(String name, AppHomeInstitutionRef institutionOrNull);

    List<HrEmployeeEchelonRef> findEchelonRefsByQuery(HrEmployeeEchelonQuery employeeEchelonQuery);

    List<HrEmployeeEchelon> findEchelonsByQuery(HrEmployeeEchelonQuery employeeEchelonQuery);

    AppPaginated<HrEmployeeEchelon> findPaginatedEchelonsByQuery(HrEmployeeEchelonQuery employeeEchelonQuery);

    NCreated<HrEmployeeEchelon> findOrCreateEchelon(String name, AppHomeInstitutionRef finalInstitution);

    /**
     * Functions repeat the same operation set again, using HrEmployeeFunction,
     * HrEmployeeFunctionRef and HrEmployeeFunctionQuery.
     */
    HrEmployeeFunction addFunction(HrEmployeeFunction employeeFunction);

    HrEmployeeFunction updateFunction(HrEmployeeFunction employeeFunction);

    boolean removeFunction(String employeeFunctionId, RemoveStrategy strategy);

    Map<String,Boolean> removeFunctions(String[] employeeFunctionIds);

    NOptional<HrEmployeeFunctionRef> findFunctionRefByName(String name, AppHomeInstitutionRef institutionOrNull);

    NOptional<HrEmployeeFunctionRef> findFunctionRefById(String id);

    NOptional<HrEmployeeFunction> findFunctionById(String id);

    NOptional<HrEmployeeFunction> findFunctionByRef(HrEmployeeFunctionRef employeeFunctionRef);

    NOptional<HrEmployeeFunction> findFunctionByName(String name, AppHomeInstitutionRef institutionOrNull);

    List<HrEmployeeFunctionRef> findFunctionRefsByQuery(HrEmployeeFunctionQuery employeeFunctionQuery);

    List<HrEmployeeFunction> findFunctionsByQuery(HrEmployeeFunctionQuery employeeFunctionQuery);

    AppPaginated<HrEmployeeFunction> findPaginatedFunctionsByQuery(HrEmployeeFunctionQuery employeeFunctionQuery);

    NCreated<HrEmployeeFunction> findOrCreateFunction(String name, AppHomeInstitutionRef finalInstitution);

    /**
     * Takes the whole HrEmployeesConfigModel and returns a model of the same type, rather than
     * updating single settings.
     */
    HrEmployeesConfigModel updateModuleConfig(HrEmployeesConfigModel employeesConfig);

    HrEmployeesConfigModel findModuleConfig();

    /**
     * The boolean argument makes one method serve both enabling and disabling for the given
     * institution; the returned boolean is a separate result.
     */
    boolean enableHomeInstitutionWithEmployees(AppHomeInstitutionRef homeInstitution, boolean enabled);

    /**
     * Takes no query argument and returns a plain list of AppHomeInstitutionRef values, with no
     * pagination.
     */
    List<AppHomeInstitutionRef> findHomeInstitutionRefsWithEmployees();
}
