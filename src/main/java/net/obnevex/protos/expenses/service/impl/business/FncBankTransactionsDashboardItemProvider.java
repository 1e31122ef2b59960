/*
 * Builds a chart dashboard item for bank transactions. Transactions are loaded with an optional
 * status filter and sorted by date, then grouped into periods by the chosen date granularity; each
 * period keeps a StatusGroup whose AccountGroup holds one BalanceTotals per bank account. A second
 * pass turns these totals into one series per account and amount type, with one value per period,
 * and drops series that are all zero. The BankAccount option lists the names seen during grouping,
 * so it can only be added after the grouping pass. The title joins the selected account and
 * status.
 */
package net.obnevex.protos.expenses.service.impl.business;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.java.Log;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.entity.query.AppQuerySort;
import net.obnevex.protos.core.infra.model.info.AppDoingStatus;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.core.infra.util.I18nName;
import net.obnevex.protos.expenses.infra.entity.FncBankTransaction;
import net.obnevex.protos.expenses.infra.query.FncBankTransactionQuery;
import net.obnevex.protos.expenses.service.api.FncExpensesModule;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardChartData;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardChartDataItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardHelper;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemChartType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemDisposition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionDefinition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionValue;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemType;
import net.obnevex.protos.extensions.dashboard.infra.util.DashboardInfraHelper;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionAmountType;

import org.springframework.beans.factory.annotation.Autowired;

@AppComponent(module = "Expenses")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
@Log
public class FncBankTransactionsDashboardItemProvider extends AppDashboardItemProviderBase {
    
    /**
     * Source of the transactions, queried once per createDashboardItem call.
     */
    @Autowired
    private FncExpensesModule expenses;

    public FncBankTransactionsDashboardItemProvider() {
        super("BankTransactions");
    }

    @Override
    public String getName() {
        return "Comptes Bancaires";
    }

    @Override
    public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
        // Option definitions returned with the item; the BankAccount choice is appended later,
        // once account names are known.
        List<AppDashboardItemOptionDefinition> options = new ArrayList<>();
        options.add(AppDashboardHelper.createDateOptions());
        options.add(AppDashboardHelper.createChartOptions());
        options.add(AppDashboardItemOptionDefinition.ofNullableEnum(AppDoingStatus.class));
        options.add(AppDashboardItemOptionDefinition.ofColumns());
        // Period granularity for grouping; DATE when the options carry no date part.
        DatePartType dt = DashboardInfraHelper.resolveDatePartTypeFromOptions(config.getOptions()).orElse(DatePartType.DATE);
        if (dt == null) {
            dt = DatePartType.DEFAULT;
        }
        // A missing option leaves the string null, which means all accounts are charted.
        AppDashboardItemOptionValue selectBankAccount = AppDashboardItemOptionValue.searchByName("BankAccount", config.getOptions()).orElse(null);
        String selectBankAccountString = NBlankable.isBlank(selectBankAccount) ? null : selectBankAccount.getValue();
        // Null when no status option is set; the same value keys every StatusGroup lookup and
        // appears in series text and title.
        AppDoingStatus status = AppDashboardHelper.resolveEnumOptions(AppDoingStatus.class, config.getOptions()).orElse(null);
        // Effectively final copy, required because the anonymous GroupProvider below captures it.
        DatePartType finalDt = dt;
        // Collects every bank name seen, whether or not it matches the selected account, so the
        // option list still offers all accounts.
        Set<String> accountNames = new HashSet<>();
        // The ascending date sort matters: incStat overwrites balance, so each period ends with
        // the balance of its latest transaction.
        AppDashboardHelper.GroupedItems<StatusGroup> grouped = AppDashboardHelper.groupList(expenses.findBankTransactionsByQuery(new FncBankTransactionQuery()
                .whereStatus().is(status)
                .sortWith(AppQuerySort.ofAsc("date"))
        ),
                new AppDashboardHelper.GroupProvider<FncBankTransaction, StatusGroup>() {
                    @Override
                    public String getGroup(FncBankTransaction transaction) {
                        // DEFAULT groups each transaction on its own (date + reference or id)
                        if(finalDt==DatePartType.DEFAULT) {
                            // firstNonBlank uses the reference number and falls back to the id
                            // when the reference is blank.
                            return DatePartType.DATE.datePartString(transaction.getDate()) + "-" + NStringUtils.firstNonBlank(
                                    transaction.getRefNumber(),
                                    transaction.getId()
                            );
                        }
                        return finalDt.datePartString(transaction.getDate());
                    }

                    @Override
                    public StatusGroup createStat(String name) {
                        return new StatusGroup();
                    }

                    @Override
                    public void incStat(FncBankTransaction t, String name, StatusGroup counter) {
                        FncBankAccountRef bankAccount = t.getBankAccount();
                        // Transactions without a bank account are pooled under "Divers".
                        String bankName = bankAccount == null ? "Divers" : bankAccount.getName();
                        accountNames.add(bankName);
                        // Totals are kept only for the selected account, or for every account when
                        // none is selected.
                        if(NBlankable.isBlank(selectBankAccountString) || Objects.equals(selectBankAccountString,bankName)) {
                            // Keyed by the requested status, not the transaction's own, so each
                            // StatusGroup holds one entry.
                            BalanceTotals b = counter.get(status).get(bankName);
                            b.income = b.income.add(t.getCreditValue());
                            b.expense = b.expense.add(t.getDebitValue());
                            // Overwritten rather than summed; with balances 100 then 80 in one
                            // month, the month shows 80.
                            b.balance = t.getBalance();
                            b.count++;
                        }
                    }
                });
        // Added after grouping because its values come from the names gathered in incStat; any
        // earlier, the list would be empty.
        options.add(
                AppDashboardItemOptionDefinition.ofNullable("BankAccount", "Expenses")
                                .addValues(
                                        accountNames.stream().map(x -> I18nName.ofCustom(x)).collect(Collectors.toList())
                                )
        );
        AppDashboardItemOptionDefinition[] optionsArray = options.toArray(new AppDashboardItemOptionDefinition[0]);
        List<AppDashboardChartDataItem> datas = new ArrayList<>();
        // One account when selected, otherwise all seen names; HashSet iteration order is
        // unspecified, so series order may vary between calls.
        for (String accountName : (NBlankable.isBlank(selectBankAccountString)?accountNames: Arrays.asList(selectBankAccountString))) {
            for (FncTransactionAmountType mt : FncTransactionAmountType.values()) {
                List<BigDecimal> all = new ArrayList<>();
                boolean someValue=false;
                for (AppDashboardHelper.GroupedItem<StatusGroup> stat : grouped.getStats()) {
                    // get creates zeroed totals when the account had no transactions in that
                    // period, so each period still contributes a value (zero) and the series keeps
                    // one entry per group.
                    BalanceTotals b = stat.getS().get(status).get(accountName);
                    BigDecimal v = switch (mt) {
                        case INCOME -> b.income;
                        case EXPENSE -> b.expense;
                        case BALANCE -> b.balance;
                    };
                    all.add(v);
                    // A series is kept only if some period is nonzero; an account with no debits
                    // in any period gets no expense series.
                    if(!someValue && v.compareTo(BigDecimal.ZERO) != 0){
                        someValue=true;
                    }
                }
                if(someValue) {
                    // With no status the text reads like "[Revenus] Divers"; otherwise the
                    // lowercased status name follows a space inside the brackets.
                    String statusSuffix = status == null ? "" : " " + status.name().toLowerCase();
                    AppDashboardChartDataItem item = new AppDashboardChartDataItem();
                    datas.add(
                            item.setPrimaryText( "[" + switch (mt) {
                                        case INCOME -> "Revenus";
                                        case EXPENSE -> "Dépenses";
                                        case BALANCE -> "Solde";
                                    } + statusSuffix + "] "  + accountName)
                                    .setValues(all.toArray(BigDecimal[]::new))
                    );
                }
            }
        }
        // Joins the non-blank parts with a comma: account "A" with no status gives "A", and
        // neither gives an empty title.
        String title = Stream.of(
                        NBlankable.isBlank(selectBankAccountString) ? null : selectBankAccountString,
                        status == null ? null : status.name().toLowerCase()
                )
                .filter(NBlankable::isNonBlank)
                .collect(Collectors.joining(","));
        // Values were built by iterating grouped.getStats() and labels come from
        // grouped.getPeriods() of the same grouping; the chart type falls back to BAR when the
        // options name none.
        return new AppDashboardItem()
                .setName(getId())
                .setTitle(title)
                .setOptionDefinitions(optionsArray)
                .setFull(config.isFull())
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setType(AppDashboardItemType.CHART)
                .setChart(new AppDashboardChartData()
                        .setType(AppDashboardItemChartType.resolveFromOptions(config.getOptions()).orElse(AppDashboardItemChartType.BAR))
                        .setData(datas.toArray(new AppDashboardChartDataItem[0]))
                        .setLabels(grouped.getPeriods())
                );
    }
}
