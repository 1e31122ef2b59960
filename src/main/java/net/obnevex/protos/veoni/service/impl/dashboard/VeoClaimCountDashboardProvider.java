/*
 * Publishes one header summary widget for the dashboard that shows how many claims have status
 * OPEN. findAllDashboardItemProviders hands the framework a set holding one inner provider. When
 * asked to build its item, that provider calls createDashboardItemAmount on this bean, which
 * queries claims through the injected module and turns the count into a single message. The
 * component belongs to the FleetViewManager module and needs read permission on Dashboard.
 */
package net.obnevex.protos.veoni.service.impl.dashboard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardTableColumn;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardTableData;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.veoni.infra.entity.VeoClaim;
import net.obnevex.protos.veoni.infra.model.VeoClaimStatusType;
import net.obnevex.protos.veoni.infra.query.VeoClaimQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;

@AppComponent(
        module = "FleetViewManager"
)
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
@Log
public class VeoClaimCountDashboardProvider implements AppDashboardItemsProvider {

    /**
     * Claim lookups go through this module. Spring fills it by field injection, so it stays null
     * until the container has wired this bean, and no item can be built before that.
     */
    @Autowired
    private FvmModule veoModule;

    /**
     * Builds a new set on every call holding one inner provider bound to this instance, which is
     * how the framework reaches createDashboardItemAmount.
     */
    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        HashSet<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }

    /**
     * Counts OPEN claims on every call and wraps the number in a summary item placed in the header
     * area, not full width. The Columns option starts at 3, and
     * AppDashboardItemOptionDefinition.ofColumns exposes that setting among the item's options.
     */
    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        AppDashboardItemConfig itemConfig = new AppDashboardItemConfig();
        itemConfig.setOption("Columns","3");
        // The whole matching list is loaded and then counted. That count drives both the number
        // shown and the plural endings in the message text.
        long count = veoModule.findClaimsByQuery(new VeoClaimQuery().whereStatus().is(VeoClaimStatusType.OPEN))
                .stream().count();
        // The message appends an s to Réclamation and to ouverte only when count is above 1. So 0
        // and 1 read singular, while 2 reads Réclamations ouvertes. In the bold prefix, the first
        // %s takes the orange colour id and the second the count. The title is formatted with the
        // primary colour id.
        return new AppDashboardItem()
                .setName("Réclamations")
                .setOrder(-10)
                .setTitle(NMsg.ofC("Nombre de Réclamations ouvertes",CommonIds.Colors.PRIMARY).toString())
                .setFull(false)
                .setDisposition(AppDashboardItemDisposition.HEADER)
                .setOptionDefinitions(AppDashboardItemOptionDefinition.ofColumns())
                .setType(AppDashboardItemType.SUMMARY)
                .setConfig(itemConfig)
                .setMessageList(new AppDashboardMessage[]{
                        new AppDashboardMessage()
                                .setPrimaryText(
                                        I18nMsg.ofCustom(
                                                NMsg.ofC("**%s:%s** Réclamation"+(count>1?"s":"")+" ouverte"+(count>1?"s":"")+" \n",CommonIds.Colors.ORANGE,String.valueOf(count)).toString()
                                        )
                                )
                                .setIcon(new AppDashboardIcon()
                                        .setIcon(CommonIds.Icons.INBOX)
                                        .setFgColor(CommonIds.Colors.PRIMARY)
                                )
                });
    }

    private AppDashboardTableData generateTable(){
        List<VeoClaim> claims = veoModule.findClaimsByQuery(new VeoClaimQuery().whereStatus().is(VeoClaimStatusType.OPEN));
        AppDashboardTableData table = new AppDashboardTableData();
        if (claims != null && !claims.isEmpty()) {

            Map<String, Object>[] data = new HashMap[claims.size()];

            for (int i = 0; i < claims.size(); i++) {

                VeoClaim claim = claims.get(i);

                Map<String, Object> map = new HashMap<>();
                map.put("Intitulé", claim.getName());
                map.put("Client", claim.getCustomer().getName());

                data[i] = map;

            }
            table.setData(data);
        }else{
            AppDashboardTableColumn id = new AppDashboardTableColumn();
            id.setTitle("Intitulé");
            AppDashboardTableColumn client = new AppDashboardTableColumn();
            client.setTitle("Client");
            AppDashboardTableColumn[] columns = {id,client};
            table.setColumns(columns);
        }
        return table;
    }

    /**
     * A non-static inner class, so it can reach veoModule and createDashboardItemAmount on the
     * enclosing bean.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {

        public MyAppDashboardItemProviderBase() {
            // Identifier string registered with the base class for this provider.
            super("VeoClaimCountDashboardProvider");
        }

        @Override
        public String getName() {
            // Name the framework lists for this provider. It matches the item name set in
            // createDashboardItemAmount.
            return "Réclamations";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            // Forwards every build request to the outer method, so each request runs a fresh claim
            // query.
            return createDashboardItemAmount(getId(), config);
        }
    }
}
