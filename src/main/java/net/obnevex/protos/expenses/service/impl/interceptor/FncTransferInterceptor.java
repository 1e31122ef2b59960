/*
 * Keeps transfer entities in step with the transaction ledger. Before a save, it fills the period
 * from the date and copies each account's currency. After a save or removal, it sends each
 * registered transaction logger either the transfer as a ledger operation or a removal notice.
 * Missing accounts on the operation are filled from the home institution's income, expense or
 * default bank account.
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
import net.obnevex.protos.expenses.infra.entity.FncTransfer;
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

@AppEntityInterceptor(module = "Expenses",
        types = {FncTransfer.class}
)
@Component
public class FncTransferInterceptor {

    @Autowired
    private AppInstitutionsModule institutionsModule;
    @Autowired
    private FncBanksModule banksModule;
    @Autowired
    private FncTransactionsModule transactionsModule;
    @Autowired
    private FncPeriodsModule periodsModule;
    // With required = false this list stays null when no logger beans exist, which is why every
    // use checks for null first.
    @Autowired(required = false)
    private List<FncTransactionLogger> fncAccountingOpLoggers;

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        FncTransfer invoice = event.getUserValue();
        // The period is always derived again from the date, so changing the date on update moves
        // the transfer into the matching period, creating that period if needed.
        invoice.setPeriod(periodsModule.findOrCreatePeriodFor(invoice.getDate()).get().toRef());
        if (invoice.getCreditAccount() != null) {
            invoice.setCreditAccountCurrency(banksModule.findBankAccountByRef(invoice.getCreditAccount()).get().getCurrency());
        } else {
            invoice.setCreditAccountCurrency(null);
        }
        if (invoice.getDebitAccount() != null) {
            invoice.setDebitAccountCurrency(banksModule.findBankAccountByRef(invoice.getDebitAccount()).get().getCurrency());
        } else {
            invoice.setDebitAccountCurrency(null);
        }
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE}
    )
    public void onAfterAddOrUpdate2(AppInterceptorEvent event) {
        FncTransfer invoice = event.getUserValue();
        // The operation is built once and shared by all loggers. A null result means the transfer
        // is traced as deleted, so each logger gets a removal instead of a save.
        if (fncAccountingOpLoggers != null) {
            FncTransactionOp op = toFncTransactionOp(invoice);
            for (FncTransactionLogger fncAccountingOpLogger : fncAccountingOpLoggers) {
                if (op == null) {
                    fncAccountingOpLogger.onRemoveOp(invoice.toRef());
                } else {
                    fncAccountingOpLogger.onSaveOp(op);
                }
            }
        }
    }

    // Returns null for a transfer whose trace is marked deleted. Otherwise it maps the transfer to
    // an operation of type "/Transfer/Transfer", creating that type if needed. A missing status
    // counts as VALID, and missing credit or debit values count as zero. Missing accounts are
    // resolved through the home institution.
    private FncTransactionOp toFncTransactionOp(FncTransfer item) {
        if (item.getTrace() != null && item.getTrace().isDeleted()) {
            return null;
        }
        FncTransactionStatus status = item.getStatus();
        if (status == null) {
            status = FncTransactionStatus.VALID;
        }
        return new FncTransactionOp()
                .setRefNumber(item.getRefNumber())
                .setPeriod(item.getPeriod())
                .setRef(item.toRef())
                .setRefType(null)
                .setTransactionType(transactionsModule.findOrCreateTransactionType("/Transfer/Transfer").get().toRef())
                .setHomeInstitution(item.getHomeInstitution())
                .setCreditAccount(findIncomeAccount(item.getCreditAccount(), item.getHomeInstitution()))
                .setDebitAccount(findExpenseAccount(item.getDebitAccount(), item.getHomeInstitution()))
                .setCreditValue(new ValueWithStatus().setValue(item.getCreditValue() == null ? BigDecimal.ZERO : item.getCreditValue(), status))
                .setDebitValue(new ValueWithStatus().setValue(item.getDebitValue() == null ? BigDecimal.ZERO : item.getDebitValue(), status))
                .setDate(item.getDate())
                .setName("Transfert : " + item.getName());
    }

    // Resolves the credit side. An explicit account always wins. Without one and without an
    // institution, the result is null. Otherwise the institution's income account is used, then
    // its default account. For example, with no account, no income account and a default account
    // whose id is "7", the method returns a ref with id "7". An account with a blank id yields
    // null.
    public FncBankAccountRef findIncomeAccount(FncBankAccountRef account, AppHomeInstitutionRef institutionRef) {
        if (account != null) {
            return account;
        }
        if (institutionRef == null) {
            return null;
        }
        AppHomeInstitution institution = institutionsModule.findHomeInstitutionByRef(institutionRef).get();
        AppEntityRef account2 = institution.getIncomeBankAccount();
        if (account2 == null) {
            account2 = institution.getDefaultBankAccount();
        }
        if (account2 == null || NBlankable.isBlank(account2.getId())) {
            return null;
        }
        return new FncBankAccountRef(account2.getId(), account2.getName());
    }

    // Mirrors findIncomeAccount for the debit side, but tries the institution's expense account
    // before its default account.
    public FncBankAccountRef findExpenseAccount(FncBankAccountRef account, AppHomeInstitutionRef institutionRef) {
        if (account != null) {
            return account;
        }
        if (institutionRef == null) {
            return null;
        }
        AppHomeInstitution institution = institutionsModule.findHomeInstitutionByRef(institutionRef).get();
        AppEntityRef account2 = institution.getExpenseBankAccount();
        if (account2 == null) {
            account2 = institution.getDefaultBankAccount();
        }
        if (account2 == null || NBlankable.isBlank(account2.getId())) {
            return null;
        }
        return new FncBankAccountRef(account2.getId(), account2.getName());
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.AFTER_HARD_REMOVE, AppEntityInterceptorPhase.AFTER_SOFT_REMOVE}
    )
    public void onAfterRemove(AppInterceptorEvent event) {
        FncTransfer invoice = event.getUserValue();
        if (fncAccountingOpLoggers != null) {
            for (FncTransactionLogger fncAccountingOpLogger : fncAccountingOpLoggers) {
                fncAccountingOpLogger.onRemoveOp(invoice.toRef());
            }
        }
    }
}
