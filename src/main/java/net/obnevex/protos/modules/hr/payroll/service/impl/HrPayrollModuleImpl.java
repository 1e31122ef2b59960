/*
 * Exposes the payroll module's operations (salaries, bonus types, loans, salary payments, salary
 * types, salary periods, loan settlements, loan types, salary variable types, payroll calculations
 * and module configuration) behind the HrPayrollModule interface. Each public method is a one-line
 * delegation to one of eleven Spring-injected collaborators and returns that collaborator's result
 * unchanged, with no validation, caching or transaction handling of its own. Record-level
 * operations go to nine entity services, calculations and document generation go to
 * HrPayrollSalaryBusiness, and configuration reads and writes go to HrPayrollConfigModuleService.
 * The only state is those injected references, so the class holds no per-call data.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoan;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanSettlement;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanType;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalary;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryBonusType;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPayment;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPeriod;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryType;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryVarType;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollConfigModel;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryAmounts;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryEmployeeAmountsWithTotal;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalarySvcAmountsWithTotal;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarValue;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanSettlementQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryBonusTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPaymentQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPeriodQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryVarTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanSettlementRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanTypeRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPaymentRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPeriodRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryTypeRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryVarTypeRef;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;
import net.obnevex.protos.modules.hr.payroll.service.impl.business.HrPayrollSalaryBusiness;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollConfigModuleService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollLoanService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollLoanSettlementService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollLoanTypeService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollSalaryBonusTypeService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollSalaryPaymentService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollSalaryPeriodService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollSalaryService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollSalaryTypeService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollSalaryVarTypeService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The module is registered under the name "Payroll", and its dependencies are other modules named
 * by plain strings. Renaming one of those modules elsewhere is not caught by the compiler and
 * shows up only at runtime. The class is a Spring-managed bean whose fields are filled by field
 * injection. An instance created with new has every service field null, and every method would
 * throw NullPointerException on its first delegation.
 */
@AppModule(name = "Payroll",
        moduleType = AppModuleType.MAIN,
        dependencies = {
                "Employees",
                "FncPeriods",
                "FncTransactions",
                "Files"
        }
)
@PulledUp
public class HrPayrollModuleImpl implements HrPayrollModule {
    // Target of all salary record operations: add, update, remove, lookups by id, ref or name, and
    // query, paginated and find-or-create calls.
    @Autowired
    private HrPayrollSalaryService salaryService;
    // Target of the salary bonus type operations, which include count, isEmpty and exists queries
    // besides the usual add, update, remove and lookup calls.
    @Autowired
    private HrPayrollSalaryBonusTypeService salaryBonusTypeService;
    // Target of the loan record operations. As with salaries, loan lookups by name also carry an
    // institution ref.
    @Autowired
    private HrPayrollLoanService loanService;
    // Target of the salary payment record operations. Payment name lookups take only the name,
    // with no institution argument.
    @Autowired
    private HrPayrollSalaryPaymentService salaryPaymentService;
    @Autowired
    private HrPayrollSalaryTypeService salaryTypeService;
    // Target of the salary period operations, including the only short-name lookup in this class
    // and both find-or-create overloads.
    @Autowired
    private HrPayrollSalaryPeriodService salaryPeriodService;
    @Autowired
    private HrPayrollLoanSettlementService loanSettlementService;
    @Autowired
    private HrPayrollLoanTypeService loanTypeService;
    // Target of the salary variable type operations. Its name lookups and find-or-create also
    // carry an institution ref.
    @Autowired
    private HrPayrollSalaryVarTypeService salaryVarTypeService;
    // The only collaborator behind the calculation, variable-resolution, parameter-preparation and
    // generation methods near the end of this class. Record operations never go through it.
    @Autowired
    private HrPayrollSalaryBusiness payrollSalaryBusiness;
    // Holds the module configuration calls. Only the update and find methods at the end of this
    // class use it.
    @Autowired
    private HrPayrollConfigModuleService configModuleService;

    // The @Override marks make the compiler check these methods against HrPayrollModule, so a
    // signature change in the interface fails the build here. Entity validation or id assignment,
    // if any, is left to the service.
    @Override
    public HrPayrollSalary addSalary(HrPayrollSalary value) {
        return salaryService.addSalary(value);
    }

    @Override
    public HrPayrollSalary updateSalary(HrPayrollSalary value) {
        return salaryService.updateSalary(value);
    }

    // The removeStrategy is passed through untouched, and the boolean is whatever the service
    // reports. This layer does not check that the id exists.
    @Override
    public boolean removeSalary(String id, RemoveStrategy removeStrategy) {
        return salaryService.removeSalary(id, removeStrategy);
    }

    // The bulk variant hands the whole id array to the service in one call and returns the
    // service's map as is. This layer does not build, loop over or check that map.
    public Map<String, Boolean> removeSalaries(String[] ids) {
        return salaryService.removeSalaries(ids);
    }

    // Salary name lookups forward the institution ref alongside the name. Salary, loan and salary
    // variable type are the only entities here whose name-based calls take one.
    public NOptional<HrPayrollSalaryRef> findSalaryRefByName(String name, AppHomeInstitutionRef institution) {
        return salaryService.findSalaryRefByName(name, institution);
    }

    public NOptional<HrPayrollSalaryRef> findSalaryRefById(String id) {
        return salaryService.findSalaryRefById(id);
    }

    // The entity lookups by id, ref and name below return NOptional straight from the service. No
    // null check or defaulting is added here.
    public NOptional<HrPayrollSalary> findSalaryById(String id) {
        return salaryService.findSalaryById(id);
    }

    public NOptional<HrPayrollSalary> findSalaryByRef(HrPayrollSalaryRef ref) {
        return salaryService.findSalaryByRef(ref);
    }

    public NOptional<HrPayrollSalary> findSalaryByName(String name, AppHomeInstitutionRef institution) {
        return salaryService.findSalaryByName(name, institution);
    }

    // There are four query forms per entity family: refs, full entities and paginated results,
    // plus for some families count, isEmpty and exists. All of them pass the same query object
    // through untouched.
    public List<HrPayrollSalaryRef> findSalaryRefsByQuery(HrPayrollSalaryQuery query) {
        return salaryService.findSalaryRefsByQuery(query);
    }

    @Override
    public List<HrPayrollSalary> findSalariesByQuery(HrPayrollSalaryQuery query) {
        return salaryService.findSalariesByQuery(query);
    }

    public AppPaginated<HrPayrollSalary> findPaginatedSalariesByQuery(HrPayrollSalaryQuery query) {
        return salaryService.findPaginatedSalariesByQuery(query);
    }

    // Takes a single idOrName string plus the institution. Deciding between an id and a name, and
    // creating the record when none is found, happen entirely in the service.
    public NCreated<HrPayrollSalary> findOrCreateSalary(String idOrName, AppHomeInstitutionRef institution) {
        return salaryService.findOrCreateSalary(idOrName, institution);
    }

    public HrPayrollSalaryBonusType addSalaryBonusType(HrPayrollSalaryBonusType value) {
        return salaryBonusTypeService.addSalaryBonusType(value);
    }

    public HrPayrollSalaryBonusType updateSalaryBonusType(HrPayrollSalaryBonusType value) {
        return salaryBonusTypeService.updateSalaryBonusType(value);
    }

    public boolean removeSalaryBonusType(String id, RemoveStrategy removeStrategy) {
        return salaryBonusTypeService.removeSalaryBonusType(id, removeStrategy);
    }

    public Map<String, Boolean> removeSalaryBonusTypes(String[] ids) {
        return salaryBonusTypeService.removeSalaryBonusTypes(ids);
    }

    // Unlike the salary lookups, bonus type name lookups take only the name, so no institution is
    // passed to the service.
    public NOptional<HrPayrollSalaryBonusTypeRef> findSalaryBonusTypeRefByName(String name) {
        return salaryBonusTypeService.findSalaryBonusTypeRefByName(name);
    }

    public NOptional<HrPayrollSalaryBonusTypeRef> findSalaryBonusTypeRefById(String id) {
        return salaryBonusTypeService.findSalaryBonusTypeRefById(id);
    }

    public NOptional<HrPayrollSalaryBonusType> findSalaryBonusTypeById(String id) {
        return salaryBonusTypeService.findSalaryBonusTypeById(id);
    }

    public NOptional<HrPayrollSalaryBonusType> findSalaryBonusTypeByRef(HrPayrollSalaryBonusTypeRef ref) {
        return salaryBonusTypeService.findSalaryBonusTypeByRef(ref);
    }

    public NOptional<HrPayrollSalaryBonusType> findSalaryBonusTypeByName(String name) {
        return salaryBonusTypeService.findSalaryBonusTypeByName(name);
    }

    public List<HrPayrollSalaryBonusTypeRef> findSalaryBonusTypeRefsByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return salaryBonusTypeService.findSalaryBonusTypeRefsByQuery(query);
    }

    public List<HrPayrollSalaryBonusType> findSalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return salaryBonusTypeService.findSalaryBonusTypesByQuery(query);
    }

    public AppPaginated<HrPayrollSalaryBonusType> findPaginatedSalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return salaryBonusTypeService.findPaginatedSalaryBonusTypesByQuery(query);
    }

    // Count, isEmpty and exists are separate delegations and are not derived from each other here.
    // Each one is a distinct service call, even though the results could be related.
    public long countSalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return salaryBonusTypeService.countSalaryBonusTypesByQuery(query);
    }

    @Override
    public boolean isEmptySalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return salaryBonusTypeService.isEmptySalaryBonusTypesByQuery(query);
    }

    public boolean existsSalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return salaryBonusTypeService.existsSalaryBonusTypesByQuery(query);
    }

    // Find-or-create for bonus types takes only idOrName, with no institution, matching the
    // name-only lookups of this family.
    @Override
    public NCreated<HrPayrollSalaryBonusType> findOrCreateSalaryBonusType(String idOrName) {
        return salaryBonusTypeService.findOrCreateSalaryBonusType(idOrName);
    }

    // addLoan carries no @Override mark while updateLoan does. Only the marked methods are
    // compiler-checked against the interface signature.
    public HrPayrollLoan addLoan(HrPayrollLoan value) {
        return loanService.addLoan(value);
    }

    @Override
    public HrPayrollLoan updateLoan(HrPayrollLoan value) {
        return loanService.updateLoan(value);
    }

    public boolean removeLoan(String id, RemoveStrategy removeStrategy) {
        return loanService.removeLoan(id, removeStrategy);
    }

    public Map<String, Boolean> removeLoans(String[] ids) {
        return loanService.removeLoans(ids);
    }

    // Loan name lookups forward the institution ref as well, the same way as salaries.
    public NOptional<HrPayrollLoanRef> findLoanRefByName(String name, AppHomeInstitutionRef institution) {
        return loanService.findLoanRefByName(name, institution);
    }

    public NOptional<HrPayrollLoanRef> findLoanRefById(String id) {
        return loanService.findLoanRefById(id);
    }

    @Override
    public NOptional<HrPayrollLoan> findLoanById(String id) {
        return loanService.findLoanById(id);
    }

    @Override
    public NOptional<HrPayrollLoan> findLoanByRef(HrPayrollLoanRef ref) {
        return loanService.findLoanByRef(ref);
    }

    public NOptional<HrPayrollLoan> findLoanByName(String name, AppHomeInstitutionRef institution) {
        return loanService.findLoanByName(name, institution);
    }

    public List<HrPayrollLoanRef> findLoanRefsByQuery(HrPayrollLoanQuery query) {
        return loanService.findLoanRefsByQuery(query);
    }

    public List<HrPayrollLoan> findLoansByQuery(HrPayrollLoanQuery query) {
        return loanService.findLoansByQuery(query);
    }

    public AppPaginated<HrPayrollLoan> findPaginatedLoansByQuery(HrPayrollLoanQuery query) {
        return loanService.findPaginatedLoansByQuery(query);
    }

    // Loan find-or-create mirrors findOrCreateSalary, with an idOrName string and an institution
    // ref both passed through to the loan service.
    public NCreated<HrPayrollLoan> findOrCreateLoan(String idOrName, AppHomeInstitutionRef institution) {
        return loanService.findOrCreateLoan(idOrName, institution);
    }

    public HrPayrollSalaryPayment addSalaryPayment(HrPayrollSalaryPayment value) {
        return salaryPaymentService.addSalaryPayment(value);
    }

    public HrPayrollSalaryPayment updateSalaryPayment(HrPayrollSalaryPayment value) {
        return salaryPaymentService.updateSalaryPayment(value);
    }

    public boolean removeSalaryPayment(String id, RemoveStrategy removeStrategy) {
        return salaryPaymentService.removeSalaryPayment(id, removeStrategy);
    }

    public Map<String, Boolean> removeSalaryPayments(String[] ids) {
        return salaryPaymentService.removeSalaryPayments(ids);
    }

    // Payment name lookups pass only the name. Unlike most families, payments have no
    // find-or-create method here.
    public NOptional<HrPayrollSalaryPaymentRef> findSalaryPaymentRefByName(String name) {
        return salaryPaymentService.findSalaryPaymentRefByName(name);
    }

    public NOptional<HrPayrollSalaryPaymentRef> findSalaryPaymentRefById(String id) {
        return salaryPaymentService.findSalaryPaymentRefById(id);
    }

    public NOptional<HrPayrollSalaryPayment> findSalaryPaymentById(String id) {
        return salaryPaymentService.findSalaryPaymentById(id);
    }

    // The ref-based lookup is the one payment accessor marked @Override alongside the query method
    // below.
    @Override
    public NOptional<HrPayrollSalaryPayment> findSalaryPaymentByRef(HrPayrollSalaryPaymentRef ref) {
        return salaryPaymentService.findSalaryPaymentByRef(ref);
    }

    public NOptional<HrPayrollSalaryPayment> findSalaryPaymentByName(String name) {
        return salaryPaymentService.findSalaryPaymentByName(name);
    }

    public List<HrPayrollSalaryPaymentRef> findSalaryPaymentRefsByQuery(HrPayrollSalaryPaymentQuery query) {
        return salaryPaymentService.findSalaryPaymentRefsByQuery(query);
    }

    @Override
    public List<HrPayrollSalaryPayment> findSalaryPaymentsByQuery(HrPayrollSalaryPaymentQuery query) {
        return salaryPaymentService.findSalaryPaymentsByQuery(query);
    }

    public AppPaginated<HrPayrollSalaryPayment> findPaginatedSalaryPaymentsByQuery(HrPayrollSalaryPaymentQuery query) {
        return salaryPaymentService.findPaginatedSalaryPaymentsByQuery(query);
    }

    // Salary type operations follow the bonus type pattern: name-only lookups, count, isEmpty and
    // exists queries, and an idOrName find-or-create.
    public HrPayrollSalaryType addSalaryType(HrPayrollSalaryType value) {
        return salaryTypeService.addSalaryType(value);
    }

    public HrPayrollSalaryType updateSalaryType(HrPayrollSalaryType value) {
        return salaryTypeService.updateSalaryType(value);
    }

    public boolean removeSalaryType(String id, RemoveStrategy removeStrategy) {
        return salaryTypeService.removeSalaryType(id, removeStrategy);
    }

    public Map<String, Boolean> removeSalaryTypes(String[] ids) {
        return salaryTypeService.removeSalaryTypes(ids);
    }

    public NOptional<HrPayrollSalaryTypeRef> findSalaryTypeRefByName(String name) {
        return salaryTypeService.findSalaryTypeRefByName(name);
    }

    public NOptional<HrPayrollSalaryTypeRef> findSalaryTypeRefById(String id) {
        return salaryTypeService.findSalaryTypeRefById(id);
    }

    public NOptional<HrPayrollSalaryType> findSalaryTypeById(String id) {
        return salaryTypeService.findSalaryTypeById(id);
    }

    public NOptional<HrPayrollSalaryType> findSalaryTypeByRef(HrPayrollSalaryTypeRef ref) {
        return salaryTypeService.findSalaryTypeByRef(ref);
    }

    public NOptional<HrPayrollSalaryType> findSalaryTypeByName(String name) {
        return salaryTypeService.findSalaryTypeByName(name);
    }

    public List<HrPayrollSalaryTypeRef> findSalaryTypeRefsByQuery(HrPayrollSalaryTypeQuery query) {
        return salaryTypeService.findSalaryTypeRefsByQuery(query);
    }

    public List<HrPayrollSalaryType> findSalaryTypesByQuery(HrPayrollSalaryTypeQuery query) {
        return salaryTypeService.findSalaryTypesByQuery(query);
    }

    public AppPaginated<HrPayrollSalaryType> findPaginatedSalaryTypesByQuery(HrPayrollSalaryTypeQuery query) {
        return salaryTypeService.findPaginatedSalaryTypesByQuery(query);
    }

    // These three query checks each make their own service call, so a caller mixing them can get
    // results from different moments if the data changes between calls.
    public long countSalaryTypesByQuery(HrPayrollSalaryTypeQuery query) {
        return salaryTypeService.countSalaryTypesByQuery(query);
    }

    @Override
    public boolean isEmptySalaryTypesByQuery(HrPayrollSalaryTypeQuery query) {
        return salaryTypeService.isEmptySalaryTypesByQuery(query);
    }

    public boolean existsSalaryTypesByQuery(HrPayrollSalaryTypeQuery query) {
        return salaryTypeService.existsSalaryTypesByQuery(query);
    }

    @Override
    public NCreated<HrPayrollSalaryType> findOrCreateSalaryType(String idOrName) {
        return salaryTypeService.findOrCreateSalaryType(idOrName);
    }

    // Salary period operations add a short-name lookup and two find-or-create overloads to the
    // usual add, update, remove and lookup calls.
    public HrPayrollSalaryPeriod addSalaryPeriod(HrPayrollSalaryPeriod value) {
        return salaryPeriodService.addSalaryPeriod(value);
    }

    public HrPayrollSalaryPeriod updateSalaryPeriod(HrPayrollSalaryPeriod value) {
        return salaryPeriodService.updateSalaryPeriod(value);
    }

    public boolean removeSalaryPeriod(String id, RemoveStrategy removeStrategy) {
        return salaryPeriodService.removeSalaryPeriod(id, removeStrategy);
    }

    public Map<String, Boolean> removeSalaryPeriods(String[] ids) {
        return salaryPeriodService.removeSalaryPeriods(ids);
    }

    public NOptional<HrPayrollSalaryPeriodRef> findSalaryPeriodRefByName(String name) {
        return salaryPeriodService.findSalaryPeriodRefByName(name);
    }

    public NOptional<HrPayrollSalaryPeriodRef> findSalaryPeriodRefById(String id) {
        return salaryPeriodService.findSalaryPeriodRefById(id);
    }

    @Override
    public NOptional<HrPayrollSalaryPeriod> findSalaryPeriodById(String id) {
        return salaryPeriodService.findSalaryPeriodById(id);
    }

    @Override
    public NOptional<HrPayrollSalaryPeriod> findSalaryPeriodByRef(HrPayrollSalaryPeriodRef ref) {
        return salaryPeriodService.findSalaryPeriodByRef(ref);
    }

    public NOptional<HrPayrollSalaryPeriod> findSalaryPeriodByName(String name) {
        return salaryPeriodService.findSalaryPeriodByName(name);
    }

    // The short-name variant is a separate service call from findSalaryPeriodByName. This layer
    // does not fall back from one to the other.
    public NOptional<HrPayrollSalaryPeriod> findSalaryPeriodByShortName(String name) {
        return salaryPeriodService.findSalaryPeriodByShortName(name);
    }

    public List<HrPayrollSalaryPeriodRef> findSalaryPeriodRefsByQuery(HrPayrollSalaryPeriodQuery query) {
        return salaryPeriodService.findSalaryPeriodRefsByQuery(query);
    }

    @Override
    public List<HrPayrollSalaryPeriod> findSalaryPeriodsByQuery(HrPayrollSalaryPeriodQuery query) {
        return salaryPeriodService.findSalaryPeriodsByQuery(query);
    }

    public AppPaginated<HrPayrollSalaryPeriod> findPaginatedSalaryPeriodsByQuery(HrPayrollSalaryPeriodQuery query) {
        return salaryPeriodService.findPaginatedSalaryPeriodsByQuery(query);
    }

    // The supplier is passed on without being invoked. This method never calls get(), so whether
    // and when the example entity is built is up to the service.
    public NCreated<HrPayrollSalaryPeriod> findOrCreateSalaryPeriod(HrPayrollSalaryPeriodRef ref, Supplier<HrPayrollSalaryPeriod> example) {
        return salaryPeriodService.findOrCreateSalaryPeriod(ref, example);
    }

    // This single-argument overload passes a ready-built example entity instead of a ref and
    // supplier. The two overloads differ in argument count, so calls resolve without ambiguity.
    @Override
    public NCreated<HrPayrollSalaryPeriod> findOrCreateSalaryPeriod(HrPayrollSalaryPeriod example) {
        return salaryPeriodService.findOrCreateSalaryPeriod(example);
    }

    // The add, update and remove calls for loan settlements are all interface overrides and
    // forward to the settlement service. No find-or-create exists for this family.
    @Override
    public HrPayrollLoanSettlement addLoanSettlement(HrPayrollLoanSettlement value) {
        return loanSettlementService.addLoanSettlement(value);
    }

    @Override
    public HrPayrollLoanSettlement updateLoanSettlement(HrPayrollLoanSettlement value) {
        return loanSettlementService.updateLoanSettlement(value);
    }

    @Override
    public boolean removeLoanSettlement(String id, RemoveStrategy removeStrategy) {
        return loanSettlementService.removeLoanSettlement(id, removeStrategy);
    }

    public Map<String, Boolean> removeLoanSettlements(String[] ids) {
        return loanSettlementService.removeLoanSettlements(ids);
    }

    // Settlement name lookups take only the name.
    public NOptional<HrPayrollLoanSettlementRef> findLoanSettlementRefByName(String name) {
        return loanSettlementService.findLoanSettlementRefByName(name);
    }

    public NOptional<HrPayrollLoanSettlementRef> findLoanSettlementRefById(String id) {
        return loanSettlementService.findLoanSettlementRefById(id);
    }

    @Override
    public NOptional<HrPayrollLoanSettlement> findLoanSettlementById(String id) {
        return loanSettlementService.findLoanSettlementById(id);
    }

    public NOptional<HrPayrollLoanSettlement> findLoanSettlementByRef(HrPayrollLoanSettlementRef ref) {
        return loanSettlementService.findLoanSettlementByRef(ref);
    }

    public NOptional<HrPayrollLoanSettlement> findLoanSettlementByName(String name) {
        return loanSettlementService.findLoanSettlementByName(name);
    }

    public List<HrPayrollLoanSettlementRef> findLoanSettlementRefsByQuery(HrPayrollLoanSettlementQuery query) {
        return loanSettlementService.findLoanSettlementRefsByQuery(query);
    }

    @Override
    public List<HrPayrollLoanSettlement> findLoanSettlementsByQuery(HrPayrollLoanSettlementQuery query) {
        return loanSettlementService.findLoanSettlementsByQuery(query);
    }

    public AppPaginated<HrPayrollLoanSettlement> findPaginatedLoanSettlementsByQuery(HrPayrollLoanSettlementQuery query) {
        return loanSettlementService.findPaginatedLoanSettlementsByQuery(query);
    }

    // Loan type operations follow the same name-only pattern as salary types, including count,
    // isEmpty, exists and find-or-create.
    public HrPayrollLoanType addLoanType(HrPayrollLoanType value) {
        return loanTypeService.addLoanType(value);
    }

    public HrPayrollLoanType updateLoanType(HrPayrollLoanType value) {
        return loanTypeService.updateLoanType(value);
    }

    public boolean removeLoanType(String id, RemoveStrategy removeStrategy) {
        return loanTypeService.removeLoanType(id, removeStrategy);
    }

    public Map<String, Boolean> removeLoanTypes(String[] ids) {
        return loanTypeService.removeLoanTypes(ids);
    }

    public NOptional<HrPayrollLoanTypeRef> findLoanTypeRefByName(String name) {
        return loanTypeService.findLoanTypeRefByName(name);
    }

    public NOptional<HrPayrollLoanTypeRef> findLoanTypeRefById(String id) {
        return loanTypeService.findLoanTypeRefById(id);
    }

    public NOptional<HrPayrollLoanType> findLoanTypeById(String id) {
        return loanTypeService.findLoanTypeById(id);
    }

    public NOptional<HrPayrollLoanType> findLoanTypeByRef(HrPayrollLoanTypeRef ref) {
        return loanTypeService.findLoanTypeByRef(ref);
    }

    public NOptional<HrPayrollLoanType> findLoanTypeByName(String name) {
        return loanTypeService.findLoanTypeByName(name);
    }

    public List<HrPayrollLoanTypeRef> findLoanTypeRefsByQuery(HrPayrollLoanTypeQuery query) {
        return loanTypeService.findLoanTypeRefsByQuery(query);
    }

    public List<HrPayrollLoanType> findLoanTypesByQuery(HrPayrollLoanTypeQuery query) {
        return loanTypeService.findLoanTypesByQuery(query);
    }

    public AppPaginated<HrPayrollLoanType> findPaginatedLoanTypesByQuery(HrPayrollLoanTypeQuery query) {
        return loanTypeService.findPaginatedLoanTypesByQuery(query);
    }

    public long countLoanTypesByQuery(HrPayrollLoanTypeQuery query) {
        return loanTypeService.countLoanTypesByQuery(query);
    }

    @Override
    public boolean isEmptyLoanTypesByQuery(HrPayrollLoanTypeQuery query) {
        return loanTypeService.isEmptyLoanTypesByQuery(query);
    }

    public boolean existsLoanTypesByQuery(HrPayrollLoanTypeQuery query) {
        return loanTypeService.existsLoanTypesByQuery(query);
    }

    @Override
    public NCreated<HrPayrollLoanType> findOrCreateLoanType(String idOrName) {
        return loanTypeService.findOrCreateLoanType(idOrName);
    }

    // Salary variable type operations mix the two patterns: name lookups and find-or-create take
    // an institution ref, while count, isEmpty and exists take only a query.
    public HrPayrollSalaryVarType addSalaryVarType(HrPayrollSalaryVarType value) {
        return salaryVarTypeService.addSalaryVarType(value);
    }

    public HrPayrollSalaryVarType updateSalaryVarType(HrPayrollSalaryVarType value) {
        return salaryVarTypeService.updateSalaryVarType(value);
    }

    public boolean removeSalaryVarType(String id, RemoveStrategy removeStrategy) {
        return salaryVarTypeService.removeSalaryVarType(id, removeStrategy);
    }

    public Map<String, Boolean> removeSalaryVarTypes(String[] ids) {
        return salaryVarTypeService.removeSalaryVarTypes(ids);
    }

    public NOptional<HrPayrollSalaryVarTypeRef> findSalaryVarTypeRefByName(String name, AppHomeInstitutionRef institution) {
        return salaryVarTypeService.findSalaryVarTypeRefByName(name, institution);
    }

    public NOptional<HrPayrollSalaryVarTypeRef> findSalaryVarTypeRefById(String id) {
        return salaryVarTypeService.findSalaryVarTypeRefById(id);
    }

    @Override
    public NOptional<HrPayrollSalaryVarType> findSalaryVarTypeById(String id) {
        return salaryVarTypeService.findSalaryVarTypeById(id);
    }

    public NOptional<HrPayrollSalaryVarType> findSalaryVarTypeByRef(HrPayrollSalaryVarTypeRef ref) {
        return salaryVarTypeService.findSalaryVarTypeByRef(ref);
    }

    public NOptional<HrPayrollSalaryVarType> findSalaryVarTypeByName(String name, AppHomeInstitutionRef institution) {
        return salaryVarTypeService.findSalaryVarTypeByName(name, institution);
    }

    public List<HrPayrollSalaryVarTypeRef> findSalaryVarTypeRefsByQuery(HrPayrollSalaryVarTypeQuery query) {
        return salaryVarTypeService.findSalaryVarTypeRefsByQuery(query);
    }

    @Override
    public List<HrPayrollSalaryVarType> findSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query) {
        return salaryVarTypeService.findSalaryVarTypesByQuery(query);
    }

    public AppPaginated<HrPayrollSalaryVarType> findPaginatedSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query) {
        return salaryVarTypeService.findPaginatedSalaryVarTypesByQuery(query);
    }

    public long countSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query) {
        return salaryVarTypeService.countSalaryVarTypesByQuery(query);
    }

    @Override
    public boolean isEmptySalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query) {
        return salaryVarTypeService.isEmptySalaryVarTypesByQuery(query);
    }

    public boolean existsSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query) {
        return salaryVarTypeService.existsSalaryVarTypesByQuery(query);
    }

    // The institution ref is forwarded with idOrName. Resolving and creating the record happen in
    // the service.
    @Override
    public NCreated<HrPayrollSalaryVarType> findOrCreateSalaryVarType(String idOrName, AppHomeInstitutionRef institution) {
        return salaryVarTypeService.findOrCreateSalaryVarType(idOrName, institution);
    }

    // Despite the parameter name, this takes a payment ref object, not a string id. It is
    // forwarded to the business layer, which produces the variable value list.
    public List<HrPayrollSalaryVarValue> resolveVarValuesBySalaryPaymentId(HrPayrollSalaryPaymentRef id) {
        return payrollSalaryBusiness.resolveVarValuesBySalaryPaymentId(id);
    }

    // The employee ref, the salary period ref and the caller's varList all go to the business
    // layer in one call. Whether varList is read or modified there is decided by that layer.
    public List<HrPayrollSalaryVarValue> resolveVarValuesByEmployeeId(HrEmployeeRef employee, HrPayrollSalaryPeriodRef salaryPeriod, List<HrPayrollSalaryVarValue> varList) {
        return payrollSalaryBusiness.resolveVarValuesByEmployeeId(employee, salaryPeriod, varList);
    }

    // Takes a full payment entity rather than a ref. Loading it beforehand is the caller's job.
    public List<HrPayrollSalaryVarValue> resolveVarValuesBySalaryPayment(HrPayrollSalaryPayment payment) {
        return payrollSalaryBusiness.resolveVarValuesBySalaryPayment(payment);
    }

    // This method returns NOptional, not the NCreated used by the other find-or-create methods, so
    // callers cannot tell from the type whether a record was newly created.
    @Override
    public NOptional<HrPayrollSalary> findOrCreateSalaryByEmployee(String employeeId) {
        return payrollSalaryBusiness.findOrCreateSalaryByEmployee(employeeId);
    }

    // calculateSalarySvcAmounts is overloaded on a period ref and on a payment list. A call with a
    // bare null literal does not compile because it is ambiguous; a typed variable or a cast picks
    // the overload.
    public HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcAmounts(HrPayrollSalaryPeriodRef salaryPeriod) {
        return payrollSalaryBusiness.calculateSalarySvcAmounts(salaryPeriod);
    }

    // Its financial period ref type separates this method from calculateSalarySvcAmounts.
    public HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcAmountsByFncPeriod(FncPeriodRef fncPeriod) {
        return payrollSalaryBusiness.calculateSalarySvcAmountsByFncPeriod(fncPeriod);
    }

    // The from and to instants are forwarded without checks. An inverted or open range reaches the
    // business layer exactly as given.
    public HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcFreePeriodAmounts(Instant from, Instant to) {
        return payrollSalaryBusiness.calculateSalarySvcFreePeriodAmounts(from, to);
    }

    // The list overload computes totals over payments the caller already holds. No lookup by
    // period or date happens here before delegation.
    public HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcAmounts(List<HrPayrollSalaryPayment> allSalaries) {
        return payrollSalaryBusiness.calculateSalarySvcAmounts(allSalaries);
    }

    // The employee-amount methods mirror the four service-amount methods: salary period, financial
    // period, free date range and payment list. Each forwards to the same-named business method.
    public HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeAmounts(HrPayrollSalaryPeriodRef salaryPeriod) {
        return payrollSalaryBusiness.calculateSalaryEmployeeAmounts(salaryPeriod);
    }

    // The financial-period version is named with FncPeriod in the middle. The service-amount
    // counterpart puts ByFncPeriod at the end.
    public HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeFncPeriodAmounts(FncPeriodRef fncPeriod) {
        return payrollSalaryBusiness.calculateSalaryEmployeeFncPeriodAmounts(fncPeriod);
    }

    public HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeFreePeriodAmounts(Instant from, Instant to) {
        return payrollSalaryBusiness.calculateSalaryEmployeeFreePeriodAmounts(from, to);
    }

    // As with calculateSalarySvcAmounts, this list overload and the period-ref overload make a
    // bare null argument ambiguous at compile time.
    public HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeAmounts(List<HrPayrollSalaryPayment> allSalaries) {
        return payrollSalaryBusiness.calculateSalaryEmployeeAmounts(allSalaries);
    }

    // The parameters map is passed by reference, so any entries the business layer puts into it
    // are visible to the caller after return. The salaryPayment optional is forwarded as received.
    public void prepareParameters(String id, NOptional<HrPayrollSalaryPayment> salaryPayment, Map<String, Object> parameters) {
        payrollSalaryBusiness.prepareParameters(id, salaryPayment, parameters);
    }

    // Returns the FsResource produced by the business layer. The list argument goes through
    // unchanged.
    public FsResource generateSalaries(List<String> l) {
        return payrollSalaryBusiness.generateSalaries(l);
    }

    // Passes a string id and the payment list to the business layer and returns the period ref it
    // reports.
    public HrPayrollSalaryPeriodRef addToSalaryPeriod(String id, List<HrPayrollSalaryPayment> list) {
        return payrollSalaryBusiness.addToSalaryPeriod(id, list);
    }

    // Calculates the amounts of one payment in a single delegation. Loading the payment and saving
    // any result are not done here.
    public HrPayrollSalaryAmounts calculateSalaryAmounts(HrPayrollSalaryPayment payment) {
        return payrollSalaryBusiness.calculateSalaryAmounts(payment);
    }

    // Configuration writes go through the config service and return its resulting model.
    public HrPayrollConfigModel updateModuleConfig(HrPayrollConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    // Configuration reads return the service's model directly, with no caching in this class.
    @Override
    public HrPayrollConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

}
