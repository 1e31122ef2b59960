/*
 * Builds a dashboard chart of one bank account's transaction history. find loads that account's
 * transactions in ascending date order and splits each into items with toFncBankTransactionItems.
 * Each item is one share of a transaction, typed by its entry or by the transaction. The selected
 * FncBankTransactionAmount option sets which amount yValueMapper plots and how it is aggregated.
 * The GroupByType option makes xValueMapper key items by date and transaction type instead of date
 * alone, and changes the title. Option names declared in optionDefs must match the names later
 * read back from the context config.
 */
package net.obnevex.protos.expenses.service.impl.dashboard;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.java.Log;

import net.obnevex.protos.banks.infra.query.FncBankAccountQuery;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.expenses.infra.entity.FncBankTransaction;
import net.obnevex.protos.expenses.infra.model.FncBankTransactionEntry;
import net.obnevex.protos.expenses.infra.query.FncBankTransactionQuery;
import net.obnevex.protos.expenses.service.api.FncExpensesModule;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardHelper;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionDefinition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionValue;
import net.obnevex.protos.extensions.dashboard.infra.model.CoreDashboardAggregate;
import net.obnevex.protos.extensions.dashboard.infra.model.ValueAccumulatorDef;
import net.obnevex.protos.extensions.dashboard.service.api.AbstractDashboardItemProvider;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.modules.fnctransactions.infra.query.FncTransactionTypeQuery;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@Log
@ForModule("Expenses")
@AppComponent
@AppPermission(value = "Dashboard",mode = AppUserPermissionMode.READ)
public class FncBankTransactionsHistoryDashboardItemProvider extends AbstractDashboardItemProvider<FncBankTransactionsHistoryDashboardItemProvider.FncBankTransactionItem> {

    /**
     * Each module is injected lazily, so Spring supplies a proxy that resolves the real bean on
     * first use.
     */
    @Autowired
    @Lazy
    protected FncBanksModule banksModule;
    @Autowired
    @Lazy
    protected FncPeriodsModule periodsModule;
    @Autowired
    @Lazy
    protected FncTransactionsModule transactionsModule;
    @Autowired
    @Lazy
    protected FncExpensesModule expensesModule;

    public FncBankTransactionsHistoryDashboardItemProvider() {
        super("FncBankTransactionsHistory");
    }

    @Override
    public String getName() {
        return "Transactions Bancaires";
    }

    @Override
    protected List<AppDashboardItemOptionDefinition> optionDefs(Context context) {
        // Extends the base option list in place. "BankAccount" and "GroupByType" here are the same
        // names that find, getTitle and resolveGroupByType search for.
        List<AppDashboardItemOptionDefinition> all = super.optionDefs(context);
        // The account choices are every bank account returned by an empty query.
        all.add(AppDashboardItemOptionDefinition.ofEntityList("BankAccount", "Expenses", banksModule.findBankAccountsByQuery(new FncBankAccountQuery())));
        all.add(AppDashboardItemOptionDefinition.ofEnum(FncBankTransactionAmount.class));
        all.add(AppDashboardItemOptionDefinition.ofBoolean("GroupByType", "Expenses"));
        all.add(AppDashboardHelper.createDateOptions());
        all.add(AppDashboardItemOptionDefinition.ofColumns());
        return all;
    }

    @Override
    protected List<FncBankTransactionItem> find(Context context) {
        // The option holds the selected account id, or null when no account was chosen.
        String selectedAccount = AppDashboardItemOptionValue.searchValueByName("BankAccount", context.getConfig().getOptions()).orNull();
        return expensesModule.findBankTransactionsByQuery(new FncBankTransactionQuery()
                        .whereBankAccount().is(FncBankAccountRef.of(selectedAccount))
                        .sortWithAsc("date")
                )
                .stream().flatMap(x -> toFncBankTransactionItems(x).stream())
                .collect(Collectors.toList());
    }

    /**
     * An absent GroupByType option counts as false, giving a plain date history.
     */
    protected boolean resolveGroupByType(Context context) {
        return AppDashboardItemOptionValue.searchBoolean("GroupByType", context.getConfig().getOptions())
                .orElse(false);
    }

    /**
     * An absent amount option falls back to VALUE, the signed amount summed per bucket.
     */
    protected FncBankTransactionAmount resolveValueName(Context context) {
        return AppDashboardItemOptionValue.searchEnum(FncBankTransactionAmount.class, context.getConfig().getOptions())
                .orElse(FncBankTransactionAmount.VALUE);
    }

    @Override
    protected List<ValueAccumulatorDef<FncBankTransactionItem>> yValueMapper(Context context) {
        // VALUE has no case here, so it reaches the final return, as would any value the switch
        // does not list.
        switch (resolveValueName(context)) {
            case BALANCE: {
                // Balance is not additive, so LAST keeps one balance per bucket. All items split
                // from one transaction share that transaction's balance.
                return Arrays.asList(
                        new ValueAccumulatorDef<>("Valeur", CoreDashboardAggregate.LAST, FncBankTransactionItem::getBalance)
                );
            }
            case DEBIT: {
                return Arrays.asList(
                        new ValueAccumulatorDef<>("Débit", CoreDashboardAggregate.SUM, FncBankTransactionItem::getDebitValue)
                );
            }
            case CREDIT: {
                return Arrays.asList(
                        new ValueAccumulatorDef<>("Crédit", CoreDashboardAggregate.SUM, FncBankTransactionItem::getCreditValue)
                );
            }
            case DEBIT_CREDIT: {
                // Plots two series per bucket, total debits and total credits, both as positive
                // numbers.
                return Arrays.asList(
                        new ValueAccumulatorDef<>("Débit", CoreDashboardAggregate.SUM, FncBankTransactionItem::getDebitValue),
                        new ValueAccumulatorDef<>("Crédit", CoreDashboardAggregate.SUM, FncBankTransactionItem::getCreditValue)
                );
            }
        }
        return Arrays.asList(
                new ValueAccumulatorDef<>("Valeur", CoreDashboardAggregate.SUM, FncBankTransactionItem::getValue)
        );
    }

    @Override
    public String getTitle(Context context) {
        AppDashboardItemOptionValue selectedAccount = AppDashboardItemOptionValue.searchByName("BankAccount", context.getConfig().getOptions()).orNull();
        // b is "" with no account chosen, else a space plus the account name looked up by the
        // option's value.
        String b = selectedAccount == null ? "" : (" " + banksModule.findBankAccountById(selectedAccount.getValue()).get().getName());
        if (resolveGroupByType(context)) {

            // DEBIT_CREDIT and VALUE have no case here, so they get the generic "Transactions
            // Bancaires par Type" title.
            switch (resolveValueName(context)) {
                case BALANCE: {
                    return "Balance par Type" + b;
                }
                case DEBIT: {
                    return "Débits Bancaires par Type" + b;
                }
                case CREDIT: {
                    return "Crédits Bancaires par Type" + b;
                }
            }
            return "Transactions Bancaires par Type" + b;
        }
        // As above, DEBIT_CREDIT and VALUE fall through to the generic history title.
        switch (resolveValueName(context)) {
            case BALANCE: {
                return "Historique Balance" + b;
            }
            case DEBIT: {
                return "Historique Débits Bancaires" + b;
            }
            case CREDIT: {
                return "Historique Crédits Bancaires" + b;
            }
        }
        return "Historique Transactions Bancaires" + b;
    }

    @Override
    protected Function<FncBankTransactionItem, String[]> xValueMapper(Context context) {
        if (resolveGroupByType(context)) {
            Function<FncBankTransactionItem, String[]> u = xValueMapperAsDate(context, FncBankTransactionItem::getDate);
            // The type tree is built from every transaction type returned by an empty query. Each
            // item is placed by its resolved type from toFncBankTransactionItems.
            Function<FncBankTransactionItem, String[]> v = xValueMapperAsTree(
                    transactionsModule.findTransactionTypesByQuery(new FncTransactionTypeQuery()),
                    FncBankTransactionItem::getTransactionType
            );
            // Passes the date mapper and the type mapper to crossJoinXValueMappers, so the x key
            // depends on both date and type.
            return crossJoinXValueMappers(u, v);
        }
        return xValueMapperAsDate(context, FncBankTransactionItem::getDate);
    }

    /**
     * Splits a transaction into chart items so that typed entries can be counted under their own
     * type. For example, a value of 100 with entries of 30 and 50 gives items 30, 50 and a
     * remainder of 20. Entries summing to 100 give no remainder item. Entries of 120 give a -20
     * remainder, which then counts as a debit.
     */
    public static List<FncBankTransactionItem> toFncBankTransactionItems(FncBankTransaction t) {
        List<FncBankTransactionEntry> entries = t.getEntries();
        List<FncBankTransactionItem> items = new ArrayList<>();
        // Without entries, the whole transaction becomes one item with no entry and the
        // transaction's own type.
        if (entries == null || entries.isEmpty()) {
            items.add(new FncBankTransactionItem(t, null, t.getTransactionType(), BigDecimals.of(t.getValue())));
        } else {
            BigDecimal rem = BigDecimals.of(t.getValue());
            for (FncBankTransactionEntry entry : entries) {
                BigDecimal b = BigDecimals.of(entry.getValue());
                items.add(new FncBankTransactionItem(t, entry,
                        entry.getTransactionType() == null ? t.getTransactionType() : entry.getTransactionType(),
                        b));
                // rem tracks the transaction value minus every entry value seen so far.
                rem = rem.subtract(b);
            }
            // the part of the transaction not covered by its entries
            if (!BigDecimals.isZero(rem)) {
                items.add(new FncBankTransactionItem(t, null, t.getTransactionType(), rem));
            }
        }
        return items;
    }

    /**
     * One plotted row, holding a signed share of a transaction, its resolved type and the entry it
     * came from, or null for a whole or remainder share. Date and balance are read from the parent
     * transaction, so every item split from one transaction shares them.
     */
    public static class FncBankTransactionItem {
        FncBankTransaction transaction;
        FncBankTransactionEntry entry;
        FncTransactionTypeRef transactionType;
        BigDecimal value;


        public FncBankTransactionItem(FncBankTransaction transaction, FncBankTransactionEntry entry, FncTransactionTypeRef transactionType, BigDecimal value) {
            this.transaction = transaction;
            this.entry = entry;
            this.transactionType = transactionType;
            this.value = value;
        }

        public FncTransactionTypeRef getTransactionType() {
            return transactionType;
        }

        public Instant getDate() {
            return transaction.getDate();
        }

        public BigDecimal getValue() {
            return value;
        }

        public BigDecimal getCreditValue() {
            // Zero and positive values count as credit. A negative value contributes 0 here and is
            // reported by getDebitValue instead.
            if (value.compareTo(BigDecimal.ZERO) >= 0) {
                return value;
            } else {
                return BigDecimal.ZERO;
            }
        }

        public BigDecimal getDebitValue() {
            // A debit is returned as a positive amount, so -40 gives 40, while 0 or any positive
            // value gives 0.
            if (value.compareTo(BigDecimal.ZERO) < 0) {
                return value.negate();
            } else {
                return BigDecimal.ZERO;
            }
        }

        public BigDecimal getBalance() {
            return transaction.getBalance();
        }
    }

}
