/*
 * Builds the customer sales chart widget for the dashboard. The provider set gives the dashboard
 * one inner provider, and its createDashboardItem delegates to createDashboardItemAmount. That
 * method reads the widget options and, for a full request, calls calc to query every customer
 * piece of the chosen kind and group the pieces by a period key from PeriodByDate2. calc returns
 * parallel arrays of period labels and Stat totals, which become the chart labels and its series
 * of counts or amounts. PeriodStatHolder carries each group's Stat while it accumulates.
 */
package net.obnevex.protos.customers.invoices.service.impl.dashboard;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import lombok.extern.java.Log;

import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.core.infra.util.I18nName;
import net.obnevex.protos.core.infra.util.PeriodByDate;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardChartData;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardChartDataItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardHelper;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemDisposition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionDefinition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemType;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.dashboard.InvoiceDashboardConfigInfo;
import net.obnevex.protos.invoices.infra.model.dashboard.Stat;
import net.obnevex.protos.invoices.infra.model.dashboard.Stat2;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@Log
@AppComponent(module = "CustomerInvoices")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
public class InvcCustomerInvoicesDashboardItemsProvider implements AppDashboardItemsProvider {

    /**
     * Injected lazily, so Spring supplies a proxy and the module is only resolved when calc first
     * queries it.
     */
    @Autowired
    @Lazy
    private InvcCustomerInvoicesModule invoicesModule;

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // A fresh set holding one fresh provider is built on every call; the inner provider is
        // non-static, so it reaches createDashboardItemAmount through this instance.
        Set<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }

    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        // Reads the chosen piece kind, date grouping, title, chart type and count-only flag from
        // the request options.
        InvoiceDashboardConfigInfo di = new InvoiceDashboardConfigInfo(config.getOptions(), true);
        Stat2 s2;
        // Only a full request runs the query; otherwise empty stats and periods give a chart with
        // no points, while the option definitions below are still returned.
        if (config.isFull()) {
            s2 = calc(di.pieceKind, new PeriodByDate2(di.dateType));
        } else {
            s2 = new Stat2();
            s2.stats = new Stat[0];
            s2.periods = new String[0];
        }
        // The piece option lists every InvcPieceKind constant and the value option offers Amount
        // or Count, each as a prefixed translation key. With countOnly the chart has one series of
        // piece counts; otherwise the netAmount series is labelled Total TTC and the taxFreeAmount
        // series Total HT. Values and labels both read index by index from stats and periods, so
        // each series matches the labels in length.
        return new AppDashboardItem()
                .setName("CustomerPieceAmounts")
                .setTitle(di.title)
                .setOptionDefinitions(
                        new AppDashboardItemOptionDefinition[]{
                                AppDashboardHelper.createDateOptions(),
                                AppDashboardHelper.createChartOptions(),
                                new AppDashboardItemOptionDefinition(I18nName.ofDashboardOption("Piece", "CustomerInvoices"),
                                        Arrays.stream(InvcPieceKind.values()).map(x -> I18nName.ofPrefixed(x.name(), "Invoices.InvcPieceKind"))
                                                .toArray(I18nName[]::new)
                                ),
                                new AppDashboardItemOptionDefinition(I18nName.ofDashboardOption("Value", "CustomerInvoices"),
                                        Arrays.asList("Amount", "Count").stream().map(x -> I18nName.ofPrefixed(x, "CustomerInvoices.InvcPieceValue"))
                                                .toArray(I18nName[]::new)
                                ),
                                AppDashboardItemOptionDefinition.ofColumns(),
                        }
                )
                .setFull(config.isFull())
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setType(AppDashboardItemType.CHART)
                .setChart(
                        di.countOnly ?
                                new AppDashboardChartData()
                                        .setType(di.charType)
                                        .setData(
                                                new AppDashboardChartDataItem[]{
                                                        new AppDashboardChartDataItem()
                                                                .setPrimaryText("Total Pieces")
                                                                .setValues(Arrays.stream(s2.stats).map(x -> BigDecimal.valueOf(x.count)).toArray(BigDecimal[]::new))
                                                }
                                        )
                                        .setLabels(Arrays.stream(s2.periods).toArray(String[]::new))
                                :
                                new AppDashboardChartData()
                                        .setType(di.charType)
                                        .setData(
                                                new AppDashboardChartDataItem[]{
                                                        new AppDashboardChartDataItem()
                                                                .setPrimaryText("Total TTC")
                                                                .setValues(Arrays.stream(s2.stats).map(x -> x.netAmount).toArray(BigDecimal[]::new)),
                                                        new AppDashboardChartDataItem()
                                                                .setPrimaryText("Total HT")
                                                                .setValues(Arrays.stream(s2.stats).map(x -> x.taxFreeAmount).toArray(BigDecimal[]::new)),
                                                }
                                        )
                                        .setLabels(Arrays.stream(s2.periods).toArray(String[]::new))
                );
    }

    /**
     * Groups all pieces of the given kind by the key that mapper returns and sums count, total and
     * tax-free total per key. Keys keep the first-seen order of the query result, not a sorted
     * order. Example: keys A, B, A give periods [A, B] and stats [A with count 2, B with count 1],
     * with amounts summed the same way.
     */
    private Stat2 calc(InvcPieceKind pieceKind, Function<InvcCustomerPiece, String> mapper) {
        List<Stat> stats = new ArrayList<>();
        List<String> periodNames = new ArrayList<>();
        // Maps each key to its holder, so later pieces with the same key add into the same Stat.
        Map<String, PeriodStatHolder> seen = new LinkedHashMap<>();
        for (InvcCustomerPiece invoice : invoicesModule.findCustomerPiecesByQuery(
                new InvcCustomerPieceQuery()
                        .wherePieceKind().is(pieceKind)
        )) {
            PeriodStatHolder s;
            // With no mapper each piece gets its own row under its name, so two pieces with the
            // same name still produce two separate entries.
            if (mapper == null) {
                s = new PeriodStatHolder(this, invoice.getName());
                periodNames.add(invoice.getName());
                stats.add(s.s);
            } else {
                // Only the first piece with a new key appends to periodNames and to stats, both at
                // once, which keeps the two lists aligned index by index.
                s = seen.computeIfAbsent(mapper.apply(invoice), x -> {
                    periodNames.add(x);
                    PeriodStatHolder aa = new PeriodStatHolder(this, x);
                    stats.add(aa.s);
                    return aa;
                });
            }
            s.s.count++;
            // BigDecimal.add throws on a null argument, so each piece needs a non-null total and
            // tax-free total here.
            s.s.netAmount = s.s.netAmount.add(invoice.getTotal());
            s.s.taxFreeAmount = s.s.taxFreeAmount.add(invoice.getTotalTaxFree());
        }
        Stat2 stat2 = new Stat2();
        // stats and periods have the same length and order, which the chart relies on to match
        // values to labels.
        stat2.stats = stats.toArray(new Stat[0]);
        stat2.periods = periodNames.toArray(new String[0]);
        return stat2;
    }

    /**
     * Serves as the grouping function in calc, built from the requested date part, the entity name
     * getter and the piece date getter.
     */
    private class PeriodByDate2 extends PeriodByDate<InvcCustomerPiece> {

        public PeriodByDate2(DatePartType g) {
            super(g, AppEntity::getName, InvcCustomerPiece::getDate);
        }
    }
    /**
     * Registers the widget under the same id as the item name set in createDashboardItemAmount,
     * while getName gives the name shown for it.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {

        public MyAppDashboardItemProviderBase() {
            super("CustomerPieceAmounts");
        }

        @Override
        public String getName() {
            return "Ventes";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            return createDashboardItemAmount(getId(), config);
        }
    }
}
