/*
 * Exposes the InvoicesOcr module API by forwarding each method, unchanged, to one of six
 * Spring-injected services: module configuration, raw OCR results, OCR invoices, products,
 * workspaces, and the upload and CSV workflow in OcrInvoiceBusiness. The class keeps no state of
 * its own beyond those injected references, so validation, persistence and lookups all live in the
 * delegates. Upload starts the pipeline: uploadInvoice stores the file and creates an invoice at
 * the FILE step. SchedulerBusiness later picks that invoice up and moves it to RAW through
 * updateOcrInvoiceByEngine.
 */
package net.obnevex.protos.invoicesocr.service.impl;

import java.io.File;
import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrInvoice;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrProduct;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrWorkspace;
import net.obnevex.protos.invoicesocr.infra.model.FncInvoicesOcrConfigModel;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawInvoice;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrInvoiceQuery;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrProductQuery;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrWorkspaceQuery;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrInvoiceRef;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrProductRef;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrWorkspaceRef;
import net.obnevex.protos.invoicesocr.service.api.FncInvoicesOcrModule;
import net.obnevex.protos.invoicesocr.service.impl.business.OcrInvoiceBusiness;
import net.obnevex.protos.invoicesocr.service.impl.entity.FncInvoicesOcrConfigModuleService;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrInvoiceService;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrProductService;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrRawInvoiceService;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrWorkspaceService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * SchedulerBusiness passes this same name to Sudo.runForAllTenantsWithModule, so the two strings
 * have to be changed together.
 */
@AppModule(
        name = "InvoicesOcr",
        dependencies = {},
        moduleType = AppModuleType.MAIN
)
@PulledUp
public class FncInvoicesOcrModuleImpl implements FncInvoicesOcrModule {

    @Autowired
    private FncInvoicesOcrConfigModuleService configModuleService;
    // Backs the raw-invoice methods; the scheduler uses the same service type to build the OCR
    // engine client.
    @Autowired
    private OcrRawInvoiceService ocrRawInvoiceService;
    // The same service type that OcrInvoiceBusiness and SchedulerBusiness inject, so invoices
    // created or updated here are the ones the scheduler polls.
    @Autowired
    private OcrInvoiceService invoiceService;
    @Autowired
    private OcrProductService productService;
    // Named for document workspaces but typed OcrWorkspaceService; every workspace method below
    // delegates to it.
    @Autowired
    private OcrWorkspaceService documentWorkspaceService;
    // Used only by uploadInvoice and getRecentCSVFile, the two methods that combine several
    // services or read the file system.
    @Autowired
    private OcrInvoiceBusiness invoiceBusiness;


    @Override
    public FncInvoicesOcrConfigModel updateModuleConfig(FncInvoicesOcrConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }


    @Override
    public FncInvoicesOcrConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }


    @Override
    public FncOcrRawInvoice addOcrRawInvoice(FncOcrRawInvoice value) {
        return ocrRawInvoiceService.addOcrRawInvoice(value);
    }


    @Override
    public FncOcrRawInvoice findOcrRawInvoice(String id) {
        return ocrRawInvoiceService.findOcrRawInvoice(id);
    }


    @Override
    public List<FncOcrRawInvoice> findAllOcrRawInvoice() {
        return ocrRawInvoiceService.findAllOcrRawInvoice();
    }


    // Unlike uploadInvoice, this goes through the raw-invoice service and yields a list of raw
    // results rather than one FncOcrInvoice tied to a workspace.
    @Override
    public List<FncOcrRawInvoice> uploadInvoiceLegacy(FsResource multipartFile) {
        return ocrRawInvoiceService.uploadInvoiceLegacy(multipartFile);
    }


    @Override
    public FncOcrRawInvoice updateOcrRawInvoice(String id, FncOcrRawInvoice ocrRawInvoice) {
        return ocrRawInvoiceService.updateOcrRawInvoice(id, ocrRawInvoice);
    }


    @Override
    public FncOcrInvoice addOcrInvoice(FncOcrInvoice value, InvcCustomerPieceRef customerId) {
        return invoiceService.addOcrInvoice(value, customerId);
    }


    // Takes a raw OCR result rather than an FncOcrInvoice, and returns the invoice the service
    // updated from it.
    @Override
    public FncOcrInvoice updateOcrInvoice(FncOcrRawInvoice invoice) {
        return invoiceService.updateOcrInvoice(invoice);
    }


    // SchedulerBusiness calls the same service method after an OCR run, with the step already set
    // to RAW and the first raw result attached.
    @Override
    public FncOcrInvoice updateOcrInvoiceByEngine(FncOcrInvoice value) {
        return invoiceService.updateOcrInvoiceByEngine(value);
    }


    // Lookups by id, ref and name return NOptional rather than a bare entity; the scheduler
    // unwraps the workspace one with get().
    @Override
    public NOptional<FncOcrInvoice> findInvoiceById(String id) {
        return invoiceService.findInvoiceById(id);
    }


    // Returns a list; the scheduler processes only its first element and treats an empty list as
    // nothing to do for that tenant.
    @Override
    public List<FncOcrInvoice> findOldestByStep() {
        return invoiceService.findOldestByStep();
    }


    @Override
    public NOptional<FncOcrInvoiceRef> findInvoiceRefById(String id) {
        return invoiceService.findInvoiceRefById(id);
    }


    @Override
    public NOptional<FncOcrInvoice> findInvoiceByRef(FncOcrInvoiceRef ref) {
        return invoiceService.findInvoiceByRef(ref);
    }


    @Override
    public NOptional<FncOcrInvoice> findInvoiceByName(String name) {
        return invoiceService.findInvoiceByName(name);
    }


    // Refs and full entities for the same query come from two separate service calls, so callers
    // needing both query twice.
    @Override
    public List<FncOcrInvoiceRef> findInvoiceRefsByQuery(FncOcrInvoiceQuery query) {
        return invoiceService.findInvoiceRefsByQuery(query);
    }


    @Override
    public List<FncOcrInvoice> findInvoicesByQuery(FncOcrInvoiceQuery query) {
        return invoiceService.findInvoicesByQuery(query);
    }


    @Override
    public FncOcrProduct addProduct(FncOcrProduct value) {
        return productService.addProduct(value);
    }


    @Override
    public NOptional<FncOcrProduct> findProductById(String id) {
        return productService.findProductById(id);
    }


    @Override
    public NOptional<FncOcrProductRef> findProductRefById(String id) {
        return productService.findProductRefById(id);
    }


    @Override
    public NOptional<FncOcrProduct> findProductByRef(FncOcrProductRef ref) {
        return productService.findProductByRef(ref);
    }


    @Override
    public NOptional<FncOcrProduct> findProductByName(String name) {
        return productService.findProductByName(name);
    }


    @Override
    public List<FncOcrProductRef> findProductRefsByQuery(FncOcrProductQuery query) {
        return productService.findProductRefsByQuery(query);
    }


    @Override
    public List<FncOcrProduct> findProductsByQuery(FncOcrProductQuery query) {
        return productService.findProductsByQuery(query);
    }


    @Override
    public FncOcrWorkspace addDocumentWorkspace(FncOcrWorkspace value) {
        return documentWorkspaceService.addDocumentWorkspace(value);
    }


    @Override
    public FncOcrWorkspace updateDocumentWorkspace(FncOcrWorkspace value) {
        return documentWorkspaceService.updateDocumentWorkspace(value);
    }


    @Override
    public NOptional<FncOcrWorkspace> findDocumentWorkspaceById(String id) {
        return documentWorkspaceService.findDocumentWorkspaceById(id);
    }


    @Override
    public NOptional<FncOcrWorkspaceRef> findDocumentWorkspaceRefById(String id) {
        return documentWorkspaceService.findDocumentWorkspaceRefById(id);
    }


    @Override
    public NOptional<FncOcrWorkspace> findDocumentWorkspaceByRef(FncOcrWorkspaceRef ref) {
        return documentWorkspaceService.findDocumentWorkspaceByRef(ref);
    }


    @Override
    public NOptional<FncOcrWorkspace> findDocumentWorkspaceByName(String name) {
        return documentWorkspaceService.findDocumentWorkspaceByName(name);
    }


    @Override
    public List<FncOcrWorkspaceRef> findDocumentWorkspaceRefsByQuery(FncOcrWorkspaceQuery query) {
        return documentWorkspaceService.findDocumentWorkspaceRefsByQuery(query);
    }


    @Override
    public List<FncOcrWorkspace> findDocumentWorkspacesByQuery(FncOcrWorkspaceQuery query) {
        return documentWorkspaceService.findDocumentWorkspacesByQuery(query);
    }


    // Same query type as the two list methods above, but the result is wrapped in AppPaginated.
    @Override
    public AppPaginated<FncOcrWorkspace> findPaginatedDocumentWorkspacesByQuery(FncOcrWorkspaceQuery query) {
        return documentWorkspaceService.findPaginatedDocumentWorkspacesByQuery(query);
    }


    // Resolves the workspace by name, stores the file under that workspace's folder and records a
    // new invoice at the FILE step for the given customer.
    @Override
    public FncOcrInvoice uploadInvoice(String workspaceName, FsResource multipartFile, InvcCustomerPieceRef customerId) {
        return invoiceBusiness.uploadInvoice(workspaceName, multipartFile, customerId);
    }


    // Returns null when the CSV directory is missing or holds no files.
    @Override
    public File getRecentCSVFile() {
        return invoiceBusiness.getRecentCSVFile();
    }
}
