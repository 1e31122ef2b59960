/*
 * Normalises a bank transaction before it is added or updated. Missing dates, amounts, status and
 * lists get defaults, the signed amount is split into credit and debit parts, and the amount is
 * spread over the transaction's entries. The interceptor framework calls onBeforeAddOrUpdate with
 * the entity inside the event, and the method edits that object in place. It reads the bank
 * account, institutions and transaction types through the injected modules, and each of those
 * lookups must resolve, since every result is unwrapped with get() and never checked.
 */
package net.obnevex.protos.expenses.service.impl.interceptor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.banks.infra.model.FncBankTransactionMode;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.info.AppDoingStatus;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.expenses.infra.entity.FncBankTransaction;
import net.obnevex.protos.expenses.infra.model.FncBankTransactionEntry;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Expenses", types = {FncBankTransaction.class})
@Component
public class FncBankTransactionInterceptor {

    @Autowired
    private FncBanksModule banks;
    @Autowired
    private FncTransactionsModule transactions;
    @Autowired
    private AppInstitutionsModule institutionsModule;

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        // The event carries the entity being saved; the cast assumes only FncBankTransaction
        // values arrive, as the class annotation declares.
        FncBankTransaction value = (FncBankTransaction) event.getUserValue();
        if (value.getValueDate() == null) {
            value.setValueDate(value.getDate());
        }
        if (value.getValue() == null) {
            value.setValue(BigDecimal.ZERO);
        }
        // Taken after a null value became zero, so signum is -1, 0 or 1; it is kept to sign each
        // entry amount later, and a zero amount gives 0.
        int signum = value.getValue().signum();
        value.setAccountCurrency(
                banks.findBankAccountByRef(value.getBankAccount()).get().getCurrency()
        );
        // Zero counts as a credit, so value 0 yields credit 0, debit 0 and mode CREDIT. A value of
        // -40 yields debit 40 and credit 0, so both parts stay non-negative.
        if (value.getValue().compareTo(BigDecimal.ZERO) >= 0) {
            value.setCreditValue(value.getValue());
            value.setDebitValue(BigDecimal.ZERO);
            value.setMode(FncBankTransactionMode.CREDIT);
        } else {
            value.setCreditValue(BigDecimal.ZERO);
            value.setDebitValue(value.getValue().negate());
            value.setMode(FncBankTransactionMode.DEBIT);
        }
        if (value.getStatus() == null) {
            value.setStatus(AppDoingStatus.TODO);
        }
        if (value.getAttachments() == null) {
            value.setAttachments(new ArrayList<>());
        }
        if (value.getObjectsMapping() == null) {
            value.setObjectsMapping(new ArrayList<>());
        }
        if (value.getTransactionsMapping() == null) {
            value.setTransactionsMapping(new ArrayList<>());
        }
        List<FncBankTransactionEntry> entries = value.getEntries();
        if (entries == null) {
            entries = new ArrayList<>();
            value.setEntries(entries);
        }
        // spread the transaction amount over the entries; any remainder becomes a new entry
        BigDecimal rem = BigDecimals.abs(value.getValue());
        // rem is kept as an absolute amount, and each entry gets at most its own absolute value
        // until rem runs out. With a total of 100 and entries of 30, 50 and 40, they become 30, 50
        // and 20 before signum is applied. Entries of 30 and 20 leave 50 over for a new entry.
        Iterator<FncBankTransactionEntry> i = entries.iterator();
        while (i.hasNext()) {
            FncBankTransactionEntry entry = i.next();
            BigDecimal eVal = BigDecimals.of(entry.getValue());
            BigDecimal eValAbs = eVal.abs();
            // Once the amount is used up, later entries are set to zero. Those with no
            // institution, transaction type, observations or short description are dropped through
            // the iterator, which avoids a ConcurrentModificationException on the list.
            if (BigDecimals.isZero(rem)) {
                entry.setValue(BigDecimal.ZERO);
                if (entry.getInstitution() == null && entry.getTransactionType() == null && NBlankable.isBlank(entry.getObservations()) && NBlankable.isBlank(entry.getShortDescription())) {
                    i.remove();
                }
            } else if (eValAbs.compareTo(rem) >= 0) {
                entry.setValue(BigDecimals.ensureSign(rem, signum));
                rem = BigDecimal.ZERO;
            } else {
                entry.setValue(BigDecimals.ensureSign(eValAbs, signum));
                rem = rem.subtract(eValAbs);
            }
            // Each entry's references are replaced by the refs of the looked-up records. A removed
            // entry never reaches a lookup here because it had neither reference.
            if (entry.getInstitution() != null) {
                entry.setInstitution(institutionsModule.findInstitutionByRef(entry.getInstitution()).get().toRef());
            }
            if (entry.getTransactionType() != null) {
                entry.setTransactionType(transactions.findTransactionTypeByRef(entry.getTransactionType()).get().toRef());
            }
        }
        // Any amount the existing entries could not absorb becomes one new entry with a random
        // UUID id.
        if (rem.compareTo(BigDecimal.ZERO) > 0) {
            FncBankTransactionEntry e = new FncBankTransactionEntry();
            e.setId(UUID.randomUUID().toString());
            e.setValue(BigDecimals.ensureSign(rem, signum));
            entries.add(e);
        }
    }
}
