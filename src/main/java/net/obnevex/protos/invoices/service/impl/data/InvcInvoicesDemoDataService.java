/*
 * Seeds demo reference data for the invoices module: payment methods, payment statuses, piece
 * statuses and four taxes. Each set is written only when a lookup with an unfilled query returns
 * an empty list, so a kind that already has even one entry gets nothing added. Method and status
 * names come from a fixed French label per enum constant. Every entry is added through the
 * invoices facade or the taxes module. run fixes the order, and its customer and product steps
 * have empty bodies.
 */
package net.obnevex.protos.invoices.service.impl.data;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentMethod;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentStatus;
import net.obnevex.protos.invoices.infra.entity.InvcPieceStatus;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.invoices.infra.model.InvcPaymentStatusType;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.infra.query.InvcPaymentMethodQuery;
import net.obnevex.protos.invoices.infra.query.InvcPaymentStatusQuery;
import net.obnevex.protos.invoices.infra.query.InvcPieceStatusQuery;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;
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
@AppModuleDemo(module = "Invoices")
public class InvcInvoicesDemoDataService implements Runnable{

    /**
     * The identities, import and taxes modules are injected as lazy proxies, so each is resolved
     * only when first called; of the three, only accTaxesModule is used in this class.
     */
    @Autowired
    @Lazy
    private AppIdentitiesModule identities;
    @Autowired
    @Lazy
    private AppImportService importService;
    @Autowired
    @Lazy
    private AccTaxesModule accTaxesModule;
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private InvcInvoicesModule invoicesModule;



    private void createDefaultDemoCustomer(){

    }

    /**
     * Builds a string of the requested length from the 36 uppercase letters and digits. Each
     * position is drawn with SecureRandom.nextInt(36), so length 3 gives something like K7Q, and a
     * zero or negative length gives an empty string because the loop never runs.
     */
    private String generateTaxIdNumber(int length) {
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < length; i++) {
            int randomIndex = random.nextInt(characters.length());
            char randomChar = characters.charAt(randomIndex);
            sb.append(randomChar);
        }

        return sb.toString();
    }

    public void createDefaultTaxes(){
        // The emptiness check looks at taxes of every kind, so one tax created elsewhere stops all
        // four below from being added.
        List<AccTax> taxes = accTaxesModule.findTaxesByQuery(new AccTaxQuery());
        if(taxes.isEmpty()){
            AccTax fobrodi = new AccTax("FOBRODI",BigDecimal.valueOf(1), 1, AccTaxType.PREVIOUS_AMOUNT,AccTaxAmountEnum.BASE_AMOUNT, AccTaxKind.SALES,false);
            AccTax tva19 = new AccTax("TVA19",BigDecimal.valueOf(19), 2, AccTaxType.PRODUCT_TAX,AccTaxAmountEnum.VAT_AMOUNT, AccTaxKind.VAT,false);
            AccTax tva10 = new AccTax("TVA10",BigDecimal.valueOf(10), 2, AccTaxType.PRODUCT_TAX,AccTaxAmountEnum.VAT_AMOUNT, AccTaxKind.VAT,false);
            AccTax timber = new AccTax("TIMBER",BigDecimal.valueOf(1), 4, AccTaxType.FIXED_AMOUNT,AccTaxAmountEnum.BASE_AMOUNT, AccTaxKind.STAMP,true);
            // The four taxes are added one at a time in this order; if an add fails partway, the
            // earlier ones stay and a rerun skips the rest because the list is no longer empty.
            accTaxesModule.addTax(fobrodi);
            accTaxesModule.addTax(tva19);
            accTaxesModule.addTax(tva10);
            accTaxesModule.addTax(timber);
        }
    }

    public void createDefaultPieceStatuses(){
        List<InvcPieceStatus> pieceStatusesByQuery = invoicesModule.findPieceStatusesByQuery(new InvcPieceStatusQuery());
        if(pieceStatusesByQuery.isEmpty()){
            // One status is created per enum constant, in the enum's declaration order.
            for(InvcPieceStatusType statusType : InvcPieceStatusType.values()){
                InvcPieceStatus status = new InvcPieceStatus();
                status.setType(statusType);
                // The chained conditional maps five named types to labels. Any other constant,
                // including ones added to the enum later, falls through to Validée.
                status.setName(statusType== InvcPieceStatusType.APPROVED?"Approuvée":
                    statusType== InvcPieceStatusType.PENDING?"En attente":
                    statusType== InvcPieceStatusType.PAID?"Payée":
                    statusType== InvcPieceStatusType.DRAFT?"Brouillon":
                    statusType== InvcPieceStatusType.DECLINED?"Declinée":
                    "Validée");
                invoicesModule.addPieceStatus(status);
            }
        }

    }

    public void createDefaultInvcPaymentStatuses(){
        List<InvcPaymentStatus> invcPaymentStatuses = invoicesModule.findPaymentStatusByQuery(new InvcPaymentStatusQuery());
        if(invcPaymentStatuses.isEmpty()){
            for(InvcPaymentStatusType statusType : InvcPaymentStatusType.values()){
                InvcPaymentStatus status = new InvcPaymentStatus();
                status.setType(statusType);
                // PAID and ON_HOLD get their own labels; every other payment-status type is named
                // Non payée.
                status.setName(statusType== InvcPaymentStatusType.PAID?"Payée":
                    statusType== InvcPaymentStatusType.ON_HOLD?"En attente":
                    "Non payée");
                invoicesModule.addPaymentStatus(status);
            }
        }
    }

    public void createDefaultPaymentMethods(){
        List<InvcPaymentMethod> invcPaymentMethods = invoicesModule.findPaymentMethodsByQuery(new InvcPaymentMethodQuery());
        if(invcPaymentMethods.isEmpty()){
            // The loop variable and the entity are named as statuses but hold payment methods. One
            // method is created per InvcPaymentMethodType constant.
            for(InvcPaymentMethodType statusType : InvcPaymentMethodType.values()){
                InvcPaymentMethod status = new InvcPaymentMethod();
                String name="";
                // Any constant without a case here keeps the initial value of name, since the
                // switch has no default.
                switch (statusType){
                    case CASH:
                        name = "Cash";
                        break;
                    case CHECK:
                        name = "Chèque";
                        break;
                    case ONLINE:
                        name = "En ligne";
                        break;
                    case CRYPTO:
                        name = "Crypto";
                        break;
                    case CREDIT_CARD:
                        name = "Carte de crédit";
                        break;
                    case BANK_DRAFT:
                        name = "Traite Bancaire";
                        break;
                    case TRANSFER:
                        name = "Virement";
                        break;
                    case SLIP_DOCUMENT:
                        name = "Bulletin de paie";
                        break;
                    case KIND:
                        name = "Paiement en nature";
                        break;
                }
                status.setType(statusType);
                status.setName(name);
                invoicesModule.addPaymentMethod(status);
            }
        }
    }

    public void createDefaultProducts(){

    }

    @Override
    public void run() {
        // Payment methods are seeded first, then payment statuses, piece statuses and taxes. Each
        // step checks only its own kind, so a failure in one leaves the earlier kinds in place.
        createDefaultPaymentMethods();
        createDefaultInvcPaymentStatuses();
        createDefaultPieceStatuses();
        createDefaultTaxes();
        createDefaultDemoCustomer();
        createDefaultProducts();
    }

}
