/*
 * Keeps an expense's derived fields current and mirrors each saved expense into the registered
 * transaction loggers. Before add or update, it stamps the period that holds the expense date and
 * the currency of the debit bank account. After add or update, toFncTransactionOp turns the
 * expense into a debit operation under the /Expense/Expense transaction type, with findAccount
 * falling back to the home institution's accounts. Each logger then receives that operation, or a
 * removal when the expense is marked deleted, and after hard or soft removal every logger is told
 * to remove it.
 */
package net.obnevex.protos.expenses.service.impl.interceptor;

import java.math.BigDecimal;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.expenses.infra.entity.FncExpense;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionOp;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;
import net.obnevex.protos.modules.fnctransactions.infra.model.ValueWithStatus;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionLogger;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Expenses", types = {FncExpense.class})
@Component
public class FncExpenseInterceptor {

    @Autowired
    private AppInstitutionsModule institutionsModule;
    // Optional: when no FncTransactionLogger beans exist, the list stays null and both the
    // after-save and after-remove handlers do nothing.
    @Autowired(required = false)
    private List<FncTransactionLogger> fncAccountingOpLoggers;
    @Autowired
    private FncBanksModule banksModule;
    @Autowired
    private FncTransactionsModule transactionsModule;
    @Autowired
    private FncPeriodsModule periodsModule;

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        FncExpense invoice = (FncExpense) event.getUserValue();
        // findOrCreatePeriodFor may create the period, so saving an expense for a date with no
        // period yet also creates one; the result is unwrapped with get() unchecked.
        invoice.setPeriod(
                periodsModule.findOrCreatePeriodFor(invoice.getDate())
                        .get().toRef()
        );
        // With no debit account, the currency is cleared rather than left over from an earlier
        // account.
        if(invoice.getDebitAccount()!=null) {
            invoice.setDebitAccountCurrency(
                    banksModule.findBankAccountByRef(invoice.getDebitAccount()).get().getCurrency()
            );
        }else{
            invoice.setDebitAccountCurrency(null);
        }
    }

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_ADD,
                    AppEntityInterceptorPhase.AFTER_UPDATE,}
    )
    public void onAfterAddOrUpdate2(AppInterceptorEvent event) {
        FncExpense invoice = (FncExpense) event.getUserValue();
        // The operation is built once, and the same object goes to every logger.
        if (fncAccountingOpLoggers != null) {
            FncTransactionOp a = toFncTransactionOp(invoice);
            for (FncTransactionLogger o : fncAccountingOpLoggers) {
                // A null operation means the expense's trace is marked deleted, so loggers drop
                // its operation instead of saving one.
                if (a == null) {
                    o.onRemoveOp(invoice.toRef());
                } else {
                    o.onSaveOp(a);
                }
            }
        }
    }

    private FncTransactionOp toFncTransactionOp(FncExpense item) {
        // A null trace counts as not deleted.
        if (item.getTrace() != null && item.getTrace().isDeleted()) {
            return null;
        }
        FncTransactionStatus status = item.getStatus();
        // A missing status is logged as VALID and a missing debit value as zero, so the operation
        // always carries both.
        if (status == null) {
            status = FncTransactionStatus.VALID;
        }
        BigDecimal vv = item.getDebitValue() == null ? BigDecimal.ZERO : item.getDebitValue();
        return new FncTransactionOp()
                .setRefNumber(item.getRefNumber())
                .setPeriod(item.getPeriod())
                .setRef(item.toRef())
                .setTransactionType(transactionsModule.findOrCreateTransactionType("/Expense/Expense").get().toRef())
                .setRefType(null)
                .setHomeInstitution(item.getHomeInstitution())
                .setDebitAccount(findAccount(item.getDebitAccount(), item.getHomeInstitution()))
                .setDebitValue(new ValueWithStatus().setValue(vv, status))
                .setDate(item.getDate())
                .setName("Dépense : " + item.getName());
    }

    // Picks the debit account in this order: the account given, then the home institution's
    // expense account, then its default account. It returns null when there is neither an account
    // nor an institution, or when the chosen ref has a blank id. For example, an expense with no
    // account whose institution has only a default account is logged against that default account.
    public FncBankAccountRef findAccount(FncBankAccountRef aa, AppHomeInstitutionRef institutionRef) {
        if (aa != null) {
            return aa;
        }
        if (institutionRef == null) {
            return null;
        }
        AppHomeInstitution institution = institutionsModule.findHomeInstitutionByRef(institutionRef).get();
        AppEntityRef a = institution.getExpenseBankAccount();
        if (a == null) {
            a = institution.getDefaultBankAccount();
        }
        if (a == null || NBlankable.isBlank(a.getId())) {
            return null;
        }
        return new FncBankAccountRef(a.getId(), a.getName());
    }

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
                    AppEntityInterceptorPhase.AFTER_SOFT_REMOVE}
    )
    public void onAfterRemove(AppInterceptorEvent event) {
        // No operation is built here; loggers remove by the expense ref alone.
        FncExpense invoice = (FncExpense) event.getUserValue();
        if (fncAccountingOpLoggers != null) {
            for (FncTransactionLogger o : fncAccountingOpLoggers) {
                o.onRemoveOp(invoice.toRef());
            }
        }
    }
}
