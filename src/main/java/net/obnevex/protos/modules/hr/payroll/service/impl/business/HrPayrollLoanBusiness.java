/*
 * Recomputes a loan's derived payment state from its stored settlements and saves the loan back
 * through the payroll module. The single method loads the settlements that belong to the loan and
 * sums the ones marked paid. It then derives the loan's paid amount, remaining amount and paid
 * flag from that sum. It spreads the same sum over the loan's plan items and finally calls
 * updateLoan with the modified object. The loan object is changed in place, so the caller sees the
 * new values as well.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.business;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoan;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanSettlement;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollLoanPlan;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanSettlementQuery;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;

import org.springframework.beans.factory.annotation.Autowired;

@AppBusiness
@ForModule("Payroll")
public class HrPayrollLoanBusiness {
    @Autowired
    private HrPayrollModule payrollModule;

    public void updateEmployeeLoadFormulas(HrPayrollLoan loanObj) {
        boolean update = false;
        // Settlements come from the module through a query filtered on this loan's reference. They
        // are attached to the loan object, so the list travels with it into updateLoan.
        List<HrPayrollLoanSettlement> settlements = payrollModule.findLoanSettlementsByQuery(new HrPayrollLoanSettlementQuery()
                .whereLoan().includeLast(loanObj.toRef())
        );
        loanObj.setSettlements(settlements);
        update = true;
        BigDecimal paidAmount = BigDecimals.ZERO;
        // Only settlements flagged paid count toward the sum. For example, a paid settlement of
        // 100 and an unpaid one of 50 give a paidAmount of 100.
        for (HrPayrollLoanSettlement s : settlements) {
            if (s.isPaid()) {
                paidAmount = paidAmount.add(s.getValue());
            }
        }
        BigDecimal total = loanObj.getLoanAmount();
        BigDecimal oldPaidAmount = loanObj.getPaidAmount();
        if (oldPaidAmount != paidAmount) {
            loanObj.setPaidAmount(paidAmount);
            update = true;
        }
        // The remaining amount is the loan amount minus the paid sum, with no floor at zero. A
        // loan of 1000 with 1200 paid ends with a remaining amount of -200.
        if (!Objects.equals(loanObj.getRemainingAmount(), total.subtract(paidAmount))) {
            loanObj.setRemainingAmount(total.subtract(paidAmount));
            update = true;
        }
        // compareTo ignores scale, so 100.00 paid against a total of 100 marks the loan paid, as
        // does any overpayment.
        if ((paidAmount.compareTo(total) >= 0) != loanObj.isPaid()) {
            loanObj.setPaid(paidAmount.compareTo(total) >= 0);
            update = true;
        }

        // The paid total is spread over plan items in list order. Each positive item is fully
        // covered while enough remains. The first item that can't be covered takes the leftover as
        // a partial payment, and later positive items are reset to unpaid with a zero paid
        // amount. For example, 250 over
        // items 100, 100, 100 gives 100 paid, 100 paid, then 50 partial.
        if (loanObj.getPlanning() != null) {
            // available is the part of the paid sum not yet given to earlier plan items in the
            // walk below.
            BigDecimal available = paidAmount;
            for (HrPayrollLoanPlan planItem : loanObj.getPlanning()) {
                BigDecimal value = planItem.getValue();
                // Items with a zero or negative value go to the last branch and are always left
                // unpaid with a zero paid amount.
                if (value.compareTo(BigDecimal.ZERO) > 0) {
                    if (available.compareTo(value) >= 0) {
                        available = available.subtract(value);
                        if(!planItem.isPaid()) {
                            update = true;
                        }
                        if(planItem.getPaidAmount()!=value) {
                            update = true;
                        }
                        planItem.setPaid(true);
                        planItem.setPaidAmount(value);
                    } else {
                        if(planItem.isPaid()){
                            update = true;
                        }
                        if(planItem.getPaidAmount()!=available) {
                            update = true;
                        }
                        planItem.setPaid(false);
                        planItem.setPaidAmount(available);
                        // Zeroing available here sends every later positive item into this same
                        // branch with nothing left to give.
                        available = BigDecimal.ZERO;
                    }
                } else {
                    if(planItem.isPaid()){
                        update = true;
                    }
                    if(!planItem.getPaidAmount().equals(BigDecimal.ZERO)){
                        update = true;
                    }
                    planItem.setPaid(false);
                    planItem.setPaidAmount(BigDecimal.ZERO);
                }
            }
        } else {
            // A loan with no plan gets an empty list, so the saved loan carries an empty plan
            // rather than null.
            loanObj.setPlanning(new ArrayList<>());
            update = true;
        }
        if (update) {
            payrollModule.updateLoan(loanObj);
        }

    }
}
