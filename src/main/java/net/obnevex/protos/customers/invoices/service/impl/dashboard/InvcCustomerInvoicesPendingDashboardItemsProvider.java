/*
 * Builds a table widget listing the customer pieces whose status is the one named "En attente".
 * The dashboard gets one inner provider, and its createDashboardItem calls
 * createDashboardItemAmount, which runs generateTable and wraps the result with
 * DashboardWidgetHelper.makeTable. generateTable looks up the status through the invoices module,
 * queries the matching pieces through the customer invoices module and turns each piece into one
 * row.
 */
package net.obnevex.protos.customers.invoices.service.impl.dashboard;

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
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardTableData;
import net.obnevex.protos.extensions.dashboard.infra.util.DashboardWidgetHelper;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProviderBase;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@Log
@AppComponent(module = "CustomerInvoices")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
public class InvcCustomerInvoicesPendingDashboardItemsProvider implements AppDashboardItemsProvider {

    @Autowired
    @Lazy
    private InvcInvoicesModule invoicesModule;
    @Autowired
    @Lazy
    private InvcCustomerInvoicesModule customerInvoicesModule;

    /**
     * Holds the last table built; every createDashboardItemAmount call overwrites it, and all
     * callers of this instance share it.
     */
    AppDashboardTableData tableData;

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        Set<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }

    /**
     * Builds the table on every request, full or not; the full flag is only passed through to
     * makeTable.
     */
    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        AppDashboardTableData table = generateTable();
        tableData = table;
        return DashboardWidgetHelper.makeTable("pendingInvoices", -5, "Factures en cours", table , config.isFull());
    }

    private AppDashboardTableData generateTable() {

        AppDashboardTableData table = new AppDashboardTableData();
        // Optional.get throws NoSuchElementException if no status has this exact name, so the
        // widget fails instead of showing an empty table.
        InvcPieceStatusRef status=this.invoicesModule.findPieceStatusRefByName("En attente").get();
        List<InvcCustomerPiece> invoices = customerInvoicesModule.findCustomerPiecesByQuery(new InvcCustomerPieceQuery()
                .whereStatus().is(status));
        // Sized to the query result, so the loop fills every slot exactly once; a query with no
        // match gives an empty table.
        Map<String, Object>[] data = new HashMap[invoices.size()];

        int i = 0;
        for (InvcCustomerPiece invoice : invoices) {
            Map<String, Object> entry = new HashMap<>();
            entry.put("Client", invoice.getCustomer().getName());
            // Montant joins the piece total, a space and the currency name, so a total of 120.50
            // becomes the text 120.50 followed by a space and that name.
            entry.put("Montant", invoice.getTotal().toString() + " " + invoice.getCurrency().getName());
            // Converts the piece date instant and formats it as day/month/year in the JVM default
            // time zone; a new formatter per row means no SimpleDateFormat instance is shared
            // between calls.
            entry.put("Date", new SimpleDateFormat("dd/MM/yyyy").format(Date.from(invoice.getDate())));
            data[i++] = entry;
        }
        table.setData(data);

        return table;
    }

    /**
     * Registers the widget under the PendingCustomerPiece id and hands item creation back to the
     * outer instance.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {

        public MyAppDashboardItemProviderBase() {
            super("PendingCustomerPiece");
        }

        @Override
        public String getName() {
            return "Details Facture(s) En cours";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            return createDashboardItemAmount(getId(), config);
        }
    }
}
