/*
 * Publishes one dashboard table widget of OPEN interventions, where each row gives the title,
 * customer, start date and responsible person. The inner provider from
 * findAllDashboardItemProviders forwards build requests to createDashboardItemAmount. That method
 * builds the rows in generateTable from the injected module and passes them to
 * DashboardWidgetHelper.makeTable, together with the request's full-width flag.
 */
package net.obnevex.protos.veoni.service.impl.dashboard;

import java.text.SimpleDateFormat;
import java.util.Date;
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
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;
import net.obnevex.protos.veoni.infra.model.VeoInterventionStatusType;
import net.obnevex.protos.veoni.infra.query.VeoInterventionQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;

@AppComponent(
        module = "FleetViewManager"
)
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
@Log
public class VeoInterventionsDashboardItemProvider implements AppDashboardItemsProvider {

    /**
     * Module that runs the intervention query. It is set by Spring field injection and is null
     * until the bean is wired.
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
        // Uses widget key interventions and order -5. Whether the widget is full width is left to
        // the incoming request.
        return DashboardWidgetHelper.makeTable("interventions", -5, "Interventions en cours", generateTable(), config.isFull());
    }

    /**
     * Each row is a map keyed by the column titles Intitulé, Client, Date and Responsable. Every
     * intervention must have a customer, a start date and a responsible person for its row to be
     * built.
     */
    private AppDashboardTableData generateTable() {
        AppDashboardTableData tableData = new AppDashboardTableData();
        List<VeoIntervention> interventionList = veoModule.findInterventionsByQuery(new VeoInterventionQuery()
                .whereStatus()
                .is(VeoInterventionStatusType.OPEN)

        );
        // Sized from the list before the branch, so an empty result gives a zero-length array that
        // is still set as the table data.
        Map<String, Object>[] data = new HashMap[interventionList.size()];

        // Column headers are declared only when there are no rows, so an empty table still shows
        // its four headings.
        if (interventionList.isEmpty()) {
            AppDashboardTableColumn id = new AppDashboardTableColumn();
            id.setTitle("Intitulé");
            AppDashboardTableColumn client = new AppDashboardTableColumn();
            client.setTitle("Client");
            AppDashboardTableColumn date = new AppDashboardTableColumn();
            date.setTitle("Date");
            AppDashboardTableColumn responsable = new AppDashboardTableColumn();
            responsable.setTitle("Responsable");
            AppDashboardTableColumn[] columns = {id, client, date, responsable};
            tableData.setColumns(columns);
        }


        for (int i = 0; i < interventionList.size(); i++) {
            VeoIntervention intervention = interventionList.get(i);
            data[i] = new HashMap<>();
            data[i].put("Intitulé", intervention.getName());
            data[i].put("Client", intervention.getCustomer().getName());
            // The start instant is converted to a Date and formatted as day/month/four-digit year.
            // SimpleDateFormat uses the JVM default time zone, so the day shown depends on the
            // server's zone. A new formatter is made for each row.
            data[i].put("Date", new SimpleDateFormat("dd/MM/yyyy").format(Date.from(intervention.getStartDate())));
            data[i].put("Responsable", intervention.getResponsible().getName());
        }
        tableData.setData(data);

        return tableData;
    }


    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {

        public MyAppDashboardItemProviderBase() {
            // Identifier string registered with the base class for this provider.
            super("VeoInterventionsDashboardItemsProvider");
        }

        @Override
        public String getName() {
            // Name the framework lists for this provider, separate from the table title passed to
            // makeTable.
            return "Interventions Details";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            // Each request re-runs the query, so the table lists the interventions open at build
            // time.
            return createDashboardItemAmount(getId(), config);
        }
    }
}
