/*
 * Declares the contract of an invoice OCR module, covering reading and updating its configuration,
 * storing raw OCR records, uploading invoice files, and keeping invoices, products and document
 * workspaces. Invoices, products and workspaces each get the same lookup set: by id, id to ref,
 * ref to entity, by name, and by query to either refs or full entities. For these three, the
 * single-entity finders return NOptional, so a missing match comes back as an empty value.
 */
package net.obnevex.protos.invoicesocr.service.api;

import java.io.File;
import java.util.List;

import net.obnevex.nuts.util.NOptional;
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

public interface FncInvoicesOcrModule {

    /**
     * Takes and returns a whole config model, so callers pass a complete value.
     */
    FncInvoicesOcrConfigModel updateModuleConfig(FncInvoicesOcrConfigModel value);

    FncInvoicesOcrConfigModel findModuleConfig();

    FncOcrRawInvoice addOcrRawInvoice(FncOcrRawInvoice ocrRawInvoice);

    /**
     * Unlike the NOptional finders below, this returns the record type directly, so its type gives
     * no empty marker for an unknown uuid.
     */
    FncOcrRawInvoice findOcrRawInvoice(String uuid);

    List<FncOcrRawInvoice> findAllOcrRawInvoice();

    /**
     * The uuid names the record to change and is given apart from the new contents.
     */
    FncOcrRawInvoice updateOcrRawInvoice(String uuid, FncOcrRawInvoice ocrRawInvoice);


    /**
     * Returns a list of raw OCR records, whereas uploadInvoice returns one FncOcrInvoice tied to a
     * table name and piece reference.
     */
    List<FncOcrRawInvoice> uploadInvoiceLegacy(FsResource invoiceFile);

    /**
     * Takes the same piece reference type as addOcrInvoice, so both entry points link an OCR
     * invoice to an InvcCustomerPieceRef.
     */
    FncOcrInvoice uploadInvoice(String refTable, FsResource invoiceFile, InvcCustomerPieceRef pieceReg);

    /**
     * The NOptional return means a missing id is reported as an empty value, so callers check it
     * before reading the invoice.
     */
    NOptional<FncOcrInvoice> findInvoiceById(String idocrDocument);

    File getRecentCSVFile();

    /**
     * Takes a raw OCR record yet returns an FncOcrInvoice, while updateOcrInvoiceByEngine below
     * takes and returns the invoice type itself.
     */
    FncOcrInvoice updateOcrInvoice(FncOcrRawInvoice ocrRawInvoice);

    FncOcrInvoice updateOcrInvoiceByEngine(FncOcrInvoice raw);

    FncOcrInvoice addOcrInvoice(FncOcrInvoice raw, InvcCustomerPieceRef pieceReg);

    List<FncOcrWorkspace> findDocumentWorkspacesByQuery(FncOcrWorkspaceQuery currentQuery);

    /**
     * Takes the same query type as findDocumentWorkspacesByQuery but wraps the result in
     * AppPaginated.
     */
    AppPaginated<FncOcrWorkspace> findPaginatedDocumentWorkspacesByQuery(FncOcrWorkspaceQuery currentQuery);

    FncOcrWorkspace addDocumentWorkspace(FncOcrWorkspace ocrWorkspace);

    /**
     * Takes no query, so the selection rule is left to the implementation.
     */
    List<FncOcrInvoice> findOldestByStep();

    NOptional<FncOcrInvoiceRef> findInvoiceRefById(String id);

    NOptional<FncOcrInvoice> findInvoiceByRef(FncOcrInvoiceRef ref);

    NOptional<FncOcrInvoice> findInvoiceByName(String name);

    List<FncOcrInvoiceRef> findInvoiceRefsByQuery(FncOcrInvoiceQuery query);

    List<FncOcrInvoice> findInvoicesByQuery(FncOcrInvoiceQuery query);

    FncOcrProduct addProduct(FncOcrProduct value);

    NOptional<FncOcrProduct> findProductById(String id);

    NOptional<FncOcrProductRef> findProductRefById(String id);

    NOptional<FncOcrProduct> findProductByRef(FncOcrProductRef ref);

    NOptional<FncOcrProduct> findProductByName(String name);

    List<FncOcrProductRef> findProductRefsByQuery(FncOcrProductQuery query);

    List<FncOcrProduct> findProductsByQuery(FncOcrProductQuery query);

    /**
     * Takes only the value, unlike updateOcrRawInvoice, so the workspace to change must be
     * identified from the value itself.
     */
    FncOcrWorkspace updateDocumentWorkspace(FncOcrWorkspace value);

    NOptional<FncOcrWorkspace> findDocumentWorkspaceById(String id);

    NOptional<FncOcrWorkspaceRef> findDocumentWorkspaceRefById(String id);

    NOptional<FncOcrWorkspace> findDocumentWorkspaceByRef(FncOcrWorkspaceRef ref);

    NOptional<FncOcrWorkspace> findDocumentWorkspaceByName(String name);

    /**
     * Pairs with findDocumentWorkspacesByQuery, which returns full workspaces for the same query
     * type.
     */
    List<FncOcrWorkspaceRef> findDocumentWorkspaceRefsByQuery(FncOcrWorkspaceQuery query);
}
