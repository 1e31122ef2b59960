/*
 * Exercises the Payroll module bean as the admin, using the bean and name helpers of
 * HrEmployeesJobsTest. It covers a salary variable type's lifecycle, salary amounts computed from
 * a payment built in memory, and a loan whose paid and remaining amounts follow its settlements.
 * Amounts are BigDecimal and are compared with compareTo, so a scale difference such as 1100
 * against 1100.00 does not fail a check. The payment is never saved; only the variable type it
 * refers to is stored first, and the loan is removed in a finally block.
 */
package net.obnevex.protos.hr;

import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.hr.HrEmployeesJobsTest.bean;
import static net.obnevex.protos.hr.HrEmployeesJobsTest.name;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoan;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanSettlement;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPayment;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryVarType;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollLoanPlan;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryAmounts;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryBonusValue;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryRowType;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarAmountEnum;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarEnum;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarValue;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;

import org.junit.jupiter.api.Test;

/**
 * The Payroll module's job on the started program: salary variable types added, found, updated
 * and removed through the module bean, and a payslip's amounts computed from them.
 */
class HrPayrollJobsTest {

    @Test
    void salaryVarTypes() {
        HrPayrollModule m = bean(HrPayrollModule.class);
        var home = asAdmin(() -> bean(AppInstitutionsModule.class).findModuleConfig()).getHomeInstitution();
        String n = name();
        // The random name makes findOrCreate create a fresh type in the configured home
        // institution.
        HrPayrollSalaryVarType t = asAdmin(() -> m.findOrCreateSalaryVarType(n, home)).get();
        t.setMultiplier(new BigDecimal("12"));
        asAdmin(() -> m.updateSalaryVarType(t));
        // compareTo returning zero checks the numeric value, which equals() would not do if the
        // stored multiplier came back with another scale, such as 12.00.
        assertEquals(0, new BigDecimal("12").compareTo(asAdmin(() -> m.findSalaryVarTypeByName(n, home)).get().getMultiplier()));
        assertEquals(t.getId(), asAdmin(() -> m.findSalaryVarTypeByRef(t.toRef())).get().getId());
        assertTrue(asAdmin(() -> m.removeSalaryVarType(t.getId(), RemoveStrategy.HARD)));
        assertTrue(asAdmin(() -> m.findSalaryVarTypeById(t.getId())).isEmpty());
    }

    /**
     * Bonuses add to the gross amount; a negative fixed variable of the net stage is cut from the
     * net amount only.
     */
    @Test
    void salaryAmounts() {
        HrPayrollModule m = bean(HrPayrollModule.class);
        var home = asAdmin(() -> bean(AppInstitutionsModule.class).findModuleConfig()).getHomeInstitution();
        HrPayrollSalaryVarType t = asAdmin(() -> m.findOrCreateSalaryVarType(name(), home)).get();
        // A fixed amount of 30, applied to the net stage and negative, so it is taken from the net
        // pay and must leave the gross amount untouched.
        t.setVarType(HrPayrollSalaryVarEnum.FIXED_AMOUNT);
        t.setForAmount(HrPayrollSalaryVarAmountEnum.NET_AMOUNT);
        t.setMultiplier(new BigDecimal("30"));
        t.setNegative(true);
        // The variable below holds only a reference to this type, so the type's settings are saved
        // before the computation.
        asAdmin(() -> m.updateSalaryVarType(t));
        HrPayrollSalaryPayment p = new HrPayrollSalaryPayment();
        p.setBaseSalary(new BigDecimal("1000"));
        // One base time unit with a base salary of 1000; the gross of 1100 expected below is this
        // 1000 plus the bonus of 100.
        p.setBaseTimeUnits(BigDecimal.ONE);
        HrPayrollSalaryBonusValue bonus = new HrPayrollSalaryBonusValue();
        // The bonus type reference is built in place, with "b" for both arguments, and is never
        // stored.
        bonus.setType(new HrPayrollSalaryBonusTypeRef("b", "b"));
        bonus.setValue(new BigDecimal("100"));
        p.setBonusList(List.of(bonus));
        // The variable sets no value of its own; the 30 taken off below comes from its type's
        // multiplier.
        HrPayrollSalaryVarValue v = new HrPayrollSalaryVarValue();
        v.setType(t.toRef());
        p.setVarList(List.of(v));
        HrPayrollSalaryAmounts a = asAdmin(() -> m.calculateSalaryAmounts(p));
        // Gross: 1000 base plus 100 bonus = 1100; the negative net-stage variable does not reach
        // it.
        assertEquals(0, new BigDecimal("1100").compareTo(a.getGrossAmount()));
        // Net: the 1100 gross minus the fixed 30 = 1070.
        assertEquals(0, new BigDecimal("1070").compareTo(a.getNetAmount()));
    }

    /**
     * A salary cut takes the loan settlement's value off the net amount, which the "Salaire Net"
     * row shows.
     */
    @Test
    void salaryCut() {
        HrPayrollModule m = bean(HrPayrollModule.class);
        HrPayrollSalaryPayment p = new HrPayrollSalaryPayment();
        p.setBaseSalary(new BigDecimal("1048"));
        p.setSalaryCut(true);
        HrPayrollLoanSettlement s = new HrPayrollLoanSettlement();
        s.setValue(new BigDecimal("48"));
        // With salaryCut on, the settlement's 48 comes off the base of 1048, giving the expected
        // net of 1000; no time units, bonuses or variables are set here.
        p.setSalaryCutLoanSettlement(s);
        HrPayrollSalaryAmounts a = asAdmin(() -> m.calculateSalaryAmounts(p));
        assertEquals(0, new BigDecimal("1000").compareTo(a.getNetAmount()));
        // The row with id "baseNetAmount" must carry the same total as the net amount and be typed
        // NET_AMOUNT; get() fails if no row has that id.
        assertEquals(0, a.getNetAmount().compareTo(a.getRows().stream().filter(r -> "baseNetAmount".equals(r.getId())).findFirst().get().getTotal()));
        assertEquals(HrPayrollSalaryRowType.NET_AMOUNT, a.getRows().stream().filter(r -> "baseNetAmount".equals(r.getId())).findFirst().get().getType());
    }

    /**
     * A settlement keeps its value, and the loan's paid and remaining amounts follow its paid
     * settlements as they are added, updated and removed.
     */
    @Test
    void loanSettlements() {
        HrPayrollModule m = bean(HrPayrollModule.class);
        var home = asAdmin(() -> bean(AppInstitutionsModule.class).findModuleConfig()).getHomeInstitution();
        HrPayrollLoan loan = asAdmin(() -> m.findOrCreateLoan(name(), home)).get();
        try {
            loan.setLoanAmount(new BigDecimal("1000"));
            // two halves in the planning, paid as the settlements are, unpaid again once removed
            List<HrPayrollLoanPlan> planning = new ArrayList<>();
            // Two plan entries of 500 each cover the loan of 1000.
            for (int i = 0; i < 2; i++) {
                HrPayrollLoanPlan half = new HrPayrollLoanPlan();
                half.setValue(new BigDecimal("500"));
                planning.add(half);
            }
            loan.setPlanning(planning);
            // The loan is saved with its amount and planning before any settlement is added
            // against it.
            asAdmin(() -> m.updateLoan(loan));
            HrPayrollLoanSettlement s = new HrPayrollLoanSettlement();
            s.setLoan(loan.toRef());
            s.setValue(new BigDecimal("300"));
            // Only paid settlements count toward the loan's paid amount.
            s.setPaid(true);
            String id = asAdmin(() -> m.addLoanSettlement(s)).getId();
            HrPayrollLoanSettlement found = asAdmin(() -> m.findLoanSettlementById(id)).get();
            assertEquals(0, new BigDecimal("300").compareTo(found.getValue()));
            HrPayrollLoan l = asAdmin(() -> m.findLoanById(loan.getId())).get();
            // 300 paid out of 1000 leaves 700, so the loan is not yet paid.
            assertEquals(0, new BigDecimal("300").compareTo(l.getPaidAmount()));
            assertEquals(0, new BigDecimal("700").compareTo(l.getRemainingAmount()));
            assertFalse(l.isPaid());
            // Raising the same settlement to the full 1000 must mark the loan as paid once the
            // update is saved.
            found.setValue(new BigDecimal("1000"));
            asAdmin(() -> m.updateLoanSettlement(found));
            assertTrue(asAdmin(() -> m.findLoanById(loan.getId())).get().isPaid());
            assertTrue(asAdmin(() -> m.removeLoanSettlement(id, RemoveStrategy.HARD)));
            l = asAdmin(() -> m.findLoanById(loan.getId())).get();
            // With its only settlement removed, the loan's paid amount falls to 0, the remaining
            // amount returns to 1000, and no plan entry stays paid.
            assertEquals(0, BigDecimal.ZERO.compareTo(l.getPaidAmount()));
            assertEquals(0, new BigDecimal("1000").compareTo(l.getRemainingAmount()));
            assertTrue(l.getPlanning().stream().noneMatch(HrPayrollLoanPlan::isPaid));
        } finally {
            // Runs even when an assertion fails, so the loan created under a random name does not
            // remain.
            asAdmin(() -> m.removeLoan(loan.getId(), RemoveStrategy.HARD));
        }
    }
}
