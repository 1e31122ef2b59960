/*
 * Holds the settings of the CustomerInvoices module. Each of seven document kinds (invoice, order,
 * delivery invoice, delivery note, credit note, quote, proforma) gets a reference pattern and a
 * starting counter. Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package net.obnevex.protos.customers.invoices.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "CustomerInvoices")
@TypeScriptModel("CustomerInvoices")
@Data
public class InvcCustomerInvoicesConfigModel implements AppModuleConfigModel {
    /**
     * Each pattern pairs with the start counter of the same document kind below.
     */
    private String customerRefPatternInvoice;
    private String customerRefPatternOrder;
    private String customerRefPatternDeliveryInvoice;
    private String customerRefPatternDeliveryNote;
    private String customerRefPatternCreditNote;
    private String customerRefPatternQuote;
    private String customerRefPatternProforma;
    /**
     * The counters are boxed Long rather than long, so an unset counter stays null instead of
     * defaulting to zero.
     */
    private Long customerRefStartCounterInvoice;
    private Long customerRefStartCounterOrder;
    private Long customerRefStartCounterDeliveryInvoice;
    private Long customerRefStartCounterDeliveryNote;
    private Long customerRefStartCounterCreditNote;
    private Long customerRefStartCounterQuote;
    private Long customerRefStartCounterProforma;

    public InvcCustomerInvoicesConfigModel() {
    }

}
