/*
 * Publishes one dashboard table widget that lists claims with status OPEN, one row per claim
 * giving its title and customer name. The inner provider returned by findAllDashboardItemProviders
 * forwards each build request to createDashboardItemAmount. That method runs generateTable against
 * the injected module and passes the result to DashboardWidgetHelper.makeTable.
 */
package net.obnevex.protos.veoni.service.impl.dashboard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.extern.java.Log;

import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardTableColumn;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardTableData;
import net.obnevex.protos.extensions.dashboard.infra.util.DashboardWidgetHelper;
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
public class VeoClaimsDashboardItemProvider implements AppDashboardItemsProvider {

    /**
     * Module that runs the claim query. It is set by Spring field injection and is null until the
     * bean is wired.
     */
    @Autowired
    private FvmModule veoModule;

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        HashSet<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }

    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
            // Uses widget key claims and order -5. The full-width flag comes from the request, so
            // the caller decides the widget's width.
            return DashboardWidgetHelper.makeTable("claims", -5, "Liste Réclamations ouvertes", generateTable(), config.isFull());
    }

    /**
     * Each row is a map keyed by the column titles Intitulé and Client. If the query returns null
     * or an empty list, no data is set and only those two column headers are defined, so the
     * widget still shows its headings.
     */
    private AppDashboardTableData generateTable(){
        List<VeoClaim> claims = veoModule.findClaimsByQuery(new VeoClaimQuery().whereStatus().is(VeoClaimStatusType.OPEN));
        AppDashboardTableData table = new AppDashboardTableData();
        if (claims != null && !claims.isEmpty()) {

            // One slot per claim. The loop fills every index, so no entry is left null.
            Map<String, Object>[] data = new HashMap[claims.size()];

            for (int i = 0; i < claims.size(); i++) {

                VeoClaim claim = claims.get(i);

                Map<String, Object> map = new HashMap<>();
                map.put("Intitulé", claim.getName());
                // Reads the name through the claim's customer, so each OPEN claim needs a customer
                // to build its row.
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

    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {

        public MyAppDashboardItemProviderBase() {
            // Identifier string registered with the base class for this provider.
            super("VeoClaimsDashboardItemProvider");
        }

        @Override
        public String getName() {
            // Name the framework lists for this provider, separate from the table title passed to
            // makeTable.
            return "Réclamations Details";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            // Each request re-runs the query, so the table shows the claims that are open at build
            // time.
            return createDashboardItemAmount(getId(), config);
        }
    }
}
