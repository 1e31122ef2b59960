/*
 * Fills the module with demo data. run creates four taxes when none exist, calls the product step,
 * and then gives non-product taxes to default piece configs that have none. Taxes are created
 * first so that, on a fresh database, the config step can find them. The config step relies on
 * configs named "Default" plus the title-case kind, as seeded by the default data service, and it
 * changes nothing when no config exists.
 */
package net.obnevex.protos.customers.invoices.service.impl.data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceConfig;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceConfigQuery;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.taxes.infra.entity.AccTax;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;
import net.obnevex.protos.taxes.infra.model.AccTaxKind;
import net.obnevex.protos.taxes.infra.model.AccTaxType;
import net.obnevex.protos.taxes.infra.query.AccTaxQuery;
import net.obnevex.protos.taxes.service.api.AccTaxesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "CustomerInvoices")
public class InvcCustomerInvoicesDemoDataService implements Runnable{

    /**
     * These collaborators are injected lazily, each resolved on first use rather than at wiring
     * time.
     */
    @Autowired
    @Lazy
    private AppIdentitiesModule identities;

    @Autowired
    @Lazy
    private AppImportService importService;

    @Autowired
    @Lazy
    private InvcCustomerInvoicesModule invoicesModule;

    @Autowired
    @Lazy
    private AccTaxesModule accTaxesModule;

    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @Autowired
    @Lazy
    private AppCoreModule coreModule;

    @Autowired
    private AppInstitutionsModule institutions;

    public void createDefaultTaxes(){
        List<AccTax> taxes = accTaxesModule.findTaxesByQuery(new AccTaxQuery());
        // All four taxes are added only when no tax exists at all. A single existing tax skips the
        // whole set.
        if (taxes.isEmpty()){
            // Only FOBRODI (PREVIOUS_AMOUNT) and STAMP (FIXED_AMOUNT) are not PRODUCT_TAX, so
            // these two are the ones the config step later attaches.
            AccTax fobrodi = new AccTax("FOBRODI", BigDecimal.valueOf(1), 1, AccTaxType.PREVIOUS_AMOUNT, AccTaxAmountEnum.BASE_AMOUNT,AccTaxKind.SALES,false);
            AccTax tva19 = new AccTax("TVA19",BigDecimal.valueOf(19),2,AccTaxType.PRODUCT_TAX, AccTaxAmountEnum. VAT_AMOUNT,AccTaxKind.VAT,false);
            AccTax tva10 = new AccTax("TVA10",BigDecimal.valueOf(10),2,AccTaxType.PRODUCT_TAX, AccTaxAmountEnum.VAT_AMOUNT, AccTaxKind.VAT,false);
            AccTax timber = new AccTax("STAMP",BigDecimal.valueOf(1),4,AccTaxType.FIXED_AMOUNT,AccTaxAmountEnum.BASE_AMOUNT, AccTaxKind.STAMP,true);
            accTaxesModule.addTax(fobrodi);
            accTaxesModule.addTax(tva19);
            accTaxesModule.addTax(tva10);
            accTaxesModule.addTax(timber);
        }
    }

    public void createDefaultCustomerPieceConfigs(){
        // Proceeds only when at least one config exists.
        if(!invoicesModule.isEmptyCustomerPieceConfigsByQuery(new InvcCustomerPieceConfigQuery())){
            for (InvcPieceKind pieceKind : InvcPieceKind.values()) {
                // orNull turns a failed name lookup into null, which the check below skips.
                InvcCustomerPieceConfig d = invoicesModule.findCustomerPieceConfigByName("Default" + NNameFormat.TITLE_CASE.format(pieceKind.name())).orNull();
                // Configs that already carry taxes are left untouched, so a rerun never overwrites
                // taxes set by hand or by an earlier run.
                if (d != null && (d.getTaxes()==null|| d.getTaxes().isEmpty())) {
                    // Every tax whose type is not PRODUCT_TAX is attached as a ref. With the four
                    // seeded taxes, that gives FOBRODI and STAMP, while TVA19 and TVA10 are
                    // excluded.
                    d.setTaxes(new ArrayList<>(accTaxesModule.findTaxesByQuery(new AccTaxQuery().whereTaxType().exclude(AccTaxType.PRODUCT_TAX).end())).stream().map(AccTax::toRef).collect(Collectors.toList()));
                    invoicesModule.updateCustomerPieceConfig(d);
                }
            }
        }

    }

    public void createDefaultProducts(){

    }

    @Override
    public void run() {
        // Taxes must exist before createDefaultCustomerPieceConfigs queries them, or configs would
        // receive an empty tax list.
        createDefaultTaxes();
        createDefaultProducts();
        createDefaultCustomerPieceConfigs();
    }
}
