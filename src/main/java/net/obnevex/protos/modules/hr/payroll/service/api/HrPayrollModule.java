/*
 * Declares the service contract for payroll data: salaries, salary bonus types, loans, loan types,
 * loan settlements, salary payments, salary types, salary periods and salary variable types. Each
 * family gets add, update, single and batch removal, and lookups by id, reference, name and query
 * object. Single lookups return NOptional, so callers handle a missing record explicitly, while
 * query lookups return lists of either full entities or lighter Ref handles. Beyond these records,
 * it resolves salary variable values and computes salary amounts per payment, per salary period,
 * per financial period or per free time range. It also reads and replaces one module
 * configuration.
 */
package net.obnevex.protos.modules.hr.payroll.service.api;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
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

/**
 * The entity families share one shape; name lookups for salaries, loans and salary variable types
 * take an AppHomeInstitutionRef, so those names are resolved together with an institution, while
 * the other families look names up alone.
 */
public interface HrPayrollModule {
    //HrPayrollSalary

    HrPayrollSalary addSalary(HrPayrollSalary y);

    /**
     * Returns the entity type, so callers can take the returned instance as the updated salary.
     */
    HrPayrollSalary updateSalary(HrPayrollSalary y);

    /**
     * Single removal takes a RemoveStrategy that selects how the record is removed and reports the
     * outcome as one boolean; the batch form below takes no strategy.
     */
    boolean removeSalary(String id, RemoveStrategy strategy);

    /**
     * Takes a list of payroll id strings and returns one FsResource for the whole list rather than
     * one per id.
     */
    FsResource generateSalaries(List<String> payrollIds);

    /**
     * Batch removal returns a Map of String keys to Boolean values, giving one result per entry
     * instead of the single boolean of removeSalary.
     */
    Map<String, Boolean> removeSalaries(String[] ids);


    /**
     * The lookup key is the name together with an AppHomeInstitutionRef, not the name alone.
     */
    NOptional<HrPayrollSalaryRef> findSalaryRefByName(String name, AppHomeInstitutionRef institution);

    NOptional<HrPayrollSalaryRef> findSalaryRefById(String id);

    NOptional<HrPayrollSalary> findSalaryById(String id);

    /**
     * Turns a reference back into the full entity; the NOptional result means a ref that matches
     * no salary must be handled by the caller.
     */
    NOptional<HrPayrollSalary> findSalaryByRef(HrPayrollSalaryRef ref);

    NOptional<HrPayrollSalary> findSalaryByName(String name, AppHomeInstitutionRef institution);

    /**
     * Query lookups come in pairs taking the same HrPayrollSalaryQuery, one returning Ref handles
     * and the other full entities.
     */
    List<HrPayrollSalaryRef> findSalaryRefsByQuery(HrPayrollSalaryQuery query);

    List<HrPayrollSalary> findSalariesByQuery(HrPayrollSalaryQuery query);

    /**
     * Returns NCreated wrapping the salary for this name and institution pair, whether found or
     * newly created.
     */
    NCreated<HrPayrollSalary> findOrCreateSalary(String name, AppHomeInstitutionRef institution);

    //HrPayrollSalaryBonusType

    HrPayrollSalaryBonusType addSalaryBonusType(HrPayrollSalaryBonusType y);

    HrPayrollSalaryBonusType updateSalaryBonusType(HrPayrollSalaryBonusType y);

    boolean removeSalaryBonusType(String id, RemoveStrategy strategy);


    Map<String, Boolean> removeSalaryBonusTypes(String[] ids);

    NOptional<HrPayrollSalaryBonusTypeRef> findSalaryBonusTypeRefByName(String name);

    NOptional<HrPayrollSalaryBonusTypeRef> findSalaryBonusTypeRefById(String id);

    NOptional<HrPayrollSalaryBonusType> findSalaryBonusTypeById(String id);

    NOptional<HrPayrollSalaryBonusType> findSalaryBonusTypeByRef(HrPayrollSalaryBonusTypeRef ref);

    NOptional<HrPayrollSalaryBonusType> findSalaryBonusTypeByName(String name);

    List<HrPayrollSalaryBonusTypeRef> findSalaryBonusTypeRefsByQuery(HrPayrollSalaryBonusTypeQuery query);

    List<HrPayrollSalaryBonusType> findSalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query);

    /**
     * Count, isEmpty and exists helpers are declared only for bonus types, salary types, loan
     * types and salary variable types; salaries, loans, payments, periods and settlements have
     * none here.
     */
    long countSalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query);

    boolean isEmptySalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query);

    boolean existsSalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query);

    /**
     * Bonus types are found or created by name alone, with no institution parameter, unlike
     * findOrCreateSalary.
     */
    NCreated<HrPayrollSalaryBonusType> findOrCreateSalaryBonusType(String name);

    //HrPayrollLoan

    HrPayrollLoan addLoan(HrPayrollLoan y);

    HrPayrollLoan updateLoan(HrPayrollLoan y);

    boolean removeLoan(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeLoans(String[] ids);


    /**
     * Loan names, like salary names, are looked up together with an institution.
     */
    NOptional<HrPayrollLoanRef> findLoanRefByName(String name, AppHomeInstitutionRef institution);

    NOptional<HrPayrollLoanRef> findLoanRefById(String id);

    NOptional<HrPayrollLoan> findLoanById(String id);

    NOptional<HrPayrollLoan> findLoanByRef(HrPayrollLoanRef ref);

    NOptional<HrPayrollLoan> findLoanByName(String name, AppHomeInstitutionRef institution);

    List<HrPayrollLoanRef> findLoanRefsByQuery(HrPayrollLoanQuery query);

    List<HrPayrollLoan> findLoansByQuery(HrPayrollLoanQuery query);

    /**
     * Same name and institution pairing as findLoanRefByName, returning the loan wrapped in
     * NCreated.
     */
    NCreated<HrPayrollLoan> findOrCreateLoan(String name, AppHomeInstitutionRef institution);

    //HrPayrollSalaryPayment

    HrPayrollSalaryPayment addSalaryPayment(HrPayrollSalaryPayment y);

    HrPayrollSalaryPayment updateSalaryPayment(HrPayrollSalaryPayment y);

    boolean removeSalaryPayment(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSalaryPayments(String[] ids);


    /**
     * Salary payments are looked up by name without any institution parameter.
     */
    NOptional<HrPayrollSalaryPaymentRef> findSalaryPaymentRefByName(String name);

    NOptional<HrPayrollSalaryPaymentRef> findSalaryPaymentRefById(String id);

    NOptional<HrPayrollSalaryPayment> findSalaryPaymentById(String id);

    NOptional<HrPayrollSalaryPayment> findSalaryPaymentByRef(HrPayrollSalaryPaymentRef ref);

    NOptional<HrPayrollSalaryPayment> findSalaryPaymentByName(String name);

    List<HrPayrollSalaryPaymentRef> findSalaryPaymentRefsByQuery(HrPayrollSalaryPaymentQuery query);

    /**
     * Payments have no findOrCreate counterpart, so new payments go through addSalaryPayment or
     * addToSalaryPeriod.
     */
    List<HrPayrollSalaryPayment> findSalaryPaymentsByQuery(HrPayrollSalaryPaymentQuery query);

    //HrPayrollSalaryType
    HrPayrollSalaryType addSalaryType(HrPayrollSalaryType y);

    HrPayrollSalaryType updateSalaryType(HrPayrollSalaryType y);

    boolean removeSalaryType(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSalaryTypes(String[] ids);


    NOptional<HrPayrollSalaryTypeRef> findSalaryTypeRefByName(String name);

    NOptional<HrPayrollSalaryTypeRef> findSalaryTypeRefById(String id);

    NOptional<HrPayrollSalaryType> findSalaryTypeById(String id);

    NOptional<HrPayrollSalaryType> findSalaryTypeByRef(HrPayrollSalaryTypeRef ref);

    NOptional<HrPayrollSalaryType> findSalaryTypeByName(String name);


    List<HrPayrollSalaryTypeRef> findSalaryTypeRefsByQuery(HrPayrollSalaryTypeQuery query);

    List<HrPayrollSalaryType> findSalaryTypesByQuery(HrPayrollSalaryTypeQuery query);

    long countSalaryTypesByQuery(HrPayrollSalaryTypeQuery query);

    boolean existsSalaryTypesByQuery(HrPayrollSalaryTypeQuery query);

    boolean isEmptySalaryTypesByQuery(HrPayrollSalaryTypeQuery query);

    /**
     * Salary types are found or created by name only.
     */
    NCreated<HrPayrollSalaryType> findOrCreateSalaryType(String name);

    //HrPayrollSalaryPeriod

    HrPayrollSalaryPeriod addSalaryPeriod(HrPayrollSalaryPeriod y);

    HrPayrollSalaryPeriod updateSalaryPeriod(HrPayrollSalaryPeriod y);

    /**
     * Adds a list of salary payments to the period given by its id string and returns that
     * period's Ref rather than the updated entity.
     */
    HrPayrollSalaryPeriodRef addToSalaryPeriod(String salaryPeriodId, List<HrPayrollSalaryPayment> list);

    boolean removeSalaryPeriod(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSalaryPeriods(String[] ids);


    NOptional<HrPayrollSalaryPeriodRef> findSalaryPeriodRefByName(String name);

    NOptional<HrPayrollSalaryPeriodRef> findSalaryPeriodRefById(String id);

    NOptional<HrPayrollSalaryPeriod> findSalaryPeriodById(String id);

    NOptional<HrPayrollSalaryPeriod> findSalaryPeriodByRef(HrPayrollSalaryPeriodRef ref);

    NOptional<HrPayrollSalaryPeriod> findSalaryPeriodByName(String name);

    List<HrPayrollSalaryPeriodRef> findSalaryPeriodRefsByQuery(HrPayrollSalaryPeriodQuery query);

    List<HrPayrollSalaryPeriod> findSalaryPeriodsByQuery(HrPayrollSalaryPeriodQuery query);

    /**
     * The first overload takes a ref plus a Supplier, so building the period object can be
     * deferred to the supplier; the second overload takes a ready-built period.
     */
    NCreated<HrPayrollSalaryPeriod> findOrCreateSalaryPeriod(HrPayrollSalaryPeriodRef ref, Supplier<HrPayrollSalaryPeriod> factory);

    NCreated<HrPayrollSalaryPeriod> findOrCreateSalaryPeriod(HrPayrollSalaryPeriod period);

    //HrPayrollLoanSettlement

    HrPayrollLoanSettlement addLoanSettlement(HrPayrollLoanSettlement y);

    HrPayrollLoanSettlement updateLoanSettlement(HrPayrollLoanSettlement y);

    boolean removeLoanSettlement(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeLoanSettlements(String[] ids);


    NOptional<HrPayrollLoanSettlementRef> findLoanSettlementRefByName(String name);

    NOptional<HrPayrollLoanSettlementRef> findLoanSettlementRefById(String id);

    NOptional<HrPayrollLoanSettlement> findLoanSettlementById(String id);

    NOptional<HrPayrollLoanSettlement> findLoanSettlementByRef(HrPayrollLoanSettlementRef ref);

    NOptional<HrPayrollLoanSettlement> findLoanSettlementByName(String name);

    List<HrPayrollLoanSettlementRef> findLoanSettlementRefsByQuery(HrPayrollLoanSettlementQuery query);

    /**
     * Settlements, like payments, have neither findOrCreate nor count helpers.
     */
    List<HrPayrollLoanSettlement> findLoanSettlementsByQuery(HrPayrollLoanSettlementQuery query);

    //HrPayrollLoanType

    HrPayrollLoanType addLoanType(HrPayrollLoanType y);

    HrPayrollLoanType updateLoanType(HrPayrollLoanType y);

    boolean removeLoanType(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeLoanTypes(String[] ids);


    NOptional<HrPayrollLoanTypeRef> findLoanTypeRefByName(String name);

    NOptional<HrPayrollLoanTypeRef> findLoanTypeRefById(String id);

    NOptional<HrPayrollLoanType> findLoanTypeById(String id);

    NOptional<HrPayrollLoanType> findLoanTypeByRef(HrPayrollLoanTypeRef ref);

    NOptional<HrPayrollLoanType> findLoanTypeByName(String name);


    List<HrPayrollLoanTypeRef> findLoanTypeRefsByQuery(HrPayrollLoanTypeQuery query);

    List<HrPayrollLoanType> findLoanTypesByQuery(HrPayrollLoanTypeQuery query);

    long countLoanTypesByQuery(HrPayrollLoanTypeQuery query);

    boolean isEmptyLoanTypesByQuery(HrPayrollLoanTypeQuery query);

    boolean existsLoanTypesByQuery(HrPayrollLoanTypeQuery query);

    /**
     * Loan types are found or created by name alone, matching findLoanTypeByName.
     */
    NCreated<HrPayrollLoanType> findOrCreateLoanType(String name);

    //    HrPayrollSalaryVarType

    HrPayrollSalaryVarType addSalaryVarType(HrPayrollSalaryVarType varType);

    HrPayrollSalaryVarType updateSalaryVarType(HrPayrollSalaryVarType varType);

    boolean removeSalaryVarType(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSalaryVarTypes(String[] ids);


    /**
     * Salary variable types are scoped by institution in name lookups, like salaries and loans.
     */
    NOptional<HrPayrollSalaryVarTypeRef> findSalaryVarTypeRefByName(String name, AppHomeInstitutionRef institution);

    NOptional<HrPayrollSalaryVarTypeRef> findSalaryVarTypeRefById(String id);

    NOptional<HrPayrollSalaryVarType> findSalaryVarTypeById(String id);

    NOptional<HrPayrollSalaryVarType> findSalaryVarTypeByRef(HrPayrollSalaryVarTypeRef ref);

    NOptional<HrPayrollSalaryVarType> findSalaryVarTypeByName(String name, AppHomeInstitutionRef institution);

    List<HrPayrollSalaryVarTypeRef> findSalaryVarTypeRefsByQuery(HrPayrollSalaryVarTypeQuery query);

    List<HrPayrollSalaryVarType> findSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query);

    long countSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query);

    boolean existsSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query);

    boolean isEmptySalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query);

    /**
     * Takes the same name and institution pair as the variable type name lookups above.
     */
    NCreated<HrPayrollSalaryVarType> findOrCreateSalaryVarType(String name, AppHomeInstitutionRef institution);

    /**
     * Resolves variable values for the payment identified by the Ref passed as salRef.
     */
    public List<HrPayrollSalaryVarValue> resolveVarValuesBySalaryPaymentId(HrPayrollSalaryPaymentRef salRef);

    /**
     * Resolves variable values for one employee within one salary period, taking the previously
     * held values as a third argument; both first arguments are reference objects even though
     * their names end in Id.
     */
    public List<HrPayrollSalaryVarValue> resolveVarValuesByEmployeeId(HrEmployeeRef employeeId, HrPayrollSalaryPeriodRef salaryPeriodId, List<HrPayrollSalaryVarValue> oldVarValues);

    /**
     * Same resolution as the Ref-based form, starting from a payment entity instead.
     */
    public List<HrPayrollSalaryVarValue> resolveVarValuesBySalaryPayment(HrPayrollSalaryPayment sal);

    /**
     * Unlike the other find-or-create methods, returns NOptional rather than NCreated, so the type
     * does not say whether a salary was created and allows an empty result.
     */
    public NOptional<HrPayrollSalary> findOrCreateSalaryByEmployee(String employeeId);

    /**
     * Computes amounts for one salary payment and returns them as HrPayrollSalaryAmounts.
     */
    public HrPayrollSalaryAmounts calculateSalaryAmounts(HrPayrollSalaryPayment sal);

    /**
     * The module configuration is one model, read without arguments by findModuleConfig and
     * replaced here, with the model returned.
     */
    public HrPayrollConfigModel updateModuleConfig(HrPayrollConfigModel config);

    public HrPayrollConfigModel findModuleConfig();

    /**
     * Totals over a salary period come in two views, Svc amounts and Employee amounts, each
     * returned with a total; the same two views exist for a financial period and for a free
     * Instant range.
     */
    public HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcAmounts(HrPayrollSalaryPeriodRef salaryPeriodId);

    public HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeAmounts(HrPayrollSalaryPeriodRef salaryPeriodId);

     /**
      * Financial-period variant of the employee totals, keyed by FncPeriodRef.
      */
     HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeFncPeriodAmounts(FncPeriodRef id) ;

    /**
     * Financial-period variant of the Svc totals; its name orders words differently from the
     * employee variant above.
     */
    HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcAmountsByFncPeriod(FncPeriodRef id);
    /**
     * Free-range variant taking two Instant bounds; whether from and to are inclusive is not fixed
     * by this signature.
     */
    public HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcFreePeriodAmounts(Instant from, Instant to);

    /**
     * Employee totals for the same from and to range, paired with the Svc version above.
     */
    public HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeFreePeriodAmounts(Instant from, Instant to);

}
