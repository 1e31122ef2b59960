package net.obnevex.protos.invoicesocr.infra.model;

import java.time.Instant;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * An invoice as the OCR engine read it, its values as the text found; id and creationDate are
 * those of the OCR invoice that holds it, set when it is listed or validated.
 */
@TypeScriptModel("InvoicesOcr")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FncOcrRawInvoice {
    private String id;
    private Instant creationDate;
    private String supplierId;
    private String invoiceNumber;
    private String invoiceDate;
    private String supplierName;
    private String supplierAddress;
    private String paymentMethod;
    private String inventoryRef;
    private String operatorName;
    private String receipt;
    private String customerRef;
    private String customerId;
    private String customerName;
    private String customerAddress;
    private List<FncOcrRawProduct> productList;
    private String totalRaw;
    private String totalDiscount;
    private String totalTaxFree;
    private String total;
    private String totalString;
    private List<FncOcrInvoiceTax> taxesList;
}
