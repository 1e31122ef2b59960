/*
 * Mirrors each financial operation into stored transaction rows, one per transaction status, and
 * keeps every bank account's running balances consistent with them. onSaveOp loads the rows
 * sharing the operation's ref, pairs one row with each status, rebuilds it from the operation
 * through copyTo, and then removes, updates or adds it depending on whether any value is left.
 * While doing so it records each touched account and status pair with the earliest date affected,
 * and finally calls updateStartingDate once per pair to recompute balances from that date forward.
 * onRemoveOp hard-deletes the rows for a ref and runs the same recomputation. Both handlers return
 * early unless the current tenant has the Expenses module, and the three public methods are
 * synchronized on the instance.
 */
package net.obnevex.protos.expenses.service.impl.business;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.query.AppQuerySort;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.expenses.dal.api.FncTransactionRepo;
import net.obnevex.protos.expenses.infra.entity.FncTransaction;
import net.obnevex.protos.expenses.infra.query.FncTransactionQuery;
import net.obnevex.protos.expenses.service.impl.entity.FncTransactionService;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.attachments.service.api.AppAttachmentUtils;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionMode;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionOp;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;
import net.obnevex.protos.modules.fnctransactions.infra.model.ValueWithStatus;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionLogger;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service that receives operation events through FncTransactionLogger.
 */
@ForModule("Expenses")
@AppBusiness
@Service
public class ExpensesListener implements FncTransactionLogger {
    /**
     * Used only by updateStartingDate to write recomputed balances; every add, update and remove
     * of rows goes through transactionService instead.
     */
    @Autowired
    private FncTransactionRepo transactionRepo;

    @Autowired
    private FncTransactionService transactionService;

    @Autowired
    private AppInstitutionsModule institutionsModule;
    @Autowired
    private FncBanksModule banksModule;
    @Autowired
    private FncPeriodsModule periodsModule;
    @Autowired
    private FncTransactionsModule transactionsModule;

    @Autowired
    private AppContext context;

    /**
     * Recomputes the running balances of one bank account for one status, starting at date. Each
     * transaction's balance on that side becomes its own value plus the account's balance after
     * the transaction before it. For example, a prior balance of 100 and a credit of 30 gives 130.
     * The walk goes through every later transaction, as one added or changed may come after an
     * unchanged one, and writes only those whose balances come out changed.
     */
    public synchronized void updateStartingDate(Instant date, FncBankAccountRef bank, FncTransactionStatus status) {
        // Rows on or after date for this account and status, oldest first. Creation date breaks
        // ties between rows with the same date, so the walk order is stable.
        List<FncTransaction> all = transactionService.findTransactionsByQuery(
                new FncTransactionQuery()
                        .whereStatus().is(status)
                        .whereDate().gte(date).end()
                        .whereBankAccount().include(bank).end()
                        .sortWith(
                                AppQuerySort.ofAsc("date"),
                                AppQuerySort.ofAsc("trace.creationDate")
                        )
        );
        // The one row just before date, found by the same two sort keys reversed, so it is the row
        // that directly precedes the first element of all.
        List<FncTransaction> previous = transactionService.findTransactionsByQuery(
                new FncTransactionQuery()
                        .whereStatus().is(status)
                        .whereDate().lt(date).end()
                        .whereBankAccount().include(bank).end()
                        .sortWith(
                                AppQuerySort.ofDesc("date"),
                                AppQuerySort.ofDesc("trace.creationDate")
                        )
                        .limit(1)
        );
        // With no earlier row, totalOf(null, ...) yields zero and the walk starts from a zero
        // balance.
        FncTransaction lastTransaction = previous.isEmpty() ? null : previous.get(0);
        for (FncTransaction t : all) {
            BigDecimal cb0 = t.getCreditAccountBalance();
            BigDecimal db0 = t.getDebitAccountBalance();
            // Only a side that points at this account is recomputed. The other side holds another
            // account's balance and is left as stored, to be handled by that account's own walk.
            if (Objects.equals(t.getCreditAccount(), bank)) {
                t.setCreditAccountBalance(
                        BigDecimals.add(
                                t.getCreditValue(),
                                totalOf(lastTransaction, bank))
                );
            }
            if (Objects.equals(t.getDebitAccount(), bank)) {
                t.setDebitAccountBalance(
                        BigDecimals.add(
                                t.getDebitValue(),
                                totalOf(lastTransaction, bank))
                );
            }
            // balances of this one already up to date
            if (Objects.equals(cb0, t.getCreditAccountBalance()) && Objects.equals(db0, t.getDebitAccountBalance())) {
                // BigDecimal equality also compares scale, so 130.0 against 130.00 counts as
                // changed and is written.
                lastTransaction = t;
                continue;
            }
            // lastTransaction advances in both branches, so the next row always chains on the
            // balance just computed for this one.
            transactionRepo.update(t);
            lastTransaction = t;
        }

    }

    /**
     * Balance of account right after t. The credit side is checked first, then the debit side,
     * with accounts matched by id. The result is zero when t is null, when account is null, or
     * when neither side refers to the account.
     */
    private BigDecimal totalOf(FncTransaction t, FncBankAccountRef account) {
        if (t == null) {
            return BigDecimal.ZERO;
        }
        if (t.getCreditAccount() != null && account != null && Objects.equals(t.getCreditAccount().getId(), account.getId())) {
            return t.getCreditAccountBalance();
        }
        if (t.getDebitAccount() != null && account != null && Objects.equals(t.getDebitAccount().getId(), account.getId())) {
            return t.getDebitAccountBalance();
        }
        return BigDecimal.ZERO;
    }

    /**
     * Returns the first row with the given status and removes it from the caller's list, so the
     * rows that remain are unmatched leftovers. Returns null if no row has that status.
     */
    private FncTransaction findAndRemove(List<FncTransaction> all, FncTransactionStatus status) {
        Iterator<FncTransaction> iterator = all.iterator();
        while (iterator.hasNext()) {
            FncTransaction transaction = iterator.next();
            if (transaction.getStatus() == status) {
                iterator.remove();
                return transaction;
            }
        }
        return null;
    }

    @Override
    public synchronized void onSaveOp(FncTransactionOp op) {
        // An operation with no ref cannot be matched to stored rows, so it is ignored.
        if (NBlankable.isBlank(op.getRef())) {
            return;
        }
        // Tenants without the Expenses module get no mirrored transactions.
        if (!AppPrincipal.of().getTenantInfo().getModules().contains(
                new AppModuleRef("Expenses")
        )) {
            return;
        }
        Sudo.runPrivileged(
                () -> {
                    // Every stored row for this ref, across all statuses. findAndRemove consumes
                    // entries from this list as it pairs them with statuses.
                    List<FncTransaction> all = transactionService.findTransactionsByQuery(
                            new FncTransactionQuery()
                                    .whereRef().is(op.getRef())
                    );
                    List<FncTransaction> toAdd = new ArrayList<>();
                    List<FncTransaction> toUpdate = new ArrayList<>();
                    List<FncTransaction> toRemove = new ArrayList<>();
                    // Keyed by account and status, holding the earliest affected date, so each
                    // pair is walked only once however many rows touch it.
                    Map<AccToUpdateId, AccToUpdate> toUpdateAccounts = new HashMap<>();
                    // Each status gets at most one row. For example, if the operation has a value
                    // only for one status, the others build all-zero rows: a new one is dropped
                    // and an existing one is deleted.
                    for (FncTransactionStatus status : FncTransactionStatus.values()) {
                        FncTransaction ok = findAndRemove(all, status);
                        if (ok == null) {
                            ok = new FncTransaction();
                            ok.setStatus(status);
                            copyTo(op, ok, status);
                            // A new row is kept only if at least one side carries a value.
                            if (!BigDecimals.isZero(ok.getDebitValue()) || !BigDecimals.isZero(ok.getCreditValue())) {
                                toAdd.add(ok);
                            }
                        } else {
                            // The stored sides are recorded before copyTo overwrites them, so a
                            // value that is zeroed or moved is taken out of the later balances.
                            tryUpdateNextOf0(ok, toUpdateAccounts);
                            ok.setStatus(status);
                            copyTo(op, ok, status);
                            // An existing row whose values became zero on both sides is deleted
                            // rather than kept empty.
                            if (BigDecimals.isZero(ok.getDebitValue()) && BigDecimals.isZero(ok.getCreditValue())) {
                                toRemove.add(ok);
                            } else {
                                toUpdate.add(ok);
                            }
                        }
                    }
                    // leftovers (duplicates per status) are removed as well
                    toRemove.addAll(all);
                    // Writes run in this order: removals, updates, additions. Each write also
                    // registers the row's current sides. For rows emptied by copyTo, this second
                    // registration adds nothing because their values are zero.
                    for (FncTransaction t : toRemove) {
                        transactionService.removeTransaction(t.getId(), RemoveStrategy.HARD);
                        tryUpdateNextOf0(t, toUpdateAccounts);
                    }
                    // Registering after copyTo covers the new account and date. The registration
                    // made before copyTo still covers the old position if the row moved.
                    for (FncTransaction t : toUpdate) {
                        transactionService.updateTransaction(t);
                        tryUpdateNextOf0(t, toUpdateAccounts);
                    }
                    for (FncTransaction t : toAdd) {
                        transactionService.addTransaction(t);
                        tryUpdateNextOf0(t, toUpdateAccounts);
                    }
                    // Balances are recomputed only after all writes, so each walk sees the final
                    // set of rows.
                    for (AccToUpdate value : toUpdateAccounts.values()) {
                        updateStartingDate(value.date, value.account, value.status);
                    }
                }
        );
    }

    /**
     * Map key for one account and status pair. Equality relies on the account ref's own equals
     * together with the status.
     */
    private static class AccToUpdateId {
        FncBankAccountRef account;
        FncTransactionStatus status;

        public AccToUpdateId(FncBankAccountRef account, FncTransactionStatus status) {
            this.account = account;
            this.status = status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AccToUpdateId that = (AccToUpdateId) o;
            return Objects.equals(account, that.account) && status == that.status;
        }

        @Override
        public int hashCode() {
            return Objects.hash(account, status);
        }
    }

    /**
     * Mutable entry whose date is only ever lowered, to the earliest date seen for its pair.
     */
    private static class AccToUpdate {
        FncBankAccountRef account;
        FncTransactionStatus status;
        Instant date;

        public AccToUpdate(FncBankAccountRef account, FncTransactionStatus status, Instant date) {
            this.account = account;
            this.status = status;
            this.date = date;
        }
    }

    /**
     * Registers each side that has an account and a non-zero value, keeping the minimum date. For
     * example, an entry dated D2 met by a row dated D1 earlier than D2 is lowered to D1. The zero
     * test uses equals, which compares scale, so a value of 0.00 still registers. The side's value
     * is expected to be non-null whenever its account is set.
     */
    private void tryUpdateNextOf0(FncTransaction ok, Map<AccToUpdateId, AccToUpdate> toUpdateAccounts) {
        if (ok.getCreditAccount() != null && !ok.getCreditValue().equals(BigDecimal.ZERO)) {
            AccToUpdate accToUpdate = toUpdateAccounts.computeIfAbsent(new AccToUpdateId(ok.getCreditAccount(), ok.getStatus()), m -> new AccToUpdate(m.account, m.status, ok.getDate()));
            if (accToUpdate.date.compareTo(ok.getDate()) > 0) {
                accToUpdate.date = ok.getDate();
            }
        }
        if (ok.getDebitAccount() != null && !ok.getDebitValue().equals(BigDecimal.ZERO)) {
            AccToUpdate accToUpdate = toUpdateAccounts.computeIfAbsent(new AccToUpdateId(ok.getDebitAccount(), ok.getStatus()), m -> new AccToUpdate(m.account, m.status, ok.getDate()));
            if (accToUpdate.date.compareTo(ok.getDate()) > 0) {
                accToUpdate.date = ok.getDate();
            }
        }
    }

    /**
     * Same checks as tryUpdateNextOf0, but it recomputes each side at once instead of collecting
     * pairs for a later single pass.
     */
    private void tryUpdateNextOf(FncTransaction ok) {
        if (ok.getCreditAccount() != null && !ok.getCreditValue().equals(BigDecimal.ZERO)) {
            updateStartingDate(ok.getDate(), ok.getCreditAccount(), ok.getStatus());
        }
        if (ok.getDebitAccount() != null && !ok.getDebitValue().equals(BigDecimal.ZERO)) {
            updateStartingDate(ok.getDate(), ok.getDebitAccount(), ok.getStatus());
        }
    }

    /**
     * Fills a row from the operation for one status. ref and refType are set only when still
     * empty, while the other fields are overwritten on every call.
     */
    private void copyTo(FncTransactionOp from, FncTransaction to, FncTransactionStatus status) {
        to.setRefNumber(
                from.getRefNumber()
        );
        if (to.getRef() == null) {
            to.setRef(
                    from.getRef()
            );
        }
        if (to.getRefType() == null) {
            to.setRefType(
                    from.getRefType()
            );
        }
        // Pending rows use the operation's pending date and fall back to its main date.
        if (status == FncTransactionStatus.PENDING) {
            Instant pendingDate = from.getPendingDate();
            if (pendingDate == null) {
                pendingDate = from.getDate();
            }
            to.setDate(pendingDate);
        } else {
            to.setDate(
                    from.getDate()
            );
        }
        // The attachment list is copied so the row and the operation do not share one list. The
        // main attachment is taken from revalidateAttachments on that copy.
        List<FsAttachment> attachments = from.getAttachments();
        if (attachments == null) {
            attachments = new ArrayList<>();
        } else {
            attachments = new ArrayList<>(attachments);
        }
        to.setStatus(status);
        to.setHomeInstitution(
                from.getHomeInstitution()
        );
        to.setAttachments(attachments);
        to.setMainAttachment(
                AppAttachmentUtils.revalidateAttachments(attachments, Instant.now())
        );
        to.setCreditValue(valueOf(from.getCreditValue(), status));
        to.setDebitValue(valueOf(from.getDebitValue(), status));
        // Accounts are resolved before the mode is known, possibly through the institution
        // fallback. For a one-sided row, the unused side is cleared further down.
        to.setCreditAccount(resolveAccount(from.getCreditAccount(), from.getHomeInstitution(), true));
        to.setDebitAccount(resolveAccount(from.getDebitAccount(), from.getHomeInstitution(), false));
        boolean someCredit = !BigDecimals.isZero(to.getCreditValue());
        boolean someDebit = !BigDecimals.isZero(to.getDebitValue());
        // The currency is read from the stored account. get() expects that account to exist.
        if (to.getCreditAccount() != null) {
            to.setCreditAccountCurrency(
                    banksModule.findBankAccountById(to.getCreditAccount().getId()).get().getCurrency()
            );
        }
        if (to.getDebitAccount() != null) {

            to.setDebitAccountCurrency(
                    banksModule.findBankAccountById(to.getDebitAccount().getId()).get().getCurrency()
            );
        }
        to.setTransactionType(
                from.getTransactionType()
        );
        // An all-zero row returns here with mode, name and period left as they were. The caller
        // then drops such a row or deletes it.
        if (!someCredit && !someDebit) {
            //nothing was valid
            return;
        }
        // For example, credit 50 and debit 0 gives INCOME with the debit account cleared. Both
        // sides non-zero gives TRANSFER with both accounts kept.
        if (someCredit && someDebit) {
            to.setMode(FncTransactionMode.TRANSFER);
            if (to.getTransactionType() == null) {
                // A default type is looked up or created by path only when the operation supplied
                // no type.
                to.setTransactionType(transactionsModule.findOrCreateTransactionType(
                        "/Transfer").get().toRef()
                );
            }
        } else if (someCredit) {
            to.setMode(FncTransactionMode.INCOME);
            to.setDebitAccount(null);
            if (to.getTransactionType() == null) {
                to.setTransactionType(transactionsModule.findOrCreateTransactionType(
                        "/Income").get().toRef());
            }
        } else if (someDebit) {
            to.setMode(FncTransactionMode.EXPENSE);
            to.setCreditAccount(null);
            if (to.getTransactionType() == null) {
                to.setTransactionType(transactionsModule.findOrCreateTransactionType(
                        "/Expense").get().toRef()
                );
            }
        }
        // The name is the operation's name, else the ref's name, else the mode name such as
        // INCOME.
        to.setName(
                NStringUtils.firstNonBlank(
                        from.getName(),
                        to.getRef() == null ? null : to.getRef().getName(),
                        to.getMode().name()
                )

        );

        to.setPeriod(resolvePeriod(from.getPeriod()));
    }

    /**
     * Value for the given status, or zero when the operation has no value holder for that side.
     */
    private BigDecimal valueOf(ValueWithStatus valueWithStatus, FncTransactionStatus status) {
        if (valueWithStatus != null) {
            return BigDecimals.of(valueWithStatus.getValue(status));
        }
        return BigDecimal.ZERO;
    }

    /**
     * Returns null when no period is given. get() expects a given period to exist.
     */
    private FncPeriodRef resolvePeriod(AppEntityRef ref) {
        if (ref != null) {
            return periodsModule.findPeriodRefById(ref.getId()).get();
        }
        return null;
    }

    /**
     * An explicit account ref wins. Otherwise the credit side uses the institution's income
     * account and the debit side its expense account, each falling back to the default account.
     * The result is null when there is no institution or no usable account.
     */
    private FncBankAccountRef resolveAccount(AppEntityRef ref, AppHomeInstitutionRef institution, boolean credit) {
        if (ref != null) {
            return banksModule.findBankAccountRefById(ref.getId()).get();
        }
        if (institution == null) {
            return null;
        }
        // fall back to the institution's income/expense account, then its default account
        AppHomeInstitution homeInstitution = institutionsModule.findHomeInstitutionByRef(institution).get();
        AppEntityRef a = credit ? homeInstitution.getIncomeBankAccount() : homeInstitution.getExpenseBankAccount();
        if (a == null) {
            a = homeInstitution.getDefaultBankAccount();
        }
        // An account whose id is blank counts as no account.
        if (a != null && !NBlankable.isBlank(a.getId())) {
            return new FncBankAccountRef(a.getId(), a.getName());
        }
        return null;
    }

    @Override
    public synchronized void onRemoveOp(AppEntityRef ref) {
        if (NBlankable.isBlank(ref)) {
            return;
        }
        if (!AppPrincipal.of().getTenantInfo().getModules().contains(
                new AppModuleRef("Expenses")
        )) {
            return;
        }
        Sudo.runPrivileged(
                () -> {
                    List<FncTransaction> transactions = transactionService.findTransactionsByQuery(
                            new FncTransactionQuery()
                                    .whereRef().is(ref)
                    );
                    Map<AccToUpdateId, AccToUpdate> toUpdateAccounts = new HashMap<>();
                    for (FncTransaction t : transactions) {
                        transactionService.removeTransaction(t.getId(), RemoveStrategy.HARD);
                        // Registration uses the row already in memory, so its accounts and date
                        // are still known after the delete.
                        tryUpdateNextOf0(t, toUpdateAccounts);
                    }
                    for (AccToUpdate value : toUpdateAccounts.values()) {
                        updateStartingDate(value.date, value.account, value.status);
                    }
                }
        );

    }
}
