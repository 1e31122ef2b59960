package net.obnevex.protos.invoicesocr.dal.mongodb.entity;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrProduct;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrInvoiceStep;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrInvoiceTax;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawInvoice;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrWorkspaceRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Document("FncOcrInvoice")
@Generated
public class MongoFncOcrInvoice extends MongoAppHomeEntity {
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


}
