/*
 * Holds the supplier invoices module settings as a mutable bean: a reference pattern string and a
 * starting counter for each of seven document kinds, with Lombok generating the accessors, equals,
 * hashCode and toString.
 */
package net.obnevex.protos.suppliers.invoices.infra.model;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

/**
 * FieldDefaults makes every field below private, so other code reads and writes them only through
 * the generated getters and setters.
 */
@TypeScriptModel("SupplierInvoices")
@AppModuleConfig(module = "SupplierInvoices")
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class InvcSupplierInvoicesConfigModel implements AppModuleConfigModel {
    String supplierRefPatternInvoice;
    String supplierRefPatternOrder;
    String supplierRefPatternDeliveryInvoice;
    String supplierRefPatternDeliveryNote;
    String supplierRefPatternCreditNote;
    String supplierRefPatternQuote;
    String supplierRefPatternProforma;

    /**
     * The counters are boxed Long, so an unset counter stays null rather than zero.
     */
    Long supplierRefStartCounterInvoice;
    Long supplierRefStartCounterOrder;
    Long supplierRefStartCounterDeliveryInvoice;
    Long supplierRefStartCounterDeliveryNote;
    Long supplierRefStartCounterCreditNote;
    Long supplierRefStartCounterQuote;
    Long supplierRefStartCounterProforma;

}
