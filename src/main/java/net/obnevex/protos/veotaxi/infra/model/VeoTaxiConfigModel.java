/*
 * Module-wide VeoTaxi settings: the invoice tax percentage, stamp value and invoice number
 * ceiling, plus sender and receiver email details, exposed through the app's module config
 * contract.
 */
package net.obnevex.protos.veotaxi.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@TypeScriptModel(value = "VeoTaxi")
@AppModuleConfig(module= "VeoTaxi")
@Data
public class VeoTaxiConfigModel implements AppModuleConfigModel {
    private BigDecimal invoiceTaxPercent;
    private BigDecimal invoiceStampValue;
    private int maxInvoiceNumber;
    private String senderEmail;
    private String senderPassword;
    private String receiverEmail;

    public VeoTaxiConfigModel() {
    }
}
