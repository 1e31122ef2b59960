/*
 * Builds one header summary item showing how many vehicles a query with no conditions counts, with
 * a singular or plural label. As in the status chart, the framework gets a single inner provider
 * from findAllDashboardItemProviders, and its createDashboardItem delegates to
 * createDashboardItemAmount. The count is fetched fresh from the vehicles module each time an item
 * is created. The injected modules are the only state the class holds.
 */
package net.obnevex.protos.veoni.service.impl.dashboard;

import java.util.HashSet;
import java.util.Set;

import lombok.extern.java.Log;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.CommonIds;
import net.obnevex.protos.core.infra.util.I18nMsg;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardIcon;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfig;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemDisposition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionDefinition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardMessage;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppComponent(module = "FleetViewManager")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
@Log
public class VeoVehiclesDashboardItemsProvider implements AppDashboardItemsProvider {

    /**
     * Injected lazily through a Spring proxy, unlike avlModule, which is injected when the bean is
     * created and does the counting.
     */
    @Autowired
    @Lazy
    private FvmModule veoModule;

    @Autowired
    private AvlVehiclesModule avlModule;

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // Each call returns a new set with one fresh provider.
        Set<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }


    /**
     * Produces a SUMMARY item in the header area with a fixed name, order -10, a single
     * column-option definition and a stored config of three columns. Only the vehicle count and
     * its label vary between calls.
     */
    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        AppDashboardItemConfig itemConfig = new AppDashboardItemConfig();
        itemConfig.setOption("Columns","3");
        // The query has no conditions set, so the count covers whatever the module returns for an
        // unfiltered query.
        long count = avlModule.countVehiclesByQuery(new AvlVehicleQuery());
        // Singular only for exactly one: 0 gives Véhicules, 1 gives Véhicule, 5 gives Véhicules.
        String itemLabel = count == 1 ? "Véhicule" : "Véhicules";
        return new AppDashboardItem()
                .setName("Vehicles")
                .setOrder(-10)
                .setTitle(
                        NMsg.ofC("Nombre des véhicules", CommonIds.Colors.PRIMARY).toString()
                )
                .setFull(false)
                .setDisposition(AppDashboardItemDisposition.HEADER)
                .setOptionDefinitions(new AppDashboardItemOptionDefinition[]{
                        AppDashboardItemOptionDefinition.ofColumns()
                })
                .setType(AppDashboardItemType.SUMMARY)
                .setConfig(itemConfig)
                .setMessageList(new AppDashboardMessage[]{
                        new AppDashboardMessage()
                                .setPrimaryText(I18nMsg.ofCustom(
                                        NMsg.ofC("**%s:%s** %s \n",
                                                CommonIds.Colors.ORANGE,
                                                String.valueOf(count),
                                                itemLabel
                                        ).toString()
                                ))
                                .setIcon(
                                        new AppDashboardIcon()
                                                .setIcon(CommonIds.Icons.VEHICLE)
                                                .setFgColor(CommonIds.Colors.PRIMARY)
                                )
                })
                ;
    }

    /**
     * Registers the outer class's simple name with the base class and passes getId() and the
     * request to the outer instance's builder.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {

        public MyAppDashboardItemProviderBase() {
            super(VeoVehiclesDashboardItemsProvider.class.getSimpleName());
        }

        @Override
        public String getName() {
            return "Véhicules";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            return createDashboardItemAmount(getId(), config);
        }
    }

}
