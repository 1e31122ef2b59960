/*
 * Builds one dashboard chart item about SIM cards: how many are free and how many are in use. The
 * framework gets providers from findAllDashboardItemProviders, which returns a single inner
 * provider. That provider's createDashboardItem passes its id and the request config to
 * createDashboardItemAmount, which assembles the item and calls generateChart for the data.
 * generateChart queries the injected FvmModule for cards not in use and cards in use, and turns
 * the two list sizes into a two-slice chart. No results are cached, so every item build queries
 * the module again.
 */
package net.obnevex.protos.veoni.service.impl.dashboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.extern.java.Log;

import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardChartData;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardChartDataItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardHelper;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemChartType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfig;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemDisposition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionDefinition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemType;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;

@Log
@AppComponent(module = "FleetViewManager")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
public class VeoSimCardCountDashboardItemProvider implements AppDashboardItemsProvider {

    /**
     * Spring fills this by field injection. It is the only data source here, so an instance
     * created with new outside the container has no module to query.
     */
    @Autowired
    private FvmModule veoModule;

    public VeoSimCardCountDashboardItemProvider() {
    }

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // Each call builds a new set holding one new inner provider, so callers always get exactly
        // one provider from this class.
        HashSet<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }

    /**
     * Offers chart-type and column option definitions and copies the options chosen in the request
     * into the returned config. The chart itself comes from generateChart, and the item's name is
     * the id passed in.
     */
    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        List<AppDashboardItemOptionDefinition> options = new ArrayList<>();
        options.add(AppDashboardHelper.createChartOptions());
        options.add(AppDashboardItemOptionDefinition.ofColumns());
        AppDashboardItemConfig dashboardConfig = new AppDashboardItemConfig();
        dashboardConfig.setOptions(config.getOptions());

        AppDashboardItemConfig itemConfig = new AppDashboardItemConfig();
        itemConfig.setOption("Columns", "3");

        // Counts cards that are not in use and whose status is none of the seven listed. For
        // example, a BLOCKED card that is not in use is left out, while a card not in use with any
        // unlisted status is counted.
        long count=veoModule.countSimCardsByQuery(new VeoSimCardQuery().whereStatus()
                .excludeAll(List.of(VeoSimCardStatusType.BLOCKED,VeoSimCardStatusType.DEACTIVATED,VeoSimCardStatusType.DESTROYED,VeoSimCardStatusType.EXPIRED,VeoSimCardStatusType.IN_PORTABILITY_PROCESS,VeoSimCardStatusType.LOST_OR_STOLEN,VeoSimCardStatusType.PENDING_DESTRUCTION)).and().whereInUse().is(false));

        String itemLabel="";
        String statusLabel="";
        // Singular wording applies only to exactly one card; zero and every larger count take the
        // plural.
        if (count == 1L){
            itemLabel="SIM";
            statusLabel="disponible";
        }else{
            itemLabel="SIMs";
            statusLabel="disponibles";
        }

        return new AppDashboardItem()
                .setName(id)
                .setFull(config.isFull())
                .setChart(generateChart(config))
                .setTitle("Cartes SIMs")
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setOptionDefinitions(options.toArray(new AppDashboardItemOptionDefinition[0]))
                .setType(AppDashboardItemType.CHART)
                .setConfig(dashboardConfig);
    }

    private AppDashboardChartData generateChart(AppDashboardItemConfigRequest config) {
        // Here a free card is any card not in use, whatever its status, so this total can exceed
        // the filtered count above. Only the sizes of the two lists are used.
        List<VeoSimCard> freeSimCards = veoModule.findSimCardsByQuery(new VeoSimCardQuery().whereInUse().is(false))
                .stream().toList();
        List<VeoSimCard> busySimCards=veoModule.findSimCardsByQuery(new VeoSimCardQuery().whereInUse().is(true))
                .stream().toList();
        // With 5 free and 3 busy cards, the map holds Libre=5 and Occupé=3, giving a two-slice
        // chart.
        Map<String, Integer> map = new HashMap<>();
        map.put("Libre", freeSimCards.size());
        map.put("Occupé", busySimCards.size());
        String[] labels = new String[map.size()];
        AppDashboardChartDataItem[] data = new AppDashboardChartDataItem[1];
        AppDashboardChartDataItem item = new AppDashboardChartDataItem();
        item.setFill(true);
        item.setPrimaryText("Nombre de SIMs");
        java.math.BigDecimal[] ivalues = new java.math.BigDecimal[map.size()];
        item.setValues(ivalues);
        data[0] = item;
        int i = 0;
        // HashMap iteration order is unspecified, so slice order may differ between runs. Labels
        // and values are written at the same index in a single pass, so each label stays paired
        // with its value.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            ivalues[i] = java.math.BigDecimal.valueOf(entry.getValue());
            labels[i] = entry.getKey();
            i++;
        }
        // The chart type comes from the request options and falls back to PIE when none can be
        // resolved.
        return new AppDashboardChartData()
                .setData(data)
                .setType(AppDashboardItemChartType.resolveFromOptions(config.getOptions()).orElse(AppDashboardItemChartType.PIE))
                .setLabels(labels);
    }

    /**
     * As a non-static inner class, each instance is bound to the enclosing provider and builds its
     * item through that provider's injected module.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {
        public MyAppDashboardItemProviderBase() {
            super("VeoSimCardCountDashboardItemProvider");
        }

        @Override
        public String getName() {
            return "SIMs";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            // Hands this provider's id and the request to the enclosing instance; the id becomes
            // the item's name.
            return createDashboardItemAmount(getId(), config);
        }
    }
}
