/*
 * Seeds base supplier-piece data when the SupplierInvoices module starts. run first calls the
 * institutions config lookup, then creates per-kind piece types, then default piece configs. Each
 * step queries for existing rows before adding, so running again does not add a row where the
 * check finds one.
 */
package net.obnevex.protos.suppliers.invoices.service.impl.data;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceConfig;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceType;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceConfigQuery;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceTypeQuery;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;
import net.obnevex.protos.suppliers.invoices.service.impl.business.InvcSupplierPieceBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "SupplierInvoices")
public class InvcSupplierInvoicesDefaultDataService implements Runnable{

    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private InvcSupplierInvoicesModule invoices;
    @Autowired
    @Lazy
    private InvcSupplierPieceBusiness invoicesExtraService;

    @Autowired
    private AppEntityManager entityManager;

    /**
     * Keeps no state between calls; every decision comes from fresh queries.
     */
    @Override
    public void run() {
        institutions.findModuleConfig();
        createPieceTypes();
        createPieceConfigs();
    }

    private void createPieceConfigs() {
        for (InvcPieceKind pieceKind : InvcPieceKind.values()) {
            if(invoices.isEmptySupplierPieceConfigsByQuery(new InvcSupplierPieceConfigQuery())){
                InvcSupplierPieceConfig c = new InvcSupplierPieceConfig();
                // Config names are Default followed by the title-cased kind name. The demo data
                // service looks configs up by that exact pattern, so both must change together.
                c.setName("Default"+ NNameFormat.TITLE_CASE.format(pieceKind.name()));
                c.setWithVAT(true);
                c.setPieceKind(pieceKind);
                invoices.addSupplierPieceConfig(c);
            }
        }
    }

    /**
     * For every piece kind whose kind query finds no type, adds one named after the kind in lower
     * kebab case, with lastNumber zero and reference format ###.
     */
    private void createPieceTypes() {
        for (InvcPieceKind pieceKind : InvcPieceKind.values()) {
            if(invoices.isEmptySupplierPieceTypesByQuery(
                    new InvcSupplierPieceTypeQuery().wherePieceKind().includeLast(pieceKind)
            )){
                InvcSupplierPieceType t = new InvcSupplierPieceType();
                t.setName(NNameFormat.LOWER_KEBAB_CASE.format(pieceKind.name()));
                t.setPieceKind(pieceKind);
                t.setLastNumber(0L);
                t.setRefNumberFormat("###");
                invoices.addSupplierPieceType(t);
            }
        }
    }

    /**
     * Reports only the simple class name, e.g. InvcSupplierInvoicesDefaultDataService.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
