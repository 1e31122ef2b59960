/*
 * Builds one dashboard chart item that counts active subscriptions per subscription type. The
 * framework gets the single inner provider from findAllDashboardItemProviders. Its
 * createDashboardItem delegates to createDashboardItemAmount, which wraps the chart built by
 * generateChart. generateChart first seeds a map with every named subscription type at zero. It
 * then adds one for each active subscription of that type, so types with no active subscriptions
 * still appear as zero-valued entries.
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
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardTableData;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.model.VeoSubscriptionStatus;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionTypeQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@Log
@AppComponent(module = "FleetViewManager")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
public class VeoSubscriptionCountDashboardItemProvider implements AppDashboardItemsProvider {

    @Autowired
    @Lazy
    private FvmModule veoModule;
    private AppDashboardTableData tableData;

    public VeoSubscriptionCountDashboardItemProvider() {
    }

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // Each call returns a fresh set holding exactly one new inner provider.
        HashSet<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }

    /**
     * Offers chart-type and column option definitions and copies the request's chosen options into
     * the returned config. The item's name is the id passed in.
     */
    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        List<AppDashboardItemOptionDefinition> options = new ArrayList<>();
        options.add(AppDashboardHelper.createChartOptions());
        options.add(AppDashboardItemOptionDefinition.ofColumns());
        AppDashboardItemConfig dashboardConfig = new AppDashboardItemConfig();
        dashboardConfig.setOptions(config.getOptions());
        return new AppDashboardItem()
                .setName(id)
                .setFull(config.isFull())
                .setChart(generateChart(config))
                .setTitle("Abonnements")
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setOptionDefinitions(options.toArray(new AppDashboardItemOptionDefinition[0]))
                .setType(AppDashboardItemType.CHART)
                .setConfig(dashboardConfig);
    }

    private AppDashboardChartData generateChart(AppDashboardItemConfigRequest config) {
        // Only subscriptions whose status is ACTIVE are counted.
        List<VeoSubscription> subscriptions = veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereStatus().is(VeoSubscriptionStatus.ACTIVE))
                .stream().toList();
        Map<String, Integer> map = new HashMap<>();
        // Seeds a zero for every type that has a non-null name. Types sharing a name collapse into
        // one entry.
        veoModule.findSubscriptionTypeRefsByQuery(new VeoSubscriptionTypeQuery())
                .stream().forEach(x -> {
            if(x.getName()!=null)
            map.put(x.getName(), 0);
        });
        // Subscriptions without a type are skipped. putIfAbsent ensures the following get never
        // returns null, even for a type name missing from the seeded set. Example: with seeded
        // types A and B and two active subscriptions of type A, the map ends as A=2, B=0.
        subscriptions.forEach(x -> {
            if (x.getSubscriptionType() != null) {
                map.putIfAbsent(x.getSubscriptionType().getName(), 0);
                map.put(x.getSubscriptionType().getName(), map.get(x.getSubscriptionType().getName()) + 1);
            }
        });
        // Both arrays are sized only after the map is complete, so there is one slot for each
        // distinct type name.
        String[] labels = new String[map.size()];
        AppDashboardChartDataItem[] data = new AppDashboardChartDataItem[1];
        AppDashboardChartDataItem item = new AppDashboardChartDataItem();
        item.setFill(true);
        item.setPrimaryText("Nombre d'abonnements");
        java.math.BigDecimal[] ivalues = new java.math.BigDecimal[map.size()];
        item.setValues(ivalues);
        data[0] = item;
        int i = 0;
        // HashMap order is unspecified, so slice order may vary. Labels and values are filled at
        // the same index in one loop and stay aligned.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            ivalues[i] = java.math.BigDecimal.valueOf(entry.getValue());
            labels[i] = entry.getKey();
            i++;
        }
        // The chart type is resolved from the request options, with PIE as the fallback.
        return new AppDashboardChartData()
                .setData(data)
                .setType(AppDashboardItemChartType.resolveFromOptions(config.getOptions()).orElse(AppDashboardItemChartType.PIE))
                .setLabels(labels)
                ;
    }

    /**
     * As an inner class, each instance reaches the enclosing provider's module by delegating to
     * createDashboardItemAmount.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {
        public MyAppDashboardItemProviderBase() {
            super("VeoSubscriptionCountDashboardItemProvider");
        }

        @Override
        public String getName() {
            return "Abonnements";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            // Passes this provider's id, which becomes the item's name, together with the request
            // config.
            return createDashboardItemAmount(getId(), config);
        }
    }
}
