package net.obnevex.protos.invoicesocr.service.impl.entity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.entity.query.AppQuerySort;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.invoicesocr.dal.api.FncOcrInvoiceRepo;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrInvoice;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrInvoiceStep;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawInvoice;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawProduct;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrInvoiceQuery;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrInvoiceRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("InvoicesOcr")
@AppEntityService(entityType = FncOcrInvoice.class)
public class OcrInvoiceService {

    @Autowired
    private FncOcrInvoiceRepo invoiceRepo;

    @Autowired
    private InvcCustomerInvoicesModule invoiceModule;

    @Autowired
    private AppEntityManager entityManager;

    public FncOcrInvoice addOcrInvoice(FncOcrInvoice value, InvcCustomerPieceRef customerId) {
        InvcCustomerPiece customer = invoiceModule.findCustomerPieceById(customerId.getId())
                .get();
        value.setCustomerPiece(customer.toRef());
        entityManager.addWithTrace(value, invoiceRepo);
        return value;
    }

    public FncOcrInvoice updateOcrInvoice(FncOcrRawInvoice invoice) {
        FncOcrInvoice ocrInvoice = findInvoiceById(invoice.getId())
                .get();
        ocrInvoice.setSupplierId(invoice.getSupplierId());
        ocrInvoice.setInvoiceNumber(invoice.getInvoiceNumber());
        ocrInvoice.setInvoiceDate(LocalDate.parse(invoice.getInvoiceDate(), DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        ocrInvoice.setSupplierName(invoice.getSupplierName());
        ocrInvoice.setSupplierAddress(invoice.getSupplierAddress());
        ocrInvoice.setPaymentMethod(invoice.getPaymentMethod());
        ocrInvoice.setInventoryRef(invoice.getInventoryRef());
        ocrInvoice.setOperatorName(invoice.getOperatorName());
        ocrInvoice.setReceipt(invoice.getReceipt());
        ocrInvoice.setCustomerRef(invoice.getCustomerRef());
        ocrInvoice.setCustomerId(invoice.getCustomerId());
        ocrInvoice.setCustomerName(invoice.getCustomerName());
        ocrInvoice.setCustomerAddress(invoice.getCustomerAddress());
        ocrInvoice.setProductList(invoice.getProductList()
                .stream()
                .map(FncOcrRawProduct::mapToOcrProduct)
                .collect(Collectors.toList())
        );
        ocrInvoice.setTotalRaw(FncOcrRawProduct.number(invoice.getTotalRaw()));
        ocrInvoice.setTotalDiscount(FncOcrRawProduct.number(invoice.getTotalDiscount()));
        ocrInvoice.setTotalTaxFree(FncOcrRawProduct.number(invoice.getTotalTaxFree()));
        ocrInvoice.setTotal(FncOcrRawProduct.number(invoice.getTotal()));
        ocrInvoice.setTotalString(invoice.getTotalString());
        ocrInvoice.setTaxesList(invoice.getTaxesList());
        ocrInvoice.setStep(FncOcrInvoiceStep.VALIDATED);
        entityManager.updateWithTrace(ocrInvoice, invoiceRepo);
        OcrInvoicesEngineClient.convertToCsv(ocrInvoice, ocrInvoice.getId() + ".csv");
        return ocrInvoice;
    }

    public FncOcrInvoice updateOcrInvoiceByEngine(FncOcrInvoice value) {
        entityManager.updateWithTrace(value, invoiceRepo);
        return value;
    }

    public NOptional<FncOcrInvoice> findInvoiceById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("OcrInvoice"));
        }
        return invoiceRepo.findById(id);
    }

    // the oldest invoice still at the FILE step, by creation date
    public List<FncOcrInvoice> findOldestByStep() {
        return invoiceRepo.findByQuery(new FncOcrInvoiceQuery()
                .whereStep().eq(FncOcrInvoiceStep.FILE)
                .sortWith(
                        new AppQuerySort("trace.creationDate", false)
                )
                .limit(1)
        );
    }

    public NOptional<FncOcrInvoiceRef> findInvoiceRefById(String id) {
        return findInvoiceById(id).map(FncOcrInvoice::toRef);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncOcrInvoice> findInvoiceByRef(FncOcrInvoiceRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("OcrInvoice"));
        }
        return findInvoiceById(ref.getId());
    }

    public NOptional<FncOcrInvoice> findInvoiceByName(String name) {
        return NOptional.ofNamedSingleton(findInvoicesByQuery(new FncOcrInvoiceQuery().whereName().is(name)), "OcrInvoice" + name);
    }

    public List<FncOcrInvoiceRef> findInvoiceRefsByQuery(FncOcrInvoiceQuery query) {
        List<FncOcrInvoice> invoices = findInvoicesByQuery(query);
        return invoices.stream().map(FncOcrInvoice::toRef).collect(Collectors.toList());
    }

    public List<FncOcrInvoice> findInvoicesByQuery(FncOcrInvoiceQuery query) {
        return invoiceRepo.findByQuery(query);
    }
}
