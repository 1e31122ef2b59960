/*
 * Provides one dashboard header card that counts the customer invoices whose status is named "En
 * attente" and shows their summed total. findAllDashboardItemProviders hands out a single inner
 * provider. When the dashboard asks that provider for its item, it calls
 * createDashboardItemAmount. That method finds the status, queries the matching customer pieces,
 * adds up their totals and builds a summary item with a count message and an amount message.
 */
package net.obnevex.protos.customers.invoices.service.impl.dashboard;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.extern.java.Log;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.CommonIds;
import net.obnevex.protos.core.infra.util.I18nMsg;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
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
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;

import org.springframework.beans.factory.annotation.Autowired;

@Log
@AppComponent(module = "CustomerInvoices")
@AppPermission(value = "Dashboard", mode = AppUserPermissionMode.READ)
public class InvcCustomerInvoicePendingCountAndTotalDashboardItemProvider implements AppDashboardItemsProvider {

    @Autowired
    private InvcCustomerInvoicesModule customerInvcModule;

    @Autowired
    private InvcInvoicesModule invoicesModule;

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // A new set holding a new provider instance is returned on every call.
        HashSet<AppDashboardItemProvider> all = new HashSet<>();
        all.add(new MyAppDashboardItemProviderBase());
        return all;
    }

    public AppDashboardItem createDashboardItemAmount(String id, AppDashboardItemConfigRequest config) {
        BigDecimal total = BigDecimal.ZERO;

        // The status is found by its exact display name, and the query below then filters on that
        // status reference.
        InvcPieceStatusRef status = invoicesModule.findPieceStatusRefByName("En attente").get();

        List<InvcCustomerPiece> pieces = customerInvcModule.findCustomerPiecesByQuery(
                new InvcCustomerPieceQuery().whereStatus().is(status)
        );
        // For example, pieces totalling 10.5 and 4.25 sum to 14.75; with no matching pieces the
        // total stays zero.
        for (InvcCustomerPiece piece : pieces) {
            total = total.add(piece.getTotal());
        }
        AppDashboardItemConfig itemConfig = new AppDashboardItemConfig();
        // The card takes three columns of the dashboard layout, matching the columns option
        // definition set below.
        itemConfig.setOption("Columns", "3");
        // Only a count of exactly one gives the singular "Facture"; zero and any larger count give
        // "Factures".
        String invoiceLabel = pieces.size() == 1 ? "Facture" : "Factures";
        // Always shows three decimals, so a total of 14.75 is displayed as "14.750".
        DecimalFormat df = new DecimalFormat("0.000");
        String statusLabel = pieces.size() == 1 ? "En cours" : "En cours";
        // An order of -10 and the HEADER disposition place this card among the header items of the
        // dashboard.
        return new AppDashboardItem()
                .setName("Factures En cours")
                .setOrder(-10)
                .setTitle(NMsg.ofC(
                        invoiceLabel + " En cours"
                        , CommonIds.Colors.PRIMARY
                ).toString())
                .setFull(false)
                .setDisposition(AppDashboardItemDisposition.HEADER)
                .setOptionDefinitions(
                        new AppDashboardItemOptionDefinition[]{AppDashboardItemOptionDefinition.ofColumns()}
                )
                .setType(AppDashboardItemType.SUMMARY)
                .setConfig(itemConfig)
                .setMessageList(
                        new AppDashboardMessage[]{
                                new AppDashboardMessage()
                                        .setPrimaryText(I18nMsg.ofCustom(NMsg.ofC("Il y'a **%s:%s** %s %s \n"
                                                , CommonIds.Colors.ORANGE
                                                , String.valueOf(pieces.size())
                                                , invoiceLabel
                                                , statusLabel
                                        ).toString()))
                                        .setSecondaryText(I18nMsg.ofCustom(NMsg.ofC("Avec un montant total de **%s:%s** TND\n"
                                                        , CommonIds.Colors.ORANGE
                                                        , df.format(total)
                                                ).toString()
                                        ))
                                        .setIcon(
                                                new AppDashboardIcon()
                                                        .setIcon(CommonIds.Icons.WALLET)
                                                        .setFgColor(CommonIds.Colors.GREEN)
                                        )
                        }
                );

    }

    /**
     * A named provider the dashboard extension can list. Its id is the outer class's simple name,
     * and its display name is a fixed French label.
     */
    private class MyAppDashboardItemProviderBase extends AppDashboardItemProviderBase {
        public MyAppDashboardItemProviderBase() {
            super("InvcCustomerInvoicePendingCountAndTotalDashboardItemProvider");
        }

        @Override
        public String getName() {
            return "Nombre Factures et Total";
        }

        @Override
        public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
            // The dashboard request is handed on to the outer method, together with this
            // provider's id.
            return createDashboardItemAmount(getId(), config);
        }
    }
}
