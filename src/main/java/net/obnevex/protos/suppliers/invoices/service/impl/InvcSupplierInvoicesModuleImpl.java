/*
 * Exposes the supplier-invoices module as one entry point. Each method forwards its arguments
 * unchanged to one of six Spring-injected collaborators and returns that collaborator's result.
 * Reads and writes of the whole config model go to the config-module service. Create, update,
 * remove and lookup calls for pieces, payments, piece types and piece configs each go to the
 * service for that entity. Product, institution, tax, numbering, document-generation and
 * propagation calls go to the business bean. The class holds no state beyond these injected
 * references, so any required call order is set by the delegates.
 */
package net.obnevex.protos.suppliers.invoices.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppCustomPermission;
import net.obnevex.protos.core.infra.decorator.AppCustomPermissions;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcPieceDto;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcTaxDetailedSummaryDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.NextPieceRefNumberRequest;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceConfig;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceType;
import net.obnevex.protos.suppliers.invoices.infra.model.InvcSupplierInvoicesConfigModel;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceConfigQuery;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPiecePaymentQuery;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQuery;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceTypeQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;
import net.obnevex.protos.suppliers.invoices.service.impl.business.InvcSupplierPieceBusiness;
import net.obnevex.protos.suppliers.invoices.service.impl.entity.InvcSupplierInvoicesConfigModuleService;
import net.obnevex.protos.suppliers.invoices.service.impl.entity.InvcSupplierPieceConfigService;
import net.obnevex.protos.suppliers.invoices.service.impl.entity.InvcSupplierPiecePaymentService;
import net.obnevex.protos.suppliers.invoices.service.impl.entity.InvcSupplierPieceService;
import net.obnevex.protos.suppliers.invoices.service.impl.entity.InvcSupplierPieceTypeService;
import net.obnevex.protos.taxes.infra.entity.AccTax;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

/**
 * The module is registered under the name SupplierInvoices, with seven named dependencies and the
 * MAIN module type. The permission list below has seven entries. Each one pairs InvcSupplierPiece
 * with a piece-kind suffix in the form InvcSupplierPiece.KIND, and all seven are declared in
 * READ_WRITE mode.
 */
@AppModule(
        name= "SupplierInvoices",
        dependencies = {"Institutions", "Identities", "Taxes", "Suppliers", "Banks", "Files", "Invoices"},
        moduleType = AppModuleType.MAIN
)
@PulledUp
@AppCustomPermissions(
        value = {
                @AppCustomPermission(value = "InvcSupplierPiece.INVOICE",mode = AppUserPermissionMode.READ_WRITE),
                @AppCustomPermission(value = "InvcSupplierPiece.ORDER",mode = AppUserPermissionMode.READ_WRITE),
                @AppCustomPermission(value = "InvcSupplierPiece.DELIVERY_INVOICE",mode = AppUserPermissionMode.READ_WRITE),
                @AppCustomPermission(value = "InvcSupplierPiece.DELIVERY_NOTE",mode = AppUserPermissionMode.READ_WRITE),
                @AppCustomPermission(value = "InvcSupplierPiece.CREDIT_NOTE",mode = AppUserPermissionMode.READ_WRITE),
                @AppCustomPermission(value = "InvcSupplierPiece.QUOTE",mode = AppUserPermissionMode.READ_WRITE),
                @AppCustomPermission(value = "InvcSupplierPiece.PROFORMA",mode = AppUserPermissionMode.READ_WRITE)}
)
public class InvcSupplierInvoicesModuleImpl implements InvcSupplierInvoicesModule {

    // Spring fills these references by field injection after construction. An instance made with
    // new, rather than taken from the container, keeps them null, and every method then throws
    // NullPointerException. Reads and writes of the config model go through this service only.
    @Autowired
    private InvcSupplierInvoicesConfigModuleService configModuleService;
    // Target of every InvcSupplierPiece add, update, remove, lookup, query and find-or-create
    // call. Tax, numbering, generation and propagation calls for the same pieces go to the
    // business bean instead.
    @Autowired
    private InvcSupplierPieceService supplierPieceService;
    // Lazy makes Spring inject a proxy that resolves the real business bean on the first method
    // call. This lets the module be created before that bean exists, even when the business bean
    // depends back on this module. As a result, a failure to build the business bean shows up at
    // the first delegated call rather than at startup.
    @Autowired
    @Lazy
    private InvcSupplierPieceBusiness supplierPieceBusiness;
    // Receives every payment call, from add through paginated query and find-or-create.
    @Autowired
    private InvcSupplierPiecePaymentService supplierPiecePaymentService;
    // Receives every piece-type call. Unlike the piece and payment sections, the type section also
    // forwards count, isEmpty and exists queries.
    @Autowired
    private InvcSupplierPieceTypeService supplierPieceTypeService;
    // Receives every piece-config call, including the same count, isEmpty and exists forms as the
    // piece-type section.
    @Autowired
    private InvcSupplierPieceConfigService supplierPieceConfigService;

    // This method neither checks nor copies the model. Whatever the config-module service returns
    // is handed back to the caller as is.
    public InvcSupplierInvoicesConfigModel updateModuleConfig(InvcSupplierInvoicesConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    // Takes no argument, so where the current config model comes from is decided entirely by the
    // config-module service.
    public InvcSupplierInvoicesConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

    //////////////////////////
    // InvcSupplierPiece
    //////////////////////////
    public InvcSupplierPiece addSupplierPiece(final InvcSupplierPiece value) {
        // Passes the entity straight through without checking or altering it. Callers get back the
        // entity the piece service returns.
        return supplierPieceService.addSupplierPiece(value);
    }
    public InvcSupplierPiece updateSupplierPiece(final InvcSupplierPiece value) {
        return supplierPieceService.updateSupplierPiece(value);
    }

    @Override
    public boolean removeSupplierPiece(final String id, final RemoveStrategy removeStrategy) {
        // The remove strategy is forwarded untouched, so its meaning comes entirely from the piece
        // service, and so does the boolean result.
        return supplierPieceService.removeSupplierPiece(id,removeStrategy);
    }

    public Map<String, Boolean> removeSupplierPieces(final String[] ids) {
        // Bulk removal takes no strategy argument. The returned map of String to Boolean is the
        // one the piece service builds for the given ids.
        return supplierPieceService.removeSupplierPieces(ids);
    }

    // Ref lookups by name and by id return the NOptional wrapper from the service. This method
    // does nothing to the name or id before the call.
    public NOptional<InvcSupplierPieceRef> findSupplierPieceRefByName(String name) {
        return supplierPieceService.findSupplierPieceRefByName(name);
    }

    public NOptional<InvcSupplierPieceRef> findSupplierPieceRefById(String id) {
        return supplierPieceService.findSupplierPieceRefById(id);
    }

    // Full-entity counterparts of the ref lookups above. findSupplierPieceByRef lets a caller that
    // holds only a ref load the whole entity.
    public NOptional<InvcSupplierPiece> findSupplierPieceById(String id) {
        return supplierPieceService.findSupplierPieceById(id);
    }

    public NOptional<InvcSupplierPiece> findSupplierPieceByRef(InvcSupplierPieceRef ref) {
        return supplierPieceService.findSupplierPieceByRef(ref);
    }

    public NOptional<InvcSupplierPiece> findSupplierPieceByName(String name) {
        return supplierPieceService.findSupplierPieceByName(name);
    }

    // Piece queries come in three shapes that share one query type: refs only, full entities, and
    // an AppPaginated result. Each passes the same query object through unchanged.
    public List<InvcSupplierPieceRef> findSupplierPieceRefsByQuery(final InvcSupplierPieceQuery query) {
        return supplierPieceService.findSupplierPieceRefsByQuery(query);
    }

    @Override
    public List<InvcSupplierPiece> findSupplierPiecesByQuery(final InvcSupplierPieceQuery query) {
        return supplierPieceService.findSupplierPiecesByQuery(query);
    }

    public AppPaginated<InvcSupplierPiece> findPaginatedSupplierPiecesByQuery(InvcSupplierPieceQuery query) {
        return this.supplierPieceService.findPaginatedSupplierPiecesByQuery(query);
    }

    // The single string is forwarded as idOrName. The NCreated result is returned exactly as the
    // piece service builds it.
    public NCreated<InvcSupplierPiece> findOrCreateSupplierPiece(String idOrName) {
        return supplierPieceService.findOrCreateSupplierPiece(idOrName);
    }

    // From here through propagateRemoveInvoice, calls go to the lazily injected business bean. The
    // first such call after startup is the one that triggers resolution of that bean.
    public List<InvrProductRef> findProductsBySupplier(InvcSupplierRef supplier) {
        return supplierPieceBusiness.findProductsBySupplier(supplier);
    }

    // Takes an InvcPieceRow from the shared invoices package and returns an InvrProduct from the
    // products package, so this module's API depends on both.
    public InvrProduct saveProductFromRow(final InvcPieceRow row) {
        return supplierPieceBusiness.saveProductFromRow(row);
    }

    // Forwards the institution ref together with the enable flag.
    // findInstitutionRefsWithSupplierInvoices below returns the list of institution refs that the
    // business bean reports.
    public boolean enableInstitutionWithSupplierInvoices(AppHomeInstitutionRef institution, boolean enable) {
        return supplierPieceBusiness.enableInstitutionWithSupplierInvoices(institution, enable);
    }

    public List<AppHomeInstitutionRef> findInstitutionRefsWithSupplierInvoices() {
        return this.supplierPieceBusiness.findInstitutionRefsWithSupplierInvoices();
    }

    // This one-argument overload passes only the invoice, leaving the choice of taxes to the
    // business bean. The two-argument overload below forwards a tax list supplied by the caller
    // instead.
    @Override
    public InvcTaxSummaryDto evaluateSupplierInvoiceTaxSummary(final InvcPieceDto invoice) {
        return supplierPieceBusiness.evaluateSupplierInvoiceTaxSummary(invoice);
    }

    public InvcTaxSummaryDto evaluateSupplierInvoiceTaxSummary(final InvcPieceDto invoice, List<AccTax> taxes) {
        return supplierPieceBusiness.evaluateSupplierInvoiceTaxSummary(invoice, taxes);
    }

    // Detailed counterpart of the tax summary, split the same way: this form takes the invoice
    // only, and the form further down takes the invoice plus an explicit tax list.
    public InvcTaxDetailedSummaryDto evaluateSupplierInvoiceTaxDetailedSummary(final InvcPieceDto invoice) {
        return supplierPieceBusiness.evaluateSupplierInvoiceTaxDetailedSummary(invoice);
    }

    // Two numbering overloads: one keyed by piece kind alone, one taking a full
    // NextPieceRefNumberRequest. Both return the RefNumberInfo the business bean produces.
    public RefNumberInfo nextSupplierPieceRefNumber(InvcPieceKind pieceKind) {
        return supplierPieceBusiness.nextSupplierPieceRefNumber(pieceKind);
    }

    public RefNumberInfo nextSupplierPieceRefNumber(NextPieceRefNumberRequest request) {
        return supplierPieceBusiness.nextSupplierPieceRefNumber(request);
    }

    // Detailed summary with a caller-supplied tax list. The list is passed through unchanged
    // alongside the invoice.
    public InvcTaxDetailedSummaryDto evaluateSupplierInvoiceTaxDetailedSummary(final InvcPieceDto invoice, List<AccTax> taxes) {
        return supplierPieceBusiness.evaluateSupplierInvoiceTaxDetailedSummary(invoice, taxes);
    }

    // Given only a piece ref, returns the FsResource the business bean produces for it.
    public FsResource generateSupplierPiece(InvcSupplierPieceRef supplierInvoice) {
        return supplierPieceBusiness.generateSupplierPiece(supplierInvoice);
    }

    // Both propagate methods return void, so a caller learns of a failure only through an
    // exception thrown by the business bean.
    public void propagateUpdateInvoice(InvcSupplierPiece invoice) {
        supplierPieceBusiness.propagateUpdateInvoice(invoice);
    }

    public void propagateRemoveInvoice(InvcSupplierPiece invoice) {
        supplierPieceBusiness.propagateRemoveInvoice(invoice);
    }

    // The payment section starts here and mirrors the piece section. It has add and update, single
    // removal with a strategy, bulk removal without one, ref and entity lookups, three query
    // shapes and find-or-create, each forwarded to the payment service.
    @Override
    public InvcSupplierPiecePayment addSupplierPiecePayment(InvcSupplierPiecePayment value) {
        return supplierPiecePaymentService.addSupplierPiecePayment(value);
    }

    @Override
    public InvcSupplierPiecePayment updateSupplierPiecePayment(InvcSupplierPiecePayment value) {
        return supplierPiecePaymentService.updateSupplierPiecePayment(value);
    }

    // The strategy and id are forwarded as given. The boolean result is the payment service's own.
    public boolean removeSupplierPiecePayment(String id, RemoveStrategy removeStrategy) {
        return supplierPiecePaymentService.removeSupplierPiecePayment(id,removeStrategy);
    }

    @Override
    public Map<String, Boolean> removeSupplierPiecePayments(String[] ids) {
        return supplierPiecePaymentService.removeSupplierPiecePayments(ids);
    }

    public NOptional<InvcSupplierPiecePaymentRef> findSupplierPiecePaymentRefByName(String name) {
        return supplierPiecePaymentService.findSupplierPiecePaymentRefByName(name);
    }

    public NOptional<InvcSupplierPiecePaymentRef> findSupplierPiecePaymentRefById(String id) {
        return supplierPiecePaymentService.findSupplierPiecePaymentRefById(id);
    }

    @Override
    public NOptional<InvcSupplierPiecePayment> findSupplierPiecePaymentById(String id) {
        return supplierPiecePaymentService.findSupplierPiecePaymentById(id);
    }

    public NOptional<InvcSupplierPiecePayment> findSupplierPiecePaymentByRef(InvcSupplierPiecePaymentRef ref) {
        return supplierPiecePaymentService.findSupplierPiecePaymentByRef(ref);
    }

    public NOptional<InvcSupplierPiecePayment> findSupplierPiecePaymentByName(String name) {
        return supplierPiecePaymentService.findSupplierPiecePaymentByName(name);
    }

    // Payment queries use the same three result shapes as piece queries, each driven by one
    // InvcSupplierPiecePaymentQuery.
    public List<InvcSupplierPiecePaymentRef> findSupplierPiecePaymentRefsByQuery(final InvcSupplierPiecePaymentQuery query) {
        return supplierPiecePaymentService.findSupplierPiecePaymentRefsByQuery(query);
    }

    @Override
    public List<InvcSupplierPiecePayment> findSupplierPiecePaymentsByQuery(final InvcSupplierPiecePaymentQuery query) {
        return supplierPiecePaymentService.findSupplierPiecePaymentsByQuery(query);
    }

    public AppPaginated<InvcSupplierPiecePayment> findPaginatedSupplierPiecePaymentsByQuery(InvcSupplierPiecePaymentQuery query) {
        return this.supplierPiecePaymentService.findPaginatedSupplierPiecePaymentsByQuery(query);
    }


    // Find-or-create for payments follows the same idOrName convention as the other sections.
    public NCreated<InvcSupplierPiecePayment> findOrCreateSupplierPiecePayment(String idOrName) {
        return supplierPiecePaymentService.findOrCreateSupplierPiecePayment(idOrName);
    }

    // The piece-type section follows the payment pattern and adds count, isEmpty and exists
    // queries, all forwarded to the type service.
    @Override
    public InvcSupplierPieceType addSupplierPieceType(InvcSupplierPieceType value) {
        return supplierPieceTypeService.addSupplierPieceType(value);
    }

    public InvcSupplierPieceType updateSupplierPieceType(InvcSupplierPieceType value) {
        return supplierPieceTypeService.updateSupplierPieceType(value);
    }

    public boolean removeSupplierPieceType(String id, RemoveStrategy removeStrategy) {
        return supplierPieceTypeService.removeSupplierPieceType(id,removeStrategy);
    }

    public Map<String, Boolean> removeSupplierPieceTypes(String[] ids) {
        return supplierPieceTypeService.removeSupplierPieceTypes(ids);
    }

    public NOptional<InvcSupplierPieceTypeRef> findSupplierPieceTypeRefByName(String name) {
        return supplierPieceTypeService.findSupplierPieceTypeRefByName(name);
    }

    public NOptional<InvcSupplierPieceTypeRef> findSupplierPieceTypeRefById(String id) {
        return supplierPieceTypeService.findSupplierPieceTypeRefById(id);
    }

    @Override
    public NOptional<InvcSupplierPieceType> findSupplierPieceTypeById(String id) {
        return supplierPieceTypeService.findSupplierPieceTypeById(id);
    }

    public NOptional<InvcSupplierPieceType> findSupplierPieceTypeByRef(InvcSupplierPieceTypeRef ref) {
        return supplierPieceTypeService.findSupplierPieceTypeByRef(ref);
    }

    @Override
    public NOptional<InvcSupplierPieceType> findSupplierPieceTypeByName(String name) {
        return supplierPieceTypeService.findSupplierPieceTypeByName(name);
    }

    public List<InvcSupplierPieceTypeRef> findSupplierPieceTypeRefsByQuery(final InvcSupplierPieceTypeQuery query) {
        return supplierPieceTypeService.findSupplierPieceTypeRefsByQuery(query);
    }

    public List<InvcSupplierPieceType> findSupplierPieceTypesByQuery(final InvcSupplierPieceTypeQuery query) {
        return supplierPieceTypeService.findSupplierPieceTypesByQuery(query);
    }

    public AppPaginated<InvcSupplierPieceType> findPaginatedSupplierPieceTypesByQuery(InvcSupplierPieceTypeQuery query) {
        return this.supplierPieceTypeService.findPaginatedSupplierPieceTypesByQuery(query);
    }

    // Returns the long count from the service. isEmpty and exists below are separate service
    // calls, so using more than one of them for the same query makes one service call for each.
    public long countSupplierPieceTypesByQuery(final InvcSupplierPieceTypeQuery query) {
        return supplierPieceTypeService.countSupplierPieceTypesByQuery(query);
    }

    @Override
    public boolean isEmptySupplierPieceTypesByQuery(final InvcSupplierPieceTypeQuery query) {
        return supplierPieceTypeService.isEmptySupplierPieceTypesByQuery(query);
    }

    public boolean existsSupplierPieceTypesByQuery(final InvcSupplierPieceTypeQuery query) {
        return supplierPieceTypeService.existsSupplierPieceTypesByQuery(query);
    }

    // Find-or-create for piece types, with the single string forwarded as idOrName.
    public NCreated<InvcSupplierPieceType> findOrCreateSupplierPieceType(String idOrName) {
        return supplierPieceTypeService.findOrCreateSupplierPieceType(idOrName);
    }

    // The piece-config section has the same shape as the piece-type section, including the count,
    // isEmpty and exists queries.
    @Override
    public InvcSupplierPieceConfig addSupplierPieceConfig(InvcSupplierPieceConfig value) {
        return supplierPieceConfigService.addSupplierPieceConfig(value);
    }

    @Override
    public InvcSupplierPieceConfig updateSupplierPieceConfig(InvcSupplierPieceConfig value) {
        return supplierPieceConfigService.updateSupplierPieceConfig(value);
    }

    // Single config removal forwards the strategy. The bulk form below takes only the id array.
    public boolean removeSupplierPieceConfig(String id, RemoveStrategy removeStrategy) {
        return supplierPieceConfigService.removeSupplierPieceConfig(id,removeStrategy);
    }

    public Map<String, Boolean> removeSupplierPieceConfigs(String[] ids) {
        return supplierPieceConfigService.removeSupplierPieceConfigs(ids);
    }

    public NOptional<InvcSupplierPieceConfigRef> findSupplierPieceConfigRefByName(String name) {
        return supplierPieceConfigService.findSupplierPieceConfigRefByName(name);
    }

    public NOptional<InvcSupplierPieceConfigRef> findSupplierPieceConfigRefById(String id) {
        return supplierPieceConfigService.findSupplierPieceConfigRefById(id);
    }

    public NOptional<InvcSupplierPieceConfig> findSupplierPieceConfigById(String id) {
        return supplierPieceConfigService.findSupplierPieceConfigById(id);
    }

    public NOptional<InvcSupplierPieceConfig> findSupplierPieceConfigByRef(InvcSupplierPieceConfigRef ref) {
        return supplierPieceConfigService.findSupplierPieceConfigByRef(ref);
    }

    @Override
    public NOptional<InvcSupplierPieceConfig> findSupplierPieceConfigByName(String name) {
        return supplierPieceConfigService.findSupplierPieceConfigByName(name);
    }

    public List<InvcSupplierPieceConfigRef> findSupplierPieceConfigRefsByQuery(final InvcSupplierPieceConfigQuery query) {
        return supplierPieceConfigService.findSupplierPieceConfigRefsByQuery(query);
    }

    public List<InvcSupplierPieceConfig> findSupplierPieceConfigsByQuery(final InvcSupplierPieceConfigQuery query) {
        return supplierPieceConfigService.findSupplierPieceConfigsByQuery(query);
    }

    public AppPaginated<InvcSupplierPieceConfig> findPaginatedSupplierPieceConfigsByQuery(InvcSupplierPieceConfigQuery query) {
        return this.supplierPieceConfigService.findPaginatedSupplierPieceConfigsByQuery(query);
    }

    // The config count, isEmpty and exists queries each make their own service call with the same
    // query object.
    public long countSupplierPieceConfigsByQuery(final InvcSupplierPieceConfigQuery query) {
        return supplierPieceConfigService.countSupplierPieceConfigsByQuery(query);
    }

    @Override
    public boolean isEmptySupplierPieceConfigsByQuery(final InvcSupplierPieceConfigQuery query) {
        return supplierPieceConfigService.isEmptySupplierPieceConfigsByQuery(query);
    }

    public boolean existsSupplierPieceConfigsByQuery(final InvcSupplierPieceConfigQuery query) {
        return supplierPieceConfigService.existsSupplierPieceConfigsByQuery(query);
    }

    // Find-or-create for configs closes the class and uses the same idOrName convention as the
    // other three entity sections.
    public NCreated<InvcSupplierPieceConfig> findOrCreateSupplierPieceConfig(String idOrName) {
        return supplierPieceConfigService.findOrCreateSupplierPieceConfig(idOrName);
    }

}
