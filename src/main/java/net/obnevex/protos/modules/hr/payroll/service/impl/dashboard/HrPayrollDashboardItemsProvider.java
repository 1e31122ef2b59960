/*
 * Supplies two payroll dashboard charts: distinct employee counts per salary period, and net,
 * taxable and gross salary totals per period or per date bucket. Both providers are inner classes,
 * so they share the outer module and its calc method. calc keeps the 24 latest periods, oldest
 * first, and sums each period's salary payments into Stat records through accumulators. With a
 * grouping function, periods that map to the same key merge into one bucket. The result is a Stat2
 * whose two parallel arrays become chart values and labels. A request that is not full gets empty
 * arrays and triggers no queries.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.dashboard;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.java.Log;

import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.core.service.utils.NullComparator;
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
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPayment;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPeriod;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPaymentQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPeriodQuery;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppComponent(module = "Payroll")
@Log
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
public class HrPayrollDashboardItemsProvider implements AppDashboardItemsProvider {
    @Autowired
    @Lazy
    private HrPayrollModule hrPayrollModule;

    /**
     * A new set with a fresh instance of each of the two providers is built on every call.
     */
    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        HashSet<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new HrPayrollDashboardItemProviderEmployees());
        all.add(new HrPayrollDashboardItemsProviderDatePartType());
        return all;

    }

    /**
     * Only the GroupByDate and Chart options are read, and other option names pass through
     * unmatched. A value that does not parse falls back to DEFAULT or BAR.
     */
    private AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        DatePartType datePart = DatePartType.DEFAULT;
        AppDashboardItemChartType charType = AppDashboardItemChartType.BAR;
        if (config.getOptions() != null) {
            for (AppDashboardItemOptionValue filter : config.getOptions()) {
                switch (filter.getName()) {
                    case "GroupByDate": {
                        datePart = DatePartType.parse(filter.getValue()).orElse(DatePartType.DEFAULT);
                        break;
                    }
                    case "Chart": {
                        charType = AppDashboardItemChartType.parse(filter.getValue()).orElse(AppDashboardItemChartType.BAR);
                        break;
                    }
                }
            }
        }
        Stat2 result;
        // The DEFAULT date part passes no mapper, which gives one entry per period. Any other part
        // groups periods by the date label PeriodByDate produces.
        if (config.isFull()) {
            Function<HrPayrollSalaryPeriod, String> date;
            switch (datePart) {
                case DEFAULT: {
                    date = null;
                    break;
                }
                default: {
                    date = new PeriodByDate(datePart);
                }
            }
            result = calc(date);
        } else {
            result = new Stat2();
            result.stats = new Stat[0];
            result.periods = new String[0];
        }
        // The three series are read from the same stats array, so index i of each series and label
        // i all describe the same period or bucket.
        return new AppDashboardItem()
                .setName("HrPayrollAmounts")
                .setTitle("Salaires " + datePart.suffix())
                .setFull(config.isFull())
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setType(AppDashboardItemType.CHART)
                .setOptionDefinitions(new AppDashboardItemOptionDefinition[]{
                        AppDashboardHelper.createDateOptions(),
                        AppDashboardHelper.createChartOptions(),
                        AppDashboardItemOptionDefinition.ofColumns()
                })
                .setChart(
                        new AppDashboardChartData()
                                .setType(charType)
                                .setData(
                                        new AppDashboardChartDataItem[]{
                                                new AppDashboardChartDataItem().setPrimaryText("Total Net")
                                                        .setValues(Arrays.stream(result.stats)
                                                                .map(x -> x.netAmount).toArray(BigDecimal[]::new)
                                                        ),
                                                new AppDashboardChartDataItem().setPrimaryText("Total Imposable")
                                                        .setValues(Arrays.stream(result.stats)
                                                                .map(x -> x.taxableAmount).toArray(BigDecimal[]::new)
                                                        ),
                                                new AppDashboardChartDataItem().setPrimaryText("Total Brut")
                                                        .setValues(Arrays.stream(result.stats)
                                                                .map(x -> x.grossAmount).toArray(BigDecimal[]::new)
                                                        )
                                        }
                                )
                                .setLabels(
                                        Arrays.stream(result.periods).toArray(String[]::new)
                                )
                );
    }

    /**
     * stats[i] belongs to the label periods[i]. calc and both empty branches build the two arrays
     * with equal length.
     */
    static class Stat2 {
        Stat[] stats;
        String[] periods;

        private Stat2() {
        }
    }

    /**
     * The totals start at zero and only grow by addition. employees is overwritten from the
     * accumulator's id set after each period is processed.
     */
    static class Stat {
        String name;
        BigDecimal netAmount = BigDecimal.ZERO;
        BigDecimal grossAmount = BigDecimal.ZERO;
        BigDecimal taxableAmount = BigDecimal.ZERO;
        int employees;

    }

    // Sums salary payments over the last 24 periods, grouped by the mapper's key when one is given
    private Stat2 calc(Function<HrPayrollSalaryPeriod, String> mapper) {
        // All salary periods are loaded with an unfiltered query, and the list is cut down in
        // memory.
        List<HrPayrollSalaryPeriod> periods = hrPayrollModule.findSalaryPeriodsByQuery(
                new HrPayrollSalaryPeriodQuery()
        );
        // Sorting newest-first before limit(24) keeps the latest periods, and the second sort puts
        // them back oldest-first for the chart axis. With 30 periods, the 6 with the earliest
        // start dates are dropped.
        List<HrPayrollSalaryPeriod> lastPeriods = periods.stream()
                .sorted(NullComparator.of((HrPayrollSalaryPeriod a) -> a == null ? null : a.getStartDate()
                        , Instant::compareTo).reversed())
                .limit(24)
                .sorted(NullComparator.of(a -> a == null ? null : a.getStartDate()
                        , Instant::compareTo))
                .collect(Collectors.toList());
        List<Stat> stats = new ArrayList<>();
        List<String> periodNames = new ArrayList<>();
        // The map exists only for the grouped case, so periods whose mapped keys are equal find
        // and share one accumulator.
        Map<String, HrPayrollPeriodAccumulator> seen = new LinkedHashMap<>();
        for (HrPayrollSalaryPeriod lastPeriod : lastPeriods) {
            HrPayrollPeriodAccumulator periodAcc;
            // Without a mapper, each period gets its own accumulator outside the map. Two periods
            // with the same name therefore still produce two separate entries.
            if (mapper == null) {
                periodAcc = new HrPayrollPeriodAccumulator(lastPeriod.getName());
                periodNames.add(lastPeriod.getName());
                stats.add(periodAcc.stat);
            } else {
                // The lambda runs only the first time a key appears, so a label and a stat are
                // appended together. This keeps periodNames and stats aligned in first-seen order.
                periodAcc = seen.computeIfAbsent(
                        mapper.apply(lastPeriod),
                        x -> {
                            periodNames.add(x);
                            HrPayrollPeriodAccumulator r = new HrPayrollPeriodAccumulator(x);
                            stats.add(r.stat);
                            return r;
                        });
            }
            // Payments are queried once per kept period, which makes up to 24 queries for one
            // chart.
            for (HrPayrollSalaryPayment p : hrPayrollModule
                    .findSalaryPaymentsByQuery(new HrPayrollSalaryPaymentQuery()
                            .whereSalaryPeriod().is(lastPeriod.toRef())
                    )) {
                periodAcc.stat.netAmount = periodAcc.stat.netAmount.add(p.getTotalAmount());
                periodAcc.stat.grossAmount = periodAcc.stat.grossAmount.add(p.getGrossAmount());
                periodAcc.stat.taxableAmount = periodAcc.stat.taxableAmount.add(p.getTaxableAmount());
                HrEmployeeRef ee = p.getEmployee();
                // A payment without an employee still adds to the amounts but not to the count.
                // The set also counts an employee who has several payments only once.
                if (ee != null) {
                    periodAcc.employeeIds.add(ee.getId());
                }
            }
            // In a grouped bucket the count covers every period merged so far. Periods with
            // employees {1,2} and {2,3} leave the bucket at 3.
            periodAcc.stat.employees = periodAcc.employeeIds.size();
        }
        Stat2 stat2 = new Stat2();
        stat2.stats = stats.toArray(new Stat[0]);
        stat2.periods = periodNames.toArray(new String[0]);
        return stat2;
    }

    /**
     * Produces a bucket label from the period's start date, falling back to the end date and then
     * to the period name. A null date part is treated as DATE.
     */
    private class PeriodByDate implements Function<HrPayrollSalaryPeriod, String> {
        private DatePartType datePart;

        public PeriodByDate(DatePartType datePart) {
            this.datePart = datePart==null?DatePartType.DATE:datePart;
        }

        @Override
        public String apply(HrPayrollSalaryPeriod x) {
            Instant s = x.getStartDate();
            if (s != null) {
                return dateToString(s);
            }
            s = x.getEndDate();
            if (s != null) {
                return dateToString(s);
            }
            return x.getName();
        }

        protected String dateToString(Instant s) {
            return datePart.datePartString(s);
        }
    }

    /**
     * The employee chart always calls calc without a mapper, so it shows one bar per period with
     * that period's distinct employee count.
     */
    private class HrPayrollDashboardItemProviderEmployees extends AppDashboardItemProviderBase {

        public HrPayrollDashboardItemProviderEmployees() {
            super("EmployeesCount");
        }

        @Override
        public String getName() {
            return "Employés";
        }

        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            Stat2 result;
            if (config.isFull()) {
                result = calc(null);
            } else {
                result = new Stat2();
                result.stats = new Stat[0];
                result.periods = new String[0];
            }
            return new AppDashboardItem()
                    .setName("EmployeesCount")
                    .setTitle("Employés par Mois")
                    .setFull(config.isFull())
                    .setDisposition(AppDashboardItemDisposition.MAIN)
                    .setType(AppDashboardItemType.CHART)
                    .setChart(
                            new AppDashboardChartData()
                                    .setType(AppDashboardItemChartType.BAR)
                                    .setData(
                                            new AppDashboardChartDataItem[]{
                                                    new AppDashboardChartDataItem().setPrimaryText("Employés")
                                                            .setValues(Arrays.stream(result.stats)
                                                                    .map(x -> BigDecimals.of(x.employees)).toArray(BigDecimal[]::new)
                                                            )
                                            }
                                    )
                                    .setLabels(
                                            Arrays.stream(result.periods).toArray(String[]::new)
                                    )
                    );
        }
    }

    /**
     * The salary totals item delegates to the outer createDashboardItemAmount, which reads the
     * grouping and chart options.
     */
    private class HrPayrollDashboardItemsProviderDatePartType extends AppDashboardItemProviderBase {
        public HrPayrollDashboardItemsProviderDatePartType() {
            super("HrPayrollAmounts");
        }

        @Override
        public String getName() {
            return "Salaires";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            return createDashboardItemAmount(getId(), config);
        }

    }


}
