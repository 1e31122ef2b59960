/*
 * Seeds demo data for the SupplierInvoices module. run creates default taxes when none exist, then
 * a system supplier with its identity when no supplier exists. It then attaches the non-product
 * taxes to existing default piece configs that have none. Every step checks current data first, so
 * a second run does not add duplicates.
 */
package net.obnevex.protos.suppliers.invoices.service.impl.data;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQuery;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceConfig;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceConfigQuery;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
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
@AppModuleDemo(module = "SupplierInvoices")
public class InvcSupplierInvoicesDemoDataService implements Runnable {
    @Autowired
    @Lazy
    private AppIdentitiesModule identities;
    @Autowired
    @Lazy
    private AppImportService importService;
    @Autowired
    @Lazy
    private InvcSupplierInvoicesModule invoicesModule;
    @Autowired
    @Lazy
    private AccTaxesModule accTaxesModule;
    @Autowired
    @Lazy
    private InvcSuppliersModule suppliersModule;
    @Autowired
    private AppInstitutionsModule institutions;

    /**
     * Runs only when no supplier exists at all. Reuses or creates the identity named Supplier Of
     * The System. It then creates the supplier under that name unless one already exists, linking
     * the identity reference and a snapshot, the home institution when one is set, and a random
     * six-character tax id.
     */
    private void createDefaultDemoSupplier() {
        List<InvcSupplier> all = suppliersModule.findSuppliersByQuery(new InvcSupplierQuery());
        if (all.isEmpty()) {
            AppIdentity identity = identities.findIdentityByName("Supplier Of The System")
                    .orNull();
            if (identity == null) {
                identity = identities.generateRandomIdentity();
                identity.setShortName("supplier");
                identity.getPerson()
                        .setFirstName("Supplier");
                identity.getPerson()
                        .setLastName("Of The System");
                identity.setName("Supplier Of The System");
                identities.addIdentity(identity);
            } else {
                // When the identity already exists, it is read again through a name query instead
                // of using the value found above.
                identity = NOptional.ofNamedSingleton(
                        identities.findIdentitiesByQuery(
                                new AppIdentityQuery().whereName()
                                        .is("Supplier Of The System")
                        ), "Supplier Of The System"
                ).get();
            }
            InvcSupplier supplier = NOptional.ofNamedFirst(
                    suppliersModule.findSuppliersByQuery(new InvcSupplierQuery()
                            .whereName()
                            .is("Supplier Of The System")), "Supplier Of The System"
            ).orNull();

            // A missing institutions config is replaced by an empty model so getHomeInstitution
            // can be called; if that returns null, the supplier gets no home institution.
            AppInstitutionsConfigModel i= institutions.findModuleConfig();
            if(i==null){
                i=new AppInstitutionsConfigModel();
            }
            AppHomeInstitutionRef institution = i.getHomeInstitution();
            if (supplier == null) {
                supplier = new InvcSupplier();
                supplier.setShortName("supplier");
                supplier.setName("Supplier Of The System");
                supplier.setIdentity(identity.toRef());
                supplier.setIdentitySnapshot(identity);
                if (institution != null) {
                    supplier.setHomeInstitution(institution);
                }
                supplier.setTaxIdNumber(generateTaxIdNumber(6));
                suppliersModule.addSupplier(supplier);
            }
        }
    }
    /**
     * Builds a string of length characters, each drawn uniformly by SecureRandom from 36 uppercase
     * letters and digits. Length 6 gives 36^6 = 2,176,782,336 possible values, and a length of 0
     * or less gives an empty string.
     */
    private String generateTaxIdNumber(int length){
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random=new SecureRandom();
        StringBuilder sb=new StringBuilder();
        for (int i = 0; i < length; i++) {
            int randomIndex = random.nextInt(characters.length());
            char randomChar = characters.charAt(randomIndex);
            sb.append(randomChar);
        }
        return sb.toString();
    }
    /**
     * Adds four taxes only when the tax table is empty: two of type PRODUCT_TAX (TVA19, TVA10),
     * one PREVIOUS_AMOUNT and one FIXED_AMOUNT. Any existing tax skips all four.
     */
    public void createDefaultTaxes(){
        List<AccTax> taxes = accTaxesModule.findTaxesByQuery(new AccTaxQuery());
        if (taxes.isEmpty()){
            AccTax fobrodi = new AccTax("FOBRODI", BigDecimal.valueOf(1), 1, AccTaxType.PREVIOUS_AMOUNT, AccTaxAmountEnum.BASE_AMOUNT, AccTaxKind.SALES, true);
            AccTax tva19 = new AccTax("TVA19", BigDecimal.valueOf(19), 2, AccTaxType.PRODUCT_TAX, AccTaxAmountEnum.VAT_AMOUNT, AccTaxKind.VAT, true);
            AccTax tva10 = new AccTax("TVA10", BigDecimal.valueOf(10), 2, AccTaxType.PRODUCT_TAX, AccTaxAmountEnum.VAT_AMOUNT, AccTaxKind.VAT, false);
            AccTax timber = new AccTax("TIMBER", BigDecimal.valueOf(1), 4, AccTaxType.FIXED_AMOUNT, AccTaxAmountEnum.BASE_AMOUNT, AccTaxKind.STAMP, true);

            accTaxesModule.addTax(fobrodi);
            accTaxesModule.addTax(tva19);
            accTaxesModule.addTax(tva10);
            accTaxesModule.addTax(timber);
        }
    }
    /**
     * Runs only when some piece config exists. For each kind, it looks up the config named Default
     * plus the title-cased kind. If that config has no taxes, they are set to references of every
     * tax whose type is not PRODUCT_TAX; with the four default taxes, that is FOBRODI and TIMBER.
     * Configs that already carry taxes are left unchanged.
     */
    public void createDefaultSupplierPieceConfigs(){
        if(!invoicesModule.isEmptySupplierPieceConfigsByQuery(new InvcSupplierPieceConfigQuery())){
            for (InvcPieceKind pieceKind : InvcPieceKind.values()) {
                NOptional<InvcSupplierPieceConfig> optD = invoicesModule.findSupplierPieceConfigByName("Default" + NNameFormat.TITLE_CASE.format(pieceKind.name()));
                InvcSupplierPieceConfig d = optD.orNull();
                if (d != null
                        && (d.getTaxes() == null
                        || d.getTaxes().isEmpty())
                ) {
                    d.setTaxes(new ArrayList<>(
                            accTaxesModule.findTaxesByQuery(
                                    new AccTaxQuery()
                                            .whereTaxType().exclude(AccTaxType.PRODUCT_TAX)
                                            .end()
                            )
                    ).stream().map(AccTax::toRef)
                            .collect(Collectors.toList())
                    );
                    // Each config is saved by its own call, so kinds handled earlier are already
                    // updated if a later update fails.
                    invoicesModule.updateSupplierPieceConfig(d);
                }
            }
        }
    }
    public void createDefaultProducts(){

    }

    @Override
    public void run() {
        // Taxes are created before createDefaultSupplierPieceConfigs, which reads the tax table;
        // in the reverse order, a fresh database would leave the default configs with no taxes to
        // attach.
        createDefaultTaxes();
        createDefaultDemoSupplier();
        createDefaultProducts();
        createDefaultSupplierPieceConfigs();
    }
}
