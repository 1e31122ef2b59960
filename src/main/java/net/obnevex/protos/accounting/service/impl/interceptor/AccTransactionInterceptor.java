/*
 * Runs before a transaction is added or updated. It folds credit and debit into one non-negative
 * side, keeps their difference as the value, and sets the amount to the account's balance
 * including this transaction. That balance is summed from the stored values of the account's other
 * transactions, fetched through the accounting module.
 */
package net.obnevex.protos.accounting.service.impl.interceptor;

import java.math.BigDecimal;
import java.util.List;

import net.obnevex.protos.accounting.infra.entity.AccTransaction;
import net.obnevex.protos.accounting.infra.query.AccTransactionQuery;
import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.accounting.service.api.AccountingModule;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Accounting", types = AccTransaction.class)
@Component
public class AccTransactionInterceptor {

    @Autowired
    private AccountingModule accounting;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onAddOrUpdate(AppInterceptorEvent event) {
        AccTransaction tx = (AccTransaction) event.getUserValue();
        BigDecimal credit = tx.getCredit() == null ? BigDecimal.ZERO : tx.getCredit();
        BigDecimal debit = tx.getDebit() == null ? BigDecimal.ZERO : tx.getDebit();
        // Missing sides count as zero. Credit 100 and debit 30 give value 70, credit 70, debit 0.
        // Credit 20 and debit 50 give value -30, debit 30, credit 0.
        BigDecimal diff = credit.subtract(debit);
        tx.setValue(diff);
        if (diff.compareTo(BigDecimal.ZERO) >= 0) {
            tx.setCredit(diff);
            tx.setDebit(BigDecimal.ZERO);
        } else {
            tx.setDebit(diff.abs());
            tx.setCredit(BigDecimal.ZERO);
        }

        // Needs a non-null account. Every transaction of that account is loaded, whatever its
        // date; those dated after this one are skipped below.
        List<AccTransaction> previousTransactions = accounting.findTransactionsByQuery(
                new AccTransactionQuery().whereAccount().is(AccAccountRef.of(tx.getAccount().getId())));
        BigDecimal previousBalance = BigDecimal.ZERO;

        for (AccTransaction atx: previousTransactions) {
            // On update, the stored copy of this same transaction is skipped so its old value is
            // not added next to the new diff.
            if (tx.getId() != null && tx.getId().equals(atx.getId())) {
                continue;
            }
            // A transaction with the same date is counted, as is one where either date is null.
            if (tx.getTransactionDate() != null && atx.getTransactionDate() != null
                    && atx.getTransactionDate().after(tx.getTransactionDate())) {
                continue;
            }
            previousBalance = previousBalance.add(atx.getValue() == null ? BigDecimal.ZERO : atx.getValue());
        }

        // For example, earlier values 70 and -30 plus a diff of 50 give an amount of 90.
        tx.setAmount(previousBalance.add(diff));
    }
}
