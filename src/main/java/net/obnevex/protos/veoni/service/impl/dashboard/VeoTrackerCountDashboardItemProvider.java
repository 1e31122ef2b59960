/*
 * Builds a header summary item showing how many tracker boxes are available.
 * findAllDashboardItemProviders returns one inner provider, whose createDashboardItem delegates to
 * createDashboardItemAmount. That method counts boxes through the injected FvmModule, picks
 * singular or plural wording, and formats a single message line with an icon. generateTable
 * separately turns open claims into a table with title and customer columns. It falls back to
 * column headers alone when there are none.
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
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxStatusType;
import net.obnevex.protos.veoni.infra.query.VeoClaimQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;

@Log
@AppComponent(module = "FleetViewManager")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
public class VeoTrackerCountDashboardItemProvider implements AppDashboardItemsProvider {
    /**
     * Field-injected by Spring; every count and claim lookup in this class goes through it.
     */
    @Autowired
    private FvmModule veoModule;

    public VeoTrackerCountDashboardItemProvider() {
    }

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // A new set with one new inner provider is returned on each call.
        HashSet<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new VeoTrackerCountDashboardItemProvider.MyAppDashboardItemProviderBase());
        return all;
    }

    /**
     * The item's name, order, title, layout and config are fixed here. Only the message text
     * depends on the current box count.
     */
    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {

        // The column count is set to three on a fresh config; the request options are not
        // consulted.
        AppDashboardItemConfig itemConfig = new AppDashboardItemConfig();
        itemConfig.setOption("Columns", "3");

        // Counts boxes whose status is anything other than OBSOLETE and that are not in use. An
        // OBSOLETE box is never counted, even when free.
        long count=veoModule.countTrackerBoxesByQuery(new VeoTrackerBoxQuery().
                whereStatus().exclude(VeoTrackerBoxStatusType.OBSOLETE).and().whereInUse().is(false));
        String boitierLabel;
        String dispoLabel;
        // Only a count of exactly one uses singular wording; zero and larger counts use the plural
        // labels.
        if (count == 1L) {
            boitierLabel = "Boitier";
            dispoLabel = "disponible";
        } else {
            boitierLabel = "Boitiers";
            dispoLabel = "Disponibles";
        }

        return new AppDashboardItem()
                .setName("Boitiers")
                .setOrder(-10)
                .setTitle(NMsg.ofC("Boitiers disponibles", CommonIds.Colors.PRIMARY).toString())
                .setFull(false)
                .setDisposition(AppDashboardItemDisposition.HEADER)
                .setOptionDefinitions(new AppDashboardItemOptionDefinition[]{AppDashboardItemOptionDefinition.ofColumns()})
                .setType(AppDashboardItemType.SUMMARY)
                .setConfig(itemConfig)
                .setMessageList(new AppDashboardMessage[]{
                        new AppDashboardMessage()
                                .setPrimaryText(I18nMsg.ofCustom(NMsg.ofC("**%s:%s** %s %s \n", CommonIds.Colors.ORANGE,String.valueOf(count),boitierLabel,dispoLabel).toString()))
                                .setIcon(new AppDashboardIcon().setIcon(CommonIds.Icons.BOX).setFgColor(CommonIds.Colors.PRIMARY))
                });
    }

    /**
     * Queries claims with OPEN status and maps each one to a row keyed by the same titles the
     * empty-case columns use.
     */
    private AppDashboardTableData generateTable() {
        List<VeoClaim> claims = veoModule
                .findClaimsByQuery(new VeoClaimQuery().whereStatus()
                        .is(VeoClaimStatusType.OPEN));
        AppDashboardTableData table = new AppDashboardTableData();
        // A null result is handled like an empty one. When rows exist, only data is set and no
        // explicit columns are added.
        if (claims != null && !claims.isEmpty()) {
            // Java cannot create an array of a generic type, so a raw HashMap array is assigned to
            // the parameterized type with an unchecked conversion.
            Map<String, Object>[] data = new HashMap[claims.size()];

            for (int i = 0; i < claims.size(); i++) {
                VeoClaim claim = claims.get(i);
                Map<String, Object> map = new HashMap<>();
                map.put("Intitulé", claim.getName());
                // Each open claim must have a customer; a claim without one throws a
                // NullPointerException here.
                map.put("Client", claim.getCustomer().getName());
                data[i] = map;
            }
            table.setData(data);

        } else {
            // no open claims: only the column headers are shown
            AppDashboardTableColumn id = new AppDashboardTableColumn();
            id.setTitle("Intitulé");
            AppDashboardTableColumn client = new AppDashboardTableColumn();
            client.setTitle("Client");
            AppDashboardTableColumn[] columns = {id, client};
            table.setColumns(columns);
        }
        return table;
    }

    /**
     * A non-static inner class, so each instance works through the enclosing provider's module.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {
        public MyAppDashboardItemProviderBase() {
            super("VeoTrackerCountDashboardItemProvider");
        }

        @Override
        public String getName() {
            return "Boitiers";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            // Passes this provider's id and the request on; the summary item ignores both and uses
            // fixed values.
            return createDashboardItemAmount(getId(), config);
        }
    }
}
