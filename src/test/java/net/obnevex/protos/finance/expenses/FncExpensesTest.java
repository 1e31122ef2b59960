/*
 * Works through the Expenses services as the admin and reads back the FncTransaction records they
 * keep per bank account. Helpers build a fresh bank account for each test, with its own bank named
 * like it, so that account's transactions and balances start from nothing. Expenses debit their
 * account and incomes credit it. Later transactions carry a running balance that goes on from
 * earlier ones. The tests check how updates, zero values, status changes and removals rewrite or
 * drop those records. A bank transaction is checked on its own, for its sign, mode and entries.
 */
package net.obnevex.protos.finance.expenses;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.banks.infra.entity.FncBankAccount;
import net.obnevex.protos.banks.infra.model.FncBankTransactionMode;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.banks.service.impl.entity.FncBankAccountService;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppDoingStatus;
import net.obnevex.protos.expenses.infra.entity.FncBankTransaction;
import net.obnevex.protos.expenses.infra.entity.FncExpense;
import net.obnevex.protos.expenses.infra.entity.FncIncome;
import net.obnevex.protos.expenses.infra.entity.FncTransaction;
import net.obnevex.protos.expenses.infra.entity.FncTransfer;
import net.obnevex.protos.expenses.infra.model.FncBankTransactionEntry;
import net.obnevex.protos.expenses.infra.query.FncBankTransactionQuery;
import net.obnevex.protos.expenses.infra.query.FncTransactionQuery;
import net.obnevex.protos.expenses.service.api.FncExpensesModule;
import net.obnevex.protos.expenses.service.impl.entity.FncBankTransactionService;
import net.obnevex.protos.expenses.service.impl.entity.FncExpenseService;
import net.obnevex.protos.expenses.service.impl.entity.FncIncomeService;
import net.obnevex.protos.expenses.service.impl.entity.FncTransferService;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionMode;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

import org.junit.jupiter.api.Test;

/**
 * The Expenses module of the started program: expenses and incomes, and the financial
 * transactions (with running account balances) that it keeps for them.
 */
class FncExpensesTest {

    /**
     * One fixed instant for all tests. Incomes are placed a day after it so they come after the
     * expense.
     */
    static final Instant DAY = Instant.parse("2024-03-10T10:00:00Z");

    static AppHomeInstitutionRef home() {
        // The home institution from the institutions module's settings, given to every record
        // built here.
        return asAdmin(() -> TestApp.context().getBean(AppInstitutionsModule.class).findModuleConfig()).getHomeInstitution();
    }

    static FncBankAccountRef newAccount() {
        FncBanksModule banks = TestApp.context().getBean(FncBanksModule.class);
        String name = "E" + UUID.randomUUID().toString().substring(0, 8);
        FncBankAccount account = new FncBankAccount();
        account.setName(name);
        // A one-part path makes a bank of the first tree level, named like the account.
        account.setBank(asAdmin(() -> banks.findOrCreateBank(name)).get().toRef());
        account.setHomeInstitution(home());
        asAdmin(() -> TestApp.context().getBean(FncBankAccountService.class).addBankAccount(account));
        // The ref is read back through the module after the account is added, not built from the
        // local object.
        return asAdmin(() -> banks.findBankAccountRefById(account.getId())).get();
    }

    static List<FncTransaction> transactionsOf(FncBankAccountRef account) {
        // Returns both the expense records, which debit the account, and the income records, which
        // credit it, as the tests below rely on.
        return asAdmin(() -> TestApp.context().getBean(FncExpensesModule.class).findTransactionsByQuery(
                new FncTransactionQuery().whereBankAccount().include(account).end()));
    }

    static FncExpense expense(FncBankAccountRef account, Instant date, String value, FncTransactionStatus status) {
        FncExpense e = new FncExpense();
        e.setName("X" + UUID.randomUUID().toString().substring(0, 8));
        e.setHomeInstitution(home());
        e.setDebitAccount(account);
        e.setDate(date);
        // The value string is parsed as written, so "0" and "100" keep that scale.
        e.setDebitValue(new BigDecimal(value));
        e.setStatus(status);
        return e;
    }

    static FncIncome income(FncBankAccountRef account, Instant date, String value) {
        FncIncome income = new FncIncome();
        income.setName("I" + UUID.randomUUID().toString().substring(0, 8));
        income.setHomeInstitution(home());
        income.setCreditAccount(account);
        income.setDate(date);
        income.setCreditValue(new BigDecimal(value));
        return income;
    }

    @Test
    void expensesAndIncomesAreStoredAndKeepTheirTransactions() {
        FncExpenseService expenses = TestApp.context().getBean(FncExpenseService.class);
        FncIncomeService incomes = TestApp.context().getBean(FncIncomeService.class);
        FncBankAccountRef account = newAccount();

        FncExpense e = asAdmin(() -> expenses.addExpense(expense(account, DAY, "100", FncTransactionStatus.VALID)));
        FncExpense found = asAdmin(() -> expenses.findExpenseById(e.getId())).get();
        // compareTo rather than equals, so a stored 100.00 still matches.
        assertEquals(0, new BigDecimal("100").compareTo(found.getDebitValue()));
        // the period comes from the date
        assertNotNull(found.getPeriod());
        List<FncTransaction> ts = transactionsOf(account);
        // One expense gives one transaction in EXPENSE mode whose ref points back to the expense
        // id.
        assertEquals(1, ts.size());
        assertEquals(FncTransactionMode.EXPENSE, ts.get(0).getMode());
        assertEquals(e.getId(), ts.get(0).getRef().getId());

        FncIncome income = income(account, DAY.plus(1, ChronoUnit.DAYS), "30");
        asAdmin(() -> incomes.addIncome(income));
        // The income is picked by mode from the account's two transactions. Its expected balance
        // of 130 is the expense's 100 plus its own 30.
        FncTransaction in = transactionsOf(account).stream().filter(t -> t.getMode() == FncTransactionMode.INCOME).findFirst().get();
        // the running balance of the account goes on from the expense before it
        assertEquals(0, new BigDecimal("130").compareTo(in.getCreditAccountBalance()));

        // Lowering the expense to 50 must rewrite the later income's balance as well: 50 + 30 =
        // 80.
        found.setDebitValue(new BigDecimal("50"));
        asAdmin(() -> expenses.updateExpense(found));
        assertEquals(0, new BigDecimal("50").compareTo(asAdmin(() -> expenses.findExpenseById(e.getId())).get().getDebitValue()));
        in = transactionsOf(account).stream().filter(t -> t.getMode() == FncTransactionMode.INCOME).findFirst().get();
        assertEquals(0, new BigDecimal("80").compareTo(in.getCreditAccountBalance()));

        // HARD removal deletes the expense and its transaction, and the income's balance falls
        // back to its own 30. Removing the income afterwards leaves the account with no records.
        assertTrue(asAdmin(() -> expenses.removeExpense(e.getId(), RemoveStrategy.HARD)));
        assertFalse(asAdmin(() -> expenses.findExpenseById(e.getId())).isPresent());
        ts = transactionsOf(account);
        assertEquals(1, ts.size());
        assertEquals(0, new BigDecimal("30").compareTo(ts.get(0).getCreditAccountBalance()));
        assertTrue(asAdmin(() -> incomes.removeIncome(income.getId(), RemoveStrategy.HARD)));
        assertTrue(transactionsOf(account).isEmpty());
    }

    @Test
    void anExpenseSetToZeroIsTakenOutOfTheLaterBalances() {
        FncExpenseService expenses = TestApp.context().getBean(FncExpenseService.class);
        FncBankAccountRef account = newAccount();
        FncExpense e = asAdmin(() -> expenses.addExpense(expense(account, DAY, "100", FncTransactionStatus.VALID)));
        FncIncome income = income(account, DAY.plus(1, ChronoUnit.DAYS), "30");
        asAdmin(() -> TestApp.context().getBean(FncIncomeService.class).addIncome(income));

        // A zero debit value drops the expense's transaction, and the income after it is
        // recomputed to its own 30.
        e.setDebitValue(BigDecimal.ZERO);
        asAdmin(() -> expenses.updateExpense(e));
        List<FncTransaction> ts = transactionsOf(account);
        assertEquals(1, ts.size());
        assertEquals(0, new BigDecimal("30").compareTo(ts.get(0).getCreditAccountBalance()));
    }

    @Test
    void anExpenseAfterAnOlderOneOfTheSameDateGoesOnFromItsBalance() {
        FncExpenseService expenses = TestApp.context().getBean(FncExpenseService.class);
        FncBankAccountRef account = newAccount();
        FncExpense first = asAdmin(() -> expenses.addExpense(expense(account, DAY, "100", FncTransactionStatus.VALID)));
        // Both expenses share DAY. The second's balance of 150 is 100 + 50, so the older one
        // counts first.
        FncExpense second = asAdmin(() -> expenses.addExpense(expense(account, DAY, "50", FncTransactionStatus.VALID)));
        assertEquals(0, new BigDecimal("150").compareTo(transactionOf(account, second).getDebitAccountBalance()));

        // Raising the second to 70 leaves the first at 100 and makes the second 100 + 70 = 170.
        second.setDebitValue(new BigDecimal("70"));
        asAdmin(() -> expenses.updateExpense(second));
        assertEquals(0, new BigDecimal("100").compareTo(transactionOf(account, first).getDebitAccountBalance()));
        assertEquals(0, new BigDecimal("170").compareTo(transactionOf(account, second).getDebitAccountBalance()));
    }

    static FncTransaction transactionOf(FncBankAccountRef account, FncExpense e) {
        // Matches the transaction whose ref id is the expense's id. get() fails if there is none.
        return transactionsOf(account).stream().filter(t -> t.getRef().getId().equals(e.getId())).findFirst().get();
    }

    @Test
    void aTransferWithOneSideZeroIsAnIncomeOfItsOtherSide() {
        FncBankAccountRef to = newAccount();
        FncBankAccountRef from = newAccount();
        // A credit of 30 goes to one account and a debit of 0.00 comes from the other. A zero with
        // scale 2 still counts as zero.
        FncTransfer t = new FncTransfer();
        t.setName("T" + UUID.randomUUID().toString().substring(0, 8));
        t.setHomeInstitution(home());
        t.setDate(DAY);
        t.setCreditAccount(to);
        t.setCreditValue(new BigDecimal("30"));
        t.setDebitAccount(from);
        t.setDebitValue(new BigDecimal("0.00"));
        asAdmin(() -> TestApp.context().getBean(FncTransferService.class).addTransfer(t));
        List<FncTransaction> ts = transactionsOf(to);
        assertEquals(1, ts.size());
        assertEquals(FncTransactionMode.INCOME, ts.get(0).getMode());
        // Only the credit side remains: the record is in INCOME mode, has no debit account, and
        // none is stored under the debit account.
        assertNull(ts.get(0).getDebitAccount());
        assertTrue(transactionsOf(from).isEmpty());
    }

    @Test
    void aTransactionFollowsTheExpenseStatusAndZeroValuesKeepNone() {
        FncExpenseService expenses = TestApp.context().getBean(FncExpenseService.class);
        FncBankAccountRef account = newAccount();
        // An expense with a zero value makes no transaction at all.
        FncExpense e = asAdmin(() -> expenses.addExpense(expense(account, DAY, "0", FncTransactionStatus.VALID)));
        assertTrue(transactionsOf(account).isEmpty());

        // Setting a value and the PENDING status together creates the first transaction, which
        // carries that status.
        e.setDebitValue(new BigDecimal("40"));
        e.setStatus(FncTransactionStatus.PENDING);
        asAdmin(() -> expenses.updateExpense(e));
        List<FncTransaction> ts = transactionsOf(account);
        assertEquals(1, ts.size());
        assertEquals(FncTransactionStatus.PENDING, ts.get(0).getStatus());
        String pendingId = ts.get(0).getId();

        // another status: the pending transaction goes, one of the new status comes
        e.setStatus(FncTransactionStatus.INVALID);
        asAdmin(() -> expenses.updateExpense(e));
        ts = transactionsOf(account);
        assertEquals(1, ts.size());
        assertEquals(FncTransactionStatus.INVALID, ts.get(0).getStatus());
        // A different id shows the INVALID transaction is a new record, not the pending one
        // edited.
        assertFalse(pendingId.equals(ts.get(0).getId()));
        // without an account the currency of the previous one is cleared
        e.setDebitAccount(null);
        assertNull(asAdmin(() -> expenses.updateExpense(e)).getDebitAccountCurrency());
    }

    @Test
    void aBankTransactionIsSignedAndItsEntriesCoverItsValue() {
        FncBankAccountRef account = newAccount();
        FncBankTransactionEntry part = new FncBankTransactionEntry();
        part.setId(UUID.randomUUID().toString());
        // The entry covers 50 of the transaction's 120.
        part.setValue(new BigDecimal("50"));
        FncBankTransaction t = new FncBankTransaction();
        t.setName("B" + UUID.randomUUID().toString().substring(0, 8));
        t.setHomeInstitution(home());
        t.setBankAccount(account);
        t.setDate(DAY);
        // A negative value takes money out of the account.
        t.setValue(new BigDecimal("-120"));
        t.setEntries(new ArrayList<>(List.of(part)));
        asAdmin(() -> TestApp.context().getBean(FncBankTransactionService.class).addBankTransaction(t));

        FncExpensesModule module = TestApp.context().getBean(FncExpensesModule.class);
        FncBankTransaction found = asAdmin(() -> module.findBankTransactionsByQuery(
                new FncBankTransactionQuery().whereBankAccount().include(account).end())).get(0);
        assertEquals(FncBankTransactionMode.DEBIT, found.getMode());
        // The sign moves into the DEBIT mode, and the value is stored as a positive debit of 120
        // with a credit of 0.
        assertEquals(0, new BigDecimal("120").compareTo(found.getDebitValue()));
        assertEquals(0, BigDecimal.ZERO.compareTo(found.getCreditValue()));
        // No value date was set, so it is taken from the date.
        assertEquals(DAY, found.getValueDate());
        assertEquals(AppDoingStatus.TODO, found.getStatus());
        // the entry takes its part with the transaction's sign, the rest becomes a new entry
        assertEquals(List.of(-70, -50), found.getEntries().stream().map(x -> x.getValue().intValue()).sorted().toList());

        // a smaller value shrinks the entries: the first takes it all, the second is dropped
        found.setValue(new BigDecimal("30"));
        // A value of 30 is positive, so the mode turns to CREDIT.
        asAdmin(() -> module.updateBankTransaction(found));
        FncBankTransaction after = asAdmin(() -> module.findBankTransactionsByQuery(
                new FncBankTransactionQuery().whereBankAccount().include(account).end())).get(0);
        assertEquals(FncBankTransactionMode.CREDIT, after.getMode());
        assertEquals(1, after.getEntries().size());
        // The one remaining entry takes the whole 30.
        assertEquals(0, new BigDecimal("30").compareTo(after.getEntries().get(0).getValue()));
    }
}
