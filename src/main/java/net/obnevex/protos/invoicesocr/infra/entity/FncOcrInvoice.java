package net.obnevex.protos.invoicesocr.infra.entity;

import java.time.LocalDate;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrInvoiceStep;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrInvoiceTax;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawInvoice;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrInvoiceRef;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrWorkspaceRef;

/**
 * An invoice file of a workspace on its way through OCR: the file's path, the engine's raw
 * reading, and the values a user validated from it. Its callers give it no home institution, so
 * it is a plain entity (its Mongo document keeps the field, empty).
 */
@TypeScriptModel("InvoicesOcr")
@AppPersistentEntity(module = "InvoicesOcr")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FncOcrInvoice extends AppEntity {
    private String supplierId;
    private String invoiceNumber;
    private LocalDate invoiceDate;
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
    private List<FncOcrProduct> productList;
    private Double totalRaw;
    private Double totalDiscount;
    private Double totalTaxFree;
    private Double total;
    private String totalString;
    private List<FncOcrInvoiceTax> taxesList;
    private FncOcrWorkspaceRef workspace;
    private String path;
    private FncOcrRawInvoice raw;
    private FncOcrInvoiceStep step;
    private InvcCustomerPieceRef customerPiece;
    private InvcCustomerPieceRef providerInvoiceRef;

    @Override
    public FncOcrInvoiceRef toRef() {
        return FncOcrInvoiceRef.of(this);
    }
}
