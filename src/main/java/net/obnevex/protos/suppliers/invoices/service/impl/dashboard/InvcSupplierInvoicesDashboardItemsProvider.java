/*
 * Builds the SupplierPieceAmounts dashboard chart from supplier pieces. The framework gets the
 * provider set from findAllDashboardItemProviders, and its single inner provider delegates to
 * createDashboardItemAmount. That method reads the item options and, for a full request, has calc
 * load every piece of the chosen kind and group the pieces by a date-derived key from
 * PeriodByDate2. calc returns parallel arrays of period labels and Stat totals, which become
 * either one count series or two amount series over the same labels.
 */
package net.obnevex.protos.suppliers.invoices.service.impl.dashboard;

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
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQuery;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppComponent(module = "SupplierInvoices")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
@Log
public class InvcSupplierInvoicesDashboardItemsProvider implements AppDashboardItemsProvider {

    /**
     * Spring resolves this lazily on first use; calc is its only reader here, so the module is
     * touched only when a full item is built.
     */
    @Autowired
    @Lazy
    private InvcSupplierInvoicesModule invoicesModule;


    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // A fresh set is built on each call and holds one provider; that inner class is
        // non-static, so it calls back into this instance.
        HashSet<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }

    /**
     * Builds the item from the config options. The option definitions are the same for every
     * request: date and chart options, a piece-kind choice listing every InvcPieceKind, a value
     * choice of Amount or Count, and columns.
     */
    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        // Reads pieceKind, dateType, countOnly, charType and title from the raw options, and those
        // fields steer everything below.
        InvoiceDashboardConfigInfo $item = new InvoiceDashboardConfigInfo(config.getOptions(), false);
        Stat2 stat2;
        // Only a full request queries pieces. Otherwise stats and periods are empty arrays, so the
        // chart is sent with no values and no labels, and the streams below yield empty arrays
        // instead of hitting null.
        if (config.isFull()) {
            stat2 = calc($item.pieceKind, new PeriodByDate2($item.dateType));
        } else {
            stat2 = new Stat2();
            stat2.stats = new Stat[0];
            stat2.periods = new String[0];
        }
        return new AppDashboardItem()
                .setName("SupplierPieceAmounts")
                .setTitle($item.title)
                .setOptionDefinitions(new AppDashboardItemOptionDefinition[]{
                        AppDashboardHelper.createDateOptions(),
                        AppDashboardHelper.createChartOptions(),
                        new AppDashboardItemOptionDefinition(
                                I18nName.ofDashboardOption("Piece", "SupplierInvoices")
                                , Arrays.stream(InvcPieceKind.values())
                                .map(x -> I18nName.ofPrefixed(x.name(), "SupplierInvoices.InvcPieceKind"))
                                .toArray(I18nName[]::new)
                        ),
                        new AppDashboardItemOptionDefinition(
                                I18nName.ofDashboardOption("Value", "SupplierInvoices")
                                , Arrays.asList("Amount", "Count").stream()
                                .map(x -> I18nName.ofPrefixed(x, "SupplierInvoices.InvcPieceValue"))
                                .toArray(I18nName[]::new)
                        ),
                        AppDashboardItemOptionDefinition.ofColumns(),
                })
                .setFull(config.isFull())
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setType(AppDashboardItemType.CHART)
                .setChart($item.countOnly ? new AppDashboardChartData()
                        .setType($item.charType)
                        .setData(
                                new AppDashboardChartDataItem[]{
                                        new AppDashboardChartDataItem()
                                                .setPrimaryText("Total Pieces")
                                                .setValues(
                                                        Arrays.stream(stat2.stats).map(x -> BigDecimal.valueOf(x.count))
                                                                .toArray(BigDecimal[]::new)
                                                )
                                }
                        )
                        .setLabels(Arrays.stream(stat2.periods).toArray(String[]::new))

                : new AppDashboardChartData()
                        .setType($item.charType)
                        .setData(
                                new AppDashboardChartDataItem[]{
                                        new AppDashboardChartDataItem()
                                                .setPrimaryText("Total TTC")
                                                .setValues(
                                                        Arrays.stream(stat2.stats).map(x -> x.netAmount)
                                                                .toArray(BigDecimal[]::new)
                                                ),
                                        new AppDashboardChartDataItem()
                                                .setPrimaryText("Total HT")
                                                .setValues(
                                                        Arrays.stream(stat2.stats).map(x -> x.taxFreeAmount)
                                                                .toArray(BigDecimal[]::new)
                                                )
                                }
                        )
                        .setLabels(Arrays.stream(stat2.periods).toArray(String[]::new))
                );
    }


    /**
     * Aggregates pieces of one kind into parallel lists, where periodNames.get(i) labels
     * stats.get(i). With a null mapper, each piece is its own entry named after the piece.
     * Otherwise pieces are grouped by the mapper's key, in order of first appearance. Example:
     * pieces mapped to keys A, B, A with totals 10, 5 and 20 give periods [A, B], counts [2, 1]
     * and net amounts [30, 5].
     */
    private Stat2 calc(InvcPieceKind pieceKind
            , Function<InvcSupplierPiece, String> mapper
    ) {
        List<Stat> stats = new ArrayList<>();
        List<String> periodNames = new ArrayList<>();
        // Insertion-ordered, so the group order matches the order in which labels and stats are
        // appended.
        Map<String, PeriodStatHolder> seen = new LinkedHashMap<>();
        for (InvcSupplierPiece lastPeriod : invoicesModule.findSupplierPiecesByQuery(new InvcSupplierPieceQuery().wherePieceKind().is(pieceKind))) {
            // invoice stats
            PeriodStatHolder holder;
            // There is no grouping here, so a name shared by several pieces yields repeated
            // labels, since nothing is looked up.
            if (mapper==null) {
                holder=new PeriodStatHolder(this,lastPeriod.getName());
                    periodNames.add(lastPeriod.getName());
                    stats.add(holder.stat);
            }else {
                // The creation lambda runs once per new key and is the only place a label and a
                // Stat are appended, which keeps both lists in step.
                holder = seen.computeIfAbsent(mapper.apply(lastPeriod), x -> {
                    periodNames.add(x);
                    PeriodStatHolder aa = new PeriodStatHolder(this,x);
                    stats.add(aa.stat);
                    return aa;
                });
            }
            // Each piece adds one to the count, and adds its total and tax-free total to the
            // running sums of its entry.
            holder.stat.count++;
            holder.stat.netAmount = holder.stat.netAmount.add(lastPeriod.getTotal());
            holder.stat.taxFreeAmount = holder.stat.taxFreeAmount.add(lastPeriod.getTotalTaxFree());

        }
        Stat2 stat2 = new Stat2();
        stat2.stats = stats.toArray(new Stat[0]);
        stat2.periods =  periodNames.toArray(String[]::new);
        return stat2;
    }

    /**
     * Hands PeriodByDate the date part plus the name and date getters of a supplier piece; calc
     * uses an instance of it as the grouping function.
     */
    private class PeriodByDate2 extends PeriodByDate<InvcSupplierPiece> {

        public PeriodByDate2(DatePartType g) {
            super(g, AppEntity::getName, InvcSupplierPiece::getDate);
        }
    }


    /**
     * Non-static, so createDashboardItem reaches the outer instance's createDashboardItemAmount.
     * It is constructed with the same string that the outer code sets as the item name.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {
        public MyAppDashboardItemProviderBase() {
            super("SupplierPieceAmounts");
        }

        @Override
        public String getName() {
            // A fixed display name reported to the dashboard framework; it is not localized here.
            return "Achats";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            return createDashboardItemAmount(getId(), config);
        }
    }
}
