/*
 * Service contract for customer invoicing: storage and lookup of pieces, their payments, piece
 * types and piece configs, plus the module config, per-institution enabling, tax evaluation,
 * reference numbering, PDF output, emailing, validation and propagation to transaction loggers.
 * The four entity families share one shape: add, update, remove by id with a strategy, bulk
 * remove, lookups by id, name or ref returning NOptional, query lookups returning lists or pages,
 * and findOrCreate by id or name. InvcCustomerPieceBusiness has methods of the same signatures for
 * the non-storage operations, and its numbering reads existing pieces through this interface.
 */
package net.obnevex.protos.customers.invoices.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceConfig;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiecePayment;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.infra.model.InvcCustomerInvoicesConfigModel;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceConfigQuery;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPiecePaymentQuery;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceTypeQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;
import net.obnevex.protos.invoices.infra.model.InvcPieceDto;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcTaxDetailedSummaryDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.NextPieceRefNumberRequest;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.query.InvrProductQuery;
import net.obnevex.protos.taxes.infra.entity.AccTax;

/**
 * Customer invoices: pieces (invoices, orders, quotes...), their payments, types and configs.
 */
public interface InvcCustomerInvoicesModule {
    /**
     * The config model carries the per-kind reference patterns and start counters that the
     * numbering in InvcCustomerPieceBusiness reads.
     */
    InvcCustomerInvoicesConfigModel updateModuleConfig(InvcCustomerInvoicesConfigModel value);

    InvcCustomerInvoicesConfigModel findModuleConfig();

    InvcCustomerPiece addCustomerPiece(InvcCustomerPiece value);

    InvcCustomerPiece updateCustomerPiece(InvcCustomerPiece value);

    boolean removeCustomerPiece(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeCustomerPieces(String[] ids);

    NOptional<InvcCustomerPieceRef> findCustomerPieceRefByName(String name);

    NOptional<InvcCustomerPieceRef> findCustomerPieceRefById(String id);

    NOptional<InvcCustomerPiece> findCustomerPieceById(String id);

    NOptional<InvcCustomerPiece> findCustomerPieceByRef(InvcCustomerPieceRef ref);

    NOptional<InvcCustomerPiece> findCustomerPieceByName(String name);

    /**
     * Reference numbering calls the list form twice: once with kind, group name and minimum
     * counter to find the highest counter used, then with kind and full reference to test each
     * candidate.
     */
    List<InvcCustomerPieceRef> findCustomerPieceRefsByQuery(InvcCustomerPieceQuery query);

    List<InvcCustomerPiece> findCustomerPiecesByQuery(InvcCustomerPieceQuery query);

    AppPaginated<InvcCustomerPiece> findPaginatedCustomerPiecesByQuery(InvcCustomerPieceQuery query);

    NCreated<InvcCustomerPiece> findOrCreateCustomerPiece(String idOrName);

    /**
     * In InvcCustomerPieceBusiness, enabling stores a true extension property on the institution
     * and disabling removes it; true means the institution changed and was saved.
     */
    boolean enableInstitutionWithCustomerInvoices(AppHomeInstitutionRef institution, boolean enable);

    List<AppHomeInstitutionRef> findInstitutionRefsWithCustomerInvoices();

    /**
     * The short summary is the detailed one passed through PieceInvoicesUtils.convert; without a
     * tax list, every tax from AccTaxesModule is used.
     */
    InvcTaxSummaryDto evaluateCustomerInvoiceTaxSummary(InvcPieceDto invoice);

    InvcTaxSummaryDto evaluateCustomerInvoiceTaxSummary(InvcPieceDto invoice, List<AccTax> taxes);

    /**
     * Example: base 800 and a single FIXED_AMOUNT tax of 50 at the VAT level give taxFreeAmount
     * 800, vatFreeAmount 800 and netAmount 850, since no other level adds anything.
     */
    InvcTaxDetailedSummaryDto evaluateCustomerInvoiceTaxDetailedSummary(InvcPieceDto invoice);

    /**
     * Wraps the kind in a request; a null request or kind means INVOICE.
     */
    RefNumberInfo nextCustomerPieceRefNumber(InvcPieceKind pieceKind);

    /**
     * A blank request pattern takes the config pattern, then "{y}/{#:3}". Example: a request
     * counter of 0 with an invoice start counter of 100 in the config starts at 100; invoices 100
     * to 104 in the current group give 105, raised further while that reference is already used.
     */
    RefNumberInfo nextCustomerPieceRefNumber(NextPieceRefNumberRequest request);

    InvcTaxDetailedSummaryDto evaluateCustomerInvoiceTaxDetailedSummary(InvcPieceDto invoice, List<AccTax> taxes);

    /**
     * In InvcCustomerPieceBusiness the resource is a PDF named invoice.pdf, filled from the piece
     * found by the ref's id.
     */
    FsResource generateCustomerPiece(InvcCustomerPieceRef customerInvoice);

    /**
     * Each transaction logger gets a saved op, or a removal when the piece is deleted, is neither
     * INVOICE nor DELIVERY_INVOICE, or has zero paid, pending and unpaid parts; with no logger
     * bean nothing happens.
     */
    void propagateUpdateInvoice(InvcCustomerPiece invoice);

    /**
     * Sends a removal to each logger whatever the piece's kind or state.
     */
    void propagateRemoveInvoice(InvcCustomerPiece invoice);

    /**
     * The email subject starts with "Rappel : ", then the kind label and the reference number.
     */
    Boolean sendReminder(InvcCustomerPieceRef ref);

    /**
     * The given file is attached as is; a customer without a billing email gets nothing, and no
     * result reports it.
     */
    void onSendInvoiceEmail(InvcCustomerPiece invoice, FsResource invoiceFile);

    /**
     * False when the piece is already VALIDATED; otherwise the status is set and the piece saved.
     */
    Boolean validateInvoice(InvcCustomerPieceRef invoice);

    /**
     * When a piece becomes a transaction op, each payment with a value counts as paid or unpaid by
     * its status type, and an unknown status counts as on hold, leaving the value pending.
     */
    InvcCustomerPiecePayment addCustomerPiecePayment(InvcCustomerPiecePayment value);

    InvcCustomerPiecePayment updateCustomerPiecePayment(InvcCustomerPiecePayment value);

    boolean removeCustomerPiecePayment(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeCustomerPiecePayments(String[] ids);

    NOptional<InvcCustomerPiecePaymentRef> findCustomerPiecePaymentRefByName(String name);

    NOptional<InvcCustomerPiecePaymentRef> findCustomerPiecePaymentRefById(String id);

    NOptional<InvcCustomerPiecePayment> findCustomerPiecePaymentById(String id);

    NOptional<InvcCustomerPiecePayment> findCustomerPiecePaymentByRef(InvcCustomerPiecePaymentRef ref);

    NOptional<InvcCustomerPiecePayment> findCustomerPiecePaymentByName(String name);

    List<InvcCustomerPiecePaymentRef> findCustomerPiecePaymentRefsByQuery(InvcCustomerPiecePaymentQuery query);

    List<InvcCustomerPiecePayment> findCustomerPiecePaymentsByQuery(InvcCustomerPiecePaymentQuery query);

    AppPaginated<InvcCustomerPiecePayment> findPaginatedCustomerPiecePaymentsByQuery(InvcCustomerPiecePaymentQuery query);

    NCreated<InvcCustomerPiecePayment> findOrCreateCustomerPiecePayment(String idOrName);

    InvcCustomerPieceType addCustomerPieceType(InvcCustomerPieceType value);

    InvcCustomerPieceType updateCustomerPieceType(InvcCustomerPieceType value);

    boolean removeCustomerPieceType(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeCustomerPieceTypes(String[] ids);

    NOptional<InvcCustomerPieceTypeRef> findCustomerPieceTypeRefByName(String name);

    NOptional<InvcCustomerPieceTypeRef> findCustomerPieceTypeRefById(String id);

    NOptional<InvcCustomerPieceType> findCustomerPieceTypeById(String id);

    NOptional<InvcCustomerPieceType> findCustomerPieceTypeByRef(InvcCustomerPieceTypeRef ref);

    NOptional<InvcCustomerPieceType> findCustomerPieceTypeByName(String name);

    /**
     * Only piece types also offer a lookup by short name.
     */
    NOptional<InvcCustomerPieceType> findCustomerPieceTypeByShortName(String name);

    List<InvcCustomerPieceTypeRef> findCustomerPieceTypeRefsByQuery(InvcCustomerPieceTypeQuery query);

    List<InvcCustomerPieceType> findCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query);

    AppPaginated<InvcCustomerPieceType> findPaginatedCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query);

    /**
     * Piece types and piece configs alone add count, exists and isEmpty checks on a query.
     */
    long countCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query);

    boolean isEmptyCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query);

    boolean existsCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query);

    NCreated<InvcCustomerPieceType> findOrCreateCustomerPieceType(String idOrName);

    InvcCustomerPieceConfig addCustomerPieceConfig(InvcCustomerPieceConfig value);

    InvcCustomerPieceConfig updateCustomerPieceConfig(InvcCustomerPieceConfig value);

    boolean removeCustomerPieceConfig(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeCustomerPieceConfigs(String[] ids);

    NOptional<InvcCustomerPieceConfigRef> findCustomerPieceConfigRefByName(String name);

    NOptional<InvcCustomerPieceConfigRef> findCustomerPieceConfigRefById(String id);

    NOptional<InvcCustomerPieceConfig> findCustomerPieceConfigById(String id);

    NOptional<InvcCustomerPieceConfig> findCustomerPieceConfigByRef(InvcCustomerPieceConfigRef ref);

    NOptional<InvcCustomerPieceConfig> findCustomerPieceConfigByName(String name);

    List<InvcCustomerPieceConfigRef> findCustomerPieceConfigRefsByQuery(InvcCustomerPieceConfigQuery query);

    List<InvcCustomerPieceConfig> findCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query);

    AppPaginated<InvcCustomerPieceConfig> findPaginatedCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query);

    long countCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query);

    boolean existsCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query);

    boolean isEmptyCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query);

    NCreated<InvcCustomerPieceConfig> findOrCreateCustomerPieceConfig(String idOrName);

    List<InvrProduct> findProductsForSellByQuery(InvrProductQuery query);

    AppPaginated<InvrProduct> findPaginatedProductsForSellByQuery(InvrProductQuery query);
}
