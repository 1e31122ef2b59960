/*
 * Builds one dashboard chart item that counts the vehicles returned by a vehicle query with no
 * conditions set and groups those counts by vehicle status. The dashboard framework calls
 * findAllDashboardItemProviders, which returns a single inner provider. That provider's
 * createDashboardItem delegates to createDashboardItemAmount, which calls generateChart to tally
 * statuses and fill matching label and value arrays. The chart type comes from the request options
 * and falls back to a pie chart. The two injected modules are the only shared state.
 */
package net.obnevex.protos.veoni.service.impl.dashboard;

import java.math.BigDecimal;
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
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.model.AvlVehicleStatus;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.infra.model.VeoSubscriptionStatus;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppComponent(module = "FleetViewManager")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
@Log
public class VeoVehicleByStatusDashboardItemProvider implements AppDashboardItemsProvider {

    /**
     * Injected lazily, so Spring supplies a proxy that resolves the real module on first use
     * rather than at bean creation.
     */
    @Autowired
    @Lazy
    private FvmModule veoModule;

    /**
     * Source of the vehicles tallied by generateChart, also resolved lazily.
     */
    @Autowired
    @Lazy
    private AvlVehiclesModule avlModule;

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // Each call builds a new set holding one fresh provider, so callers never share provider
        // instances.
        Set<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }


    /**
     * Wraps the chart in a main-area item named after the given id. Its option definitions offer
     * chart and column choices. The request's options are copied into the item's config, and
     * generateChart reads those same options to pick the chart type.
     */
    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        List<AppDashboardItemOptionDefinition> options = new ArrayList<>();
        options.add(AppDashboardHelper.createChartOptions());
        options.add(AppDashboardItemOptionDefinition.ofColumns());

        AppDashboardItemConfig itemConfig = new AppDashboardItemConfig();
        itemConfig.setOptions(config.getOptions());
        return new AppDashboardItem()
                .setName(id)
                .setFull(config.isFull())
                .setChart(generateChart(config))
                .setTitle("Véhicules par statut")
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setOptionDefinitions(options.toArray(new AppDashboardItemOptionDefinition[0]))
                .setType(AppDashboardItemType.CHART)
                .setConfig(itemConfig);
    }

    /**
     * Counts vehicles per status in a HashMap, then walks the map once, writing each entry's count
     * and label at the same index so labels[i] always names ivalues[i]. For example, statuses
     * CIRCULATING, CIRCULATING, INACTIVE give two slots: 2 labelled En circulation and 1 labelled
     * Inactive. They come in the map's iteration order, not a fixed order. With no vehicles, both
     * arrays are empty.
     */
    private AppDashboardChartData generateChart(AppDashboardItemConfigRequest config) {
        veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereStatus().is(VeoSubscriptionStatus.ACTIVE)
        ).stream().toList();

        List<AvlVehicle> vehicles = avlModule.findVehiclesByQuery(new AvlVehicleQuery());

        Map<AvlVehicleStatus, Integer> map =new HashMap<>();
        vehicles.forEach(v->{
            // getOrDefault starts an unseen status at 0, so the first vehicle of a status stores
            // 1.
            map.put(v.getStatus(),map.getOrDefault(v.getStatus(),0)+1);
        });

        String[] labels = new String[map.size()];
        // A single filled series carries every status count.
        AppDashboardChartDataItem[] data = new AppDashboardChartDataItem[1];
        AppDashboardChartDataItem item = new AppDashboardChartDataItem();
        item.setFill(true);
        item.setPrimaryText("Véhicules par statut");
        BigDecimal[] ivalues = new BigDecimal[map.size()];
        item.setValues(ivalues);
        data[0] = item;
        int i = 0;
        for (Map.Entry<AvlVehicleStatus, Integer> entry : map.entrySet()) {
            ivalues[i] = BigDecimal.valueOf(entry.getValue());
            // INACTIVE and CIRCULATING get their own labels; any other status falls through to En
            // arrêt.
            labels[i] =
                    entry.getKey() == AvlVehicleStatus.INACTIVE ? ("Inactive") :
                            entry.getKey() == AvlVehicleStatus.CIRCULATING ? ("En circulation") :
                                    ("En arrêt")
            ;
            i++;
        }

        return new AppDashboardChartData()
                .setData(data)
                .setType(AppDashboardItemChartType.resolveFromOptions(config.getOptions()).orElse(AppDashboardItemChartType.PIE))
                .setLabels(labels);
    }

    /**
     * Registers the outer class's simple name with the base class, and its createDashboardItem
     * hands getId() and the request to the outer instance's builder.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {

        public MyAppDashboardItemProviderBase() {
            super(VeoVehicleByStatusDashboardItemProvider.class.getSimpleName());
        }

        @Override
        public String getName() {
            return "Véhicules par statut";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            return createDashboardItemAmount(getId(), config);
        }
    }

}
