/*
 * On module start, seeds the default customer-invoice data. If the institutions config names a
 * home institution, it is enabled for customer invoices. Then each InvcPieceKind that has no piece
 * type gets one. Finally, one default piece config per kind is created, but only when no config
 * exists at all. run performs the steps in that order, and each creation is guarded by an
 * emptiness check, so a restart adds only what those checks find missing.
 */
package net.obnevex.protos.customers.invoices.service.impl.data;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceConfig;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceConfigQuery;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceTypeQuery;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.customers.invoices.service.impl.business.InvcCustomerPieceBusiness;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "CustomerInvoices")
@Slf4j
public class InvcCustomerInvoicesDefaultDataService implements Runnable {

    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private InvcCustomerInvoicesModule invoices;
    @Autowired
    
    @Lazy
    private InvcCustomerPieceBusiness invoicesExtraService;
    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
        AppInstitutionsConfigModel config = institutions.findModuleConfig();
        // A missing institutions config is replaced by an empty model so the home-institution
        // check below needs no separate null test.
        if (config == null) {
            config = new AppInstitutionsConfigModel();
        }
        if (config.getHomeInstitution() != null) {
            invoicesExtraService.enableInstitutionWithCustomerInvoices(config.getHomeInstitution(), true);
        }
        createPieceTypes();
        createPieceConfigs();
    }

    private void createPieceConfigs() {
        // Emptiness is checked once, with an unfiltered query. Configs are therefore created for
        // every kind only when the table is completely empty. If even one config exists, nothing
        // is added, even for kinds that lack one.
        boolean noConfigs = invoices.isEmptyCustomerPieceConfigsByQuery(new InvcCustomerPieceConfigQuery());
        for (InvcPieceKind pieceKind : InvcPieceKind.values()) {
            if (noConfigs) {
                InvcCustomerPieceConfig c = new InvcCustomerPieceConfig();
                // The demo data service looks configs up by this exact "Default" plus title-case
                // kind name, so the two must stay in step.
                c.setName("Default" + NNameFormat.TITLE_CASE.format(pieceKind.name()));
                c.setWithVAT(true);
                c.setPieceKind(pieceKind);
                invoices.addCustomerPieceConfig(c);
            }
        }
    }

    private void createPieceTypes() {
        for (InvcPieceKind pieceKind : InvcPieceKind.values()) {

            // Unlike configs, types are checked per kind, so a kind missing its type gets one even
            // when other kinds already have theirs.
            if (invoices.isEmptyCustomerPieceTypesByQuery(new InvcCustomerPieceTypeQuery()
                    .wherePieceKind().includeLast(pieceKind))) {
                InvcCustomerPieceType t = new InvcCustomerPieceType();
                // Name and short name both take the kebab-case kind name, the same form the
                // upgrade service writes into types whose short name is missing.
                t.setShortName(NNameFormat.LOWER_KEBAB_CASE.format(pieceKind.name()));
                t.setName(NNameFormat.LOWER_KEBAB_CASE.format(pieceKind.name()));
                t.setPieceKind(pieceKind);
                // New types start counting from a last number of 0, with the reference format
                // "###".
                t.setLastNumber(0L);
                t.setRefNumberFormat("###");
                invoices.addCustomerPieceType(t);
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
