/*
 * Service contract for supplier pieces and three companion entities: payments, piece types and
 * piece configurations. All four share a core set of operations: add and update each return an
 * entity, single removal takes a RemoveStrategy and returns a flag, bulk removal takes an id array
 * and returns a String-to-Boolean map, by-id lookup answers an NOptional, and list and paginated
 * queries are driven by the entity's query object. Pieces also connect to products, institutions,
 * tax evaluation, reference numbering and document generation. Payments, types and configurations
 * add lookup by name and reference lists; types and configurations also offer an emptiness check
 * for a query.
 */
package net.obnevex.protos.suppliers.invoices.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcPieceDto;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.NextPieceRefNumberRequest;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceConfig;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceType;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceConfigQuery;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPiecePaymentQuery;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQuery;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceTypeQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;
import net.obnevex.protos.taxes.infra.entity.AccTax;

/**
 * Supplier pieces (invoices, orders, quotes...), their payments, types and configurations.
 */
public interface InvcSupplierInvoicesModule {
    InvcSupplierPiece addSupplierPiece(InvcSupplierPiece value);

    InvcSupplierPiece updateSupplierPiece(InvcSupplierPiece value);

    /**
     * The RemoveStrategy argument governs this single removal; the boolean result reports the
     * outcome for this one id.
     */
    boolean removeSupplierPiece(String id, RemoveStrategy removeStrategy);

    /**
     * Unlike the single-id form, this takes no RemoveStrategy and answers one String-to-Boolean
     * map for the whole array.
     */
    Map<String, Boolean> removeSupplierPieces(String[] ids);

    NOptional<InvcSupplierPiece> findSupplierPieceById(String id);

    List<InvcSupplierPiece> findSupplierPiecesByQuery(InvcSupplierPieceQuery query);

    /**
     * Takes the same query type as the list form but answers an AppPaginated wrapper instead of a
     * plain list.
     */
    AppPaginated<InvcSupplierPiece> findPaginatedSupplierPiecesByQuery(InvcSupplierPieceQuery query);

    /**
     * Answers product references, not full InvrProduct entities, for the given supplier reference.
     */
    List<InvrProductRef> findProductsBySupplier(InvcSupplierRef supplier);

    /**
     * Works from a single InvcPieceRow and is the only method here that returns a full product
     * entity rather than a reference.
     */
    InvrProduct saveProductFromRow(InvcPieceRow row);

    /**
     * A single method both switches the feature on and off, depending on the enable flag, for one
     * institution.
     */
    boolean enableInstitutionWithSupplierInvoices(AppHomeInstitutionRef institution, boolean enable);

    /**
     * Answers institution references only; it is the read side of
     * enableInstitutionWithSupplierInvoices.
     */
    List<AppHomeInstitutionRef> findInstitutionRefsWithSupplierInvoices();

    /**
     * Works from an InvcPieceDto, not the stored piece entity; the overload below also takes an
     * explicit AccTax list, which this form has no parameter for.
     */
    InvcTaxSummaryDto evaluateSupplierInvoiceTaxSummary(InvcPieceDto invoice);

    InvcTaxSummaryDto evaluateSupplierInvoiceTaxSummary(InvcPieceDto invoice, List<AccTax> taxes);

    /**
     * Two overloads: this one is keyed by InvcPieceKind alone, the next by a
     * NextPieceRefNumberRequest; both answer RefNumberInfo.
     */
    RefNumberInfo nextSupplierPieceRefNumber(InvcPieceKind pieceKind);

    RefNumberInfo nextSupplierPieceRefNumber(NextPieceRefNumberRequest request);

    /**
     * Takes a piece reference rather than an entity and answers an FsResource.
     */
    FsResource generateSupplierPiece(InvcSupplierPieceRef supplierInvoice);

    /**
     * Payment operations mirror the piece ones, then add lookup by name and a reference-list
     * query.
     */
    InvcSupplierPiecePayment addSupplierPiecePayment(InvcSupplierPiecePayment value);

    InvcSupplierPiecePayment updateSupplierPiecePayment(InvcSupplierPiecePayment value);

    boolean removeSupplierPiecePayment(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeSupplierPiecePayments(String[] ids);

    NOptional<InvcSupplierPiecePayment> findSupplierPiecePaymentById(String id);

    NOptional<InvcSupplierPiecePayment> findSupplierPiecePaymentByName(String name);

    /**
     * Answers references for the same query type that findSupplierPiecePaymentsByQuery uses to
     * return full entities.
     */
    List<InvcSupplierPiecePaymentRef> findSupplierPiecePaymentRefsByQuery(InvcSupplierPiecePaymentQuery query);

    List<InvcSupplierPiecePayment> findSupplierPiecePaymentsByQuery(InvcSupplierPiecePaymentQuery query);

    AppPaginated<InvcSupplierPiecePayment> findPaginatedSupplierPiecePaymentsByQuery(InvcSupplierPiecePaymentQuery query);

    /**
     * Piece type operations follow the payment pattern and add isEmptySupplierPieceTypesByQuery.
     */
    InvcSupplierPieceType addSupplierPieceType(InvcSupplierPieceType value);

    InvcSupplierPieceType updateSupplierPieceType(InvcSupplierPieceType value);

    boolean removeSupplierPieceType(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeSupplierPieceTypes(String[] ids);

    NOptional<InvcSupplierPieceType> findSupplierPieceTypeById(String id);

    NOptional<InvcSupplierPieceType> findSupplierPieceTypeByName(String name);

    List<InvcSupplierPieceTypeRef> findSupplierPieceTypeRefsByQuery(InvcSupplierPieceTypeQuery query);

    List<InvcSupplierPieceType> findSupplierPieceTypesByQuery(InvcSupplierPieceTypeQuery query);

    AppPaginated<InvcSupplierPieceType> findPaginatedSupplierPieceTypesByQuery(InvcSupplierPieceTypeQuery query);

    /**
     * Answers a single boolean for a query instead of its matching entities.
     */
    boolean isEmptySupplierPieceTypesByQuery(InvcSupplierPieceTypeQuery query);

    /**
     * Configuration operations repeat the piece type set, including the emptiness check.
     */
    InvcSupplierPieceConfig addSupplierPieceConfig(InvcSupplierPieceConfig value);

    InvcSupplierPieceConfig updateSupplierPieceConfig(InvcSupplierPieceConfig value);

    boolean removeSupplierPieceConfig(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeSupplierPieceConfigs(String[] ids);

    NOptional<InvcSupplierPieceConfig> findSupplierPieceConfigById(String id);

    NOptional<InvcSupplierPieceConfig> findSupplierPieceConfigByName(String name);

    List<InvcSupplierPieceConfigRef> findSupplierPieceConfigRefsByQuery(InvcSupplierPieceConfigQuery query);

    List<InvcSupplierPieceConfig> findSupplierPieceConfigsByQuery(InvcSupplierPieceConfigQuery query);

    AppPaginated<InvcSupplierPieceConfig> findPaginatedSupplierPieceConfigsByQuery(InvcSupplierPieceConfigQuery query);

    boolean isEmptySupplierPieceConfigsByQuery(InvcSupplierPieceConfigQuery query);
}
