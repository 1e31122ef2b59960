/*
 * Builds a dashboard chart of financial transactions over time, split by bank account, status and
 * amount kind. It reads the user's options (date granularity, chart type, status, amount type and
 * bank account) and queries the matching transactions sorted by date. AppDashboardHelper.groupList
 * groups them into periods, and incStat feeds each transaction into a per-period tree that goes
 * from StatusCounter to AccountCounter to AccountBalance. The account names seen during grouping
 * then become the values of the BankAccount option. One series is emitted for each account, status
 * and amount type that has any non-zero value. resolveTitle, expand and matches map the status and
 * type choices to titles, buckets and filters.
 */
package net.obnevex.protos.expenses.service.impl.business;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.java.Log;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.entity.query.AppQuerySort;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.core.infra.util.I18nName;
import net.obnevex.protos.expenses.infra.entity.FncTransaction;
import net.obnevex.protos.expenses.infra.query.FncTransactionQuery;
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
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatusAmount;

import org.springframework.beans.factory.annotation.Autowired;

@AppComponent(module = "Expenses")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
@Log
public class FncTransactionsDashboardItemProvider extends AppDashboardItemProviderBase {
    @Autowired
    private FncExpensesModule expenses;

    public FncTransactionsDashboardItemProvider() {
        super("Transactions");
    }

    @Override
    public String getName() {
        return "Transactions Financières";
    }

    @Override
    public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
        // Options are offered in this order: date, chart, status enum, amount type enum, columns,
        // and finally BankAccount, which is appended after grouping.
        List<AppDashboardItemOptionDefinition> options = new ArrayList<>();
        options.add(AppDashboardHelper.createDateOptions());
        options.add(AppDashboardHelper.createChartOptions());
        options.add(AppDashboardHelper.createEnumOptions(FncTransactionStatusAmount.class, true));
        options.add(AppDashboardHelper.createEnumOptions(FncTransactionAmountType.class, true));
        options.add(AppDashboardItemOptionDefinition.ofColumns());
        // A missing date-part option and DEFAULT both fall back to DATE, which sets the
        // granularity of the period keys.
        DatePartType dt = DashboardInfraHelper.resolveDatePartTypeFromOptions(config.getOptions()).orElse(DatePartType.DATE);
        if (dt == DatePartType.DEFAULT) {
            dt = DatePartType.DATE;
        }
        // dt is reassigned above, so the anonymous GroupProvider must capture this final copy
        // instead.
        final DatePartType finalDt = dt;
        String selectBankAccountString = null;

        // If the BankAccount option is absent or NBlankable judges it blank,
        // selectBankAccountString stays null, which means all accounts.
        AppDashboardItemOptionValue selectBankAccount = AppDashboardItemOptionValue.searchByName("BankAccount", config.getOptions()).orElse(null);
        if (!NBlankable.isBlank(selectBankAccount)) {
            selectBankAccountString = selectBankAccount.getValue();
        }
        // selectBankAccountString is reassigned above, so this final copy is the one captured by
        // incStat.
        final String selectBankAccountString2 = selectBankAccountString;
        // A null status or type means no filter, and every status bucket or amount type is then
        // tried as its own series below.
        FncTransactionStatusAmount status = AppDashboardHelper.resolveEnumOptions(FncTransactionStatusAmount.class, config.getOptions()).orElse(null);
        FncTransactionAmountType type = AppDashboardHelper.resolveEnumOptions(FncTransactionAmountType.class, config.getOptions()).orElse(null);
        final FncTransactionStatusAmount status2 = status;
        // Filled by incStat from every queried transaction with a non-zero side, even when the
        // account or status filter then drops it. The BankAccount option therefore lists every
        // account the query returned. Being a HashSet, it gives no fixed order for the series.
        Set<String> accountNames = new HashSet<>();
        FncExpensesModule expenses = this.expenses;
        // VALID_OR_PENDING is expressed as "exclude INVALID" rather than as an inclusion
        AppDashboardHelper.GroupedItems<StatusCounter> grouped = AppDashboardHelper.groupList(
                        expenses.findTransactionsByQuery(new FncTransactionQuery()
                                        .whereStatus().include(status == null ? null :
                                                switch (status) {
                                                    case VALID: {
                                                        yield FncTransactionStatus.VALID;
                                                    }
                                                    case PENDING: {
                                                        yield FncTransactionStatus.PENDING;
                                                    }
                                                    case INVALID: {
                                                        yield FncTransactionStatus.INVALID;
                                                    }
                                                    case VALID_OR_PENDING: {
                                                        yield null;
                                                    }
                                                }
                                        )
                                        .exclude(status == null ? null :
                                                switch (status) {
                                                    case VALID: {
                                                        yield null;
                                                    }
                                                    case PENDING: {
                                                        yield null;
                                                    }
                                                    case INVALID: {
                                                        yield null;
                                                    }
                                                    case VALID_OR_PENDING: {
                                                        yield FncTransactionStatus.INVALID;
                                                    }
                                                }
                                        )
                                        .end()
                                        .sortWith(AppQuerySort.ofAsc("date"))
                        ),
                new AppDashboardHelper.GroupProvider<FncTransaction, StatusCounter>() {
                    // Transactions with the same date-part string share one period and one
                    // StatusCounter.
                    @Override
                    public String getGroup(FncTransaction s) {
                        return finalDt.datePartString(s.getDate());
                    }

                    @Override
                    public StatusCounter createStat(String group) {
                        return new StatusCounter();
                    }

                    // One transaction can feed both sides. For example, a VALID transaction with
                    // credit 100 and debit 100 and no filters gives the credit account income 100
                    // and balance 100. It also gives the debit account expense 100 and balance
                    // -100, both in the VALID bucket of that period.
                    @Override
                    public void incStat(FncTransaction s, String group, StatusCounter counter) {
                        // Zero amounts of any scale, such as 0.00, are skipped and register no
                        // account name.
                        if (s.getCreditValue().signum() != 0) {
                            FncBankAccountRef a = s.getCreditAccount();
                            // Without a credit account the amount is booked under the literal name
                            // Divers, which then also shows up as an option value and in series
                            // labels.
                            String accountKey = (a == null ? "Divers" : a.getName());
                            accountNames.add(accountKey);
                            // The account filter is applied only after the name is recorded, so
                            // accounts hidden by the current selection stay selectable.
                            if (NBlankable.isBlank(selectBankAccountString2) || Objects.equals(selectBankAccountString2, accountKey)) {
                                // Re-checks the status in memory on top of the query filter; with
                                // no status filter every transaction passes.
                                if (matches(status2, s.getStatus())) {
                                    // expand picks the bucket. With a status filter every match
                                    // lands in the selected bucket, so VALID_OR_PENDING sums valid
                                    // and pending amounts together.
                                    AccountBalance balance = counter.get(expand(status2, s.getStatus())).get(accountKey);
                                    balance.income = balance.income.add(s.getCreditValue());
                                    balance.balance = balance.balance.add(s.getCreditValue());
                                }
                            }
                        }
                        if (s.getDebitValue().signum() != 0) {
                            FncBankAccountRef a = s.getDebitAccount();
                            String accountKey = (a == null ? "Divers" : a.getName());
                            accountNames.add(accountKey);
                            if (NBlankable.isBlank(selectBankAccountString2) || Objects.equals(selectBankAccountString2, accountKey)) {
                                if (matches(status2, s.getStatus())) {
                                    AccountBalance balance = counter.get(expand(status2, s.getStatus())).get(accountKey);
                                    balance.expense = balance.expense.add(s.getDebitValue());
                                    // Credits add and debits subtract, so balance always equals
                                    // income minus expense.
                                    balance.balance = balance.balance.subtract(s.getDebitValue());
                                }
                            }
                        }
                    }

                });
        // This has to follow grouping, because its values come from accountNames, which incStat
        // fills.
        options.add(
                AppDashboardItemOptionDefinition.ofNullable("BankAccount", "Expenses")
                        .addValues(accountNames.stream().map(x -> I18nName.ofCustom(x)).collect(Collectors.toList()))
        );
        AppDashboardItemOptionDefinition[] optionsArray = options.toArray(new AppDashboardItemOptionDefinition[0]);
        List<AppDashboardChartDataItem> datas = new ArrayList<>();
        // With no selection, every seen name is charted. With a selection, only that name is
        // charted, even if no transaction matched it; in that case its values are all zero and its
        // series are dropped.
        for (String accountName : (NBlankable.isBlank(selectBankAccountString) ? accountNames : List.of(selectBankAccountString))) {
            // With no status filter every FncTransactionStatusAmount value is tried, including
            // VALID_OR_PENDING. Since expand never fills that bucket when status is null, those
            // series stay zero and are skipped.
            for (FncTransactionStatusAmount statusAmount : (status == null ? FncTransactionStatusAmount.values() : new FncTransactionStatusAmount[]{status})) {
                for (FncTransactionAmountType amountType : (type == null ? FncTransactionAmountType.values() : new FncTransactionAmountType[]{type})) {
                    List<BigDecimal> all = new ArrayList<>();
                    boolean someValue = false;
                    // One value is taken per period from grouped.getStats(), so each series has as
                    // many entries as there are grouped periods.
                    for (AppDashboardHelper.GroupedItem<StatusCounter> stat : grouped.getStats()) {
                        // Both get calls create zero entries when missing. A period without
                        // matching transactions therefore contributes zero rather than null, but
                        // these reads also add empty entries to the counters.
                        AccountBalance balance = stat.getS().get(statusAmount).get(accountName);
                        BigDecimal value = switch (amountType) {
                            case INCOME -> balance.income;
                            case EXPENSE -> balance.expense;
                            case BALANCE -> balance.balance;
                        };
                        all.add(value);
                        // Zero of any scale, such as 0.00, does not mark the series as having
                        // data.
                        if (!someValue && value.signum() != 0) {
                            someValue=true;
                        }
                    }
                    // A series whose every value is zero, such as an account with no data for this
                    // status and type, is left out of the chart.
                    if(someValue) {
                        AppDashboardChartDataItem item = new AppDashboardChartDataItem();
                        // The label comes from the amount type and status bucket; for example,
                        // EXPENSE with PENDING for the Divers account gives the primary text
                        // [Dépenses Reportées] Divers.
                        String label = switch (amountType) {
                            case INCOME -> {
                                yield switch (statusAmount) {
                                    case VALID: {
                                        yield "Revenus";
                                    }
                                    case PENDING: {
                                        yield "Revenus Reportés";
                                    }
                                    case INVALID: {
                                        yield "Revenus Rejetés";
                                    }
                                    case VALID_OR_PENDING: {
                                        yield "Revenus Non rejetés";
                                    }
                                };
                            }
                            case EXPENSE -> {
                                yield switch (statusAmount) {
                                    case VALID: {
                                        yield "Dépenses";
                                    }
                                    case PENDING: {
                                        yield "Dépenses Reportées";
                                    }
                                    case INVALID: {
                                        yield "Dépenses Rejetées";
                                    }
                                    case VALID_OR_PENDING: {
                                        yield "Dépenses Non rejetés";
                                    }
                                };
                            }
                            case BALANCE -> {
                                yield switch (statusAmount) {
                                    case VALID: {
                                        yield "Balance";
                                    }
                                    case PENDING: {
                                        yield "Balance Reportée";
                                    }
                                    case INVALID: {
                                        yield "Balance Rejetée";
                                    }
                                    case VALID_OR_PENDING: {
                                        yield "Balance Non rejetés";
                                    }
                                };
                            }
                        };
                        datas.add(
                                item
                                        .setPrimaryText("[" + label + "] " + accountName)
                                        .setValues(all.toArray(BigDecimal[]::new)
                                        )
                        );
                    }
                }
            }
        }
        // Joins the selected account and the type and status title with a comma, dropping any
        // blank part. For example, account Divers with type INCOME and no status gives
        // Divers,Revenus.
        String title = Stream.of(!NBlankable.isBlank(selectBankAccountString) ? selectBankAccountString : null, resolveTitle(type, status))
                .filter(NBlankable::isNonBlank)
                .collect(Collectors.joining(","));

        // The chart type defaults to BAR when no option is set, and the chart labels are the
        // period keys produced by grouping.
        return new AppDashboardItem()
                .setName(this.getId())
                .setTitle(title)
                .setOptionDefinitions(optionsArray)
                .setFull(config.isFull())
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setType(AppDashboardItemType.CHART)
                .setChart(
                        new AppDashboardChartData()
                                .setType(AppDashboardItemChartType.resolveFromOptions(config.getOptions()).orElse(AppDashboardItemChartType.BAR))
                                .setData(datas.toArray(new AppDashboardChartDataItem[0]))
                                .setLabels(grouped.getPeriods())
                );
    }

    /**
     * Returns the title text for the chosen type and status, either of which may be null. No
     * filter at all gives Transactions, and a status alone gives a Transactions title for that
     * status.
     */
    private String resolveTitle(FncTransactionAmountType type, FncTransactionStatusAmount status) {
        if (type == null) {
            if (status == null) {
                return "Transactions";
            } else {
                return switch (status) {
                    case VALID: {
                        yield "Transactions valides";
                    }
                    case PENDING: {
                        yield "Transactions Reportées";
                    }
                    case INVALID: {
                        yield "Transactions Rejetées";
                    }
                    case VALID_OR_PENDING: {
                        yield "Transactions Non rejetées";
                    }
                };
            }
        } else {
            return switch (type) {
                case INCOME: {
                    if (status == null) {
                        yield "Revenus";
                    } else {
                        yield switch (status) {
                            case VALID: {
                                yield "Revenus valides";
                            }
                            case PENDING: {
                                yield "Revenus Reportés";
                            }
                            case INVALID: {
                                yield "Revenus Rejetés";
                            }
                            case VALID_OR_PENDING: {
                                yield "Revenus Non rejetés";
                            }
                        };
                    }
                }
                case EXPENSE: {
                    if (status == null) {
                        yield "Dépenses";
                    } else {
                        yield switch (status) {
                            case VALID: {
                                yield "Dépenses valides";
                            }
                            case PENDING: {
                                yield "Dépenses Reportées";
                            }
                            case INVALID: {
                                yield "Dépenses Rejetées";
                            }
                            case VALID_OR_PENDING: {
                                yield "Dépenses Non rejetés";
                            }
                        };
                    }
                }
                case BALANCE: {
                    if (status == null) {
                        yield "Balance";
                    } else {
                        yield switch (status) {
                            case VALID: {
                                yield "Balances valides";
                            }
                            case PENDING: {
                                yield "Balances Reportées";
                            }
                            case INVALID: {
                                yield "Balances Rejetées";
                            }
                            case VALID_OR_PENDING: {
                                yield "Balances Non rejetées";
                            }
                        };
                    }
                }
            };
        }
    }

    /**
     * Chooses the StatusCounter bucket: the selected status when one is set, otherwise the
     * transaction's own status mapped to the same-named constant. For example, null with a PENDING
     * transaction gives PENDING, while VALID_OR_PENDING gives VALID_OR_PENDING whatever the
     * transaction status.
     */
    private FncTransactionStatusAmount expand(FncTransactionStatusAmount status, FncTransactionStatus transactionStatus) {
        if (status == null) {
            return switch (transactionStatus) {
                case VALID: {
                    yield FncTransactionStatusAmount.VALID;
                }
                case INVALID: {
                    yield FncTransactionStatusAmount.INVALID;
                }
                case PENDING: {
                    yield FncTransactionStatusAmount.PENDING;
                }
            };
        }
        return status;
    }


    /**
     * An in-memory status test mirroring the query filter. Null accepts everything,
     * VALID_OR_PENDING accepts VALID or PENDING, and each other value accepts only the same-named
     * transaction status.
     */
    private boolean matches(FncTransactionStatusAmount status, FncTransactionStatus transactionStatus) {
        if (status == null) {
            return true;
        }
        switch (status) {
            case VALID: {
                return transactionStatus == FncTransactionStatus.VALID;
            }
            case PENDING: {
                return transactionStatus == FncTransactionStatus.PENDING;
            }
            case INVALID: {
                return transactionStatus == FncTransactionStatus.INVALID;
            }
            case VALID_OR_PENDING: {
                return transactionStatus == FncTransactionStatus.VALID || transactionStatus == FncTransactionStatus.PENDING;
            }
        }
        // Reached only when status is a value without a case above.
        throw new IllegalArgumentException();
    }
}
