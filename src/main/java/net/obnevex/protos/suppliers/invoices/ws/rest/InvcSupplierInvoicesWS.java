package net.obnevex.protos.suppliers.invoices.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.infra.util.AutoCloseInputStream;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcPieceDto;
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
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceConfigQueryData;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPiecePaymentQuery;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPiecePaymentQueryData;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQuery;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQueryData;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceTypeData;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceTypeQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("SupplierInvoices")
@TypeScriptAuthorized
@RequestMapping("/supplier-invoices")
@AppModuleWS(InvcSupplierInvoicesModule.class)
@Generated
public class InvcSupplierInvoicesWS extends AppModuleWSBase {

    @Autowired
    private InvcSupplierInvoicesModule invoices;

    public InvcSupplierInvoicesWS() {
        super("SupplierInvoices");
    }

    @PostMapping("supplier-piece/next-ref-number")
    public ResponseEntity<RefNumberInfo> nextSupplierPieceRefNumber(@RequestBody NextPieceRefNumberRequest request){
        return foundOne(()->invoices.nextSupplierPieceRefNumber(request));
    }

    @PostMapping("supplier-piece/add")
    public ResponseEntity<InvcSupplierPiece> addSupplierPiece(@RequestBody InvcSupplierPiece invoice) {
        return foundOne(() -> invoices.addSupplierPiece(invoice));
    }

    @PutMapping("supplier-piece/update")
    public ResponseEntity<InvcSupplierPiece> updateInvoice(
            @RequestBody InvcSupplierPiece value
    ) {
        return updated(() -> invoices.updateSupplierPiece(value));
    }

    @DeleteMapping("supplier-piece/remove/{id}")
    public ResponseEntity<Boolean> removeSupplierPiece(
            @PathVariable("id") String id,
            RemoveStrategy removeStrategy
    ) {
        return removed(() -> invoices.removeSupplierPiece(id, removeStrategy));
    }

    @DeleteMapping("supplier-piece/remove")
    public ResponseEntity<Map<String, Boolean>> removeSupplierPiece(
            @RequestBody String[] ids
    ) {
        return removed(() -> invoices.removeSupplierPieces(ids));
    }

    @PostMapping("supplier-piece/find")
    public ResponseEntity<List<InvcSupplierPiece>> findSupplierPiecesByQuery(
            @RequestBody InvcSupplierPieceQueryData query
    ) {
        return foundList(() -> invoices.findSupplierPiecesByQuery(validateQuery(query, InvcSupplierPieceQueryData::new, InvcSupplierPieceQuery::new)));
    }

    @PostMapping("supplier-piece/find/paginated")
    public ResponseEntity<AppPaginated<InvcSupplierPiece>> findPaginatedSupplierPiecesByQuery(
            @RequestBody InvcSupplierPieceQueryData query
    ) {
        return found(() -> invoices.findPaginatedSupplierPiecesByQuery(validateQuery(query, InvcSupplierPieceQueryData::new, InvcSupplierPieceQuery::new)));
    }

    @PostMapping("supplier-piece/pdf")
    public ResponseEntity<Resource> generateSupplierPiece(
            @RequestBody(required = false) InvcSupplierPieceRef invoiceRef
    ) {
        return foundResponseEntity(() -> {
            FsResource f = invoices.generateSupplierPiece(invoiceRef);
            InputStreamResource resource = new InputStreamResource(new AutoCloseInputStream(f.getInputStream()));
            return ResponseEntity.ok()
                    .contentLength(f.getSize())
                    .contentType(MediaType.valueOf(f.getContentType()))
                    .header("Content-Disposition", "attachment;filename=\"" + f.getOriginalFilename() + "\"")
                    .body(resource);
        });
    }

    @GetMapping("supplier-piece/find/{id}")
    public ResponseEntity<InvcSupplierPiece> findSupplierPieceById(
            @PathVariable String id
    ) {
        return foundOptional(() -> invoices.findSupplierPieceById(id));
    }

    @PostMapping("supplier-piece-type/add")
    public ResponseEntity<InvcSupplierPieceType> addSupplierPieceType(
            @RequestBody InvcSupplierPieceType tax
    ) {
        return foundOne(() -> invoices.addSupplierPieceType(tax));
    }

    @PostMapping("supplier-piece-type/find")
    public ResponseEntity<List<InvcSupplierPieceType>> findSupplierPieceTypesByQuery(@RequestBody InvcSupplierPieceTypeData query) {
        return foundList(() -> invoices.findSupplierPieceTypesByQuery(validateQuery(query, InvcSupplierPieceTypeData::new, InvcSupplierPieceTypeQuery::new)));
    }

    @PostMapping("supplier-piece-type/find/paginated")
    public ResponseEntity<AppPaginated<InvcSupplierPieceType>> findPaginatedSupplierPieceTypesByQuery(@RequestBody InvcSupplierPieceTypeData query) {
        return found(() -> invoices.findPaginatedSupplierPieceTypesByQuery(validateQuery(query, InvcSupplierPieceTypeData::new, InvcSupplierPieceTypeQuery::new)));
    }
    @GetMapping("supplier-piece-type/name/{name}")
    public ResponseEntity<InvcSupplierPieceType> findSupplierPieceTypeByName(
            @PathVariable("name") String name
    ) {
        return foundOptional(() -> invoices.findSupplierPieceTypeByName(name));
    }

    @GetMapping("supplier-piece-type/id/{id}")
    public ResponseEntity<InvcSupplierPieceType> findSupplierPieceTypeById(
            @PathVariable("id") String id
    ) {
        return foundOptional(() -> invoices.findSupplierPieceTypeById(id));
    }

    @PostMapping("supplier-piece-type/find-refs")
    public ResponseEntity<List<InvcSupplierPieceTypeRef>> findSupplierPieceTypesRefsByQuery(
            @RequestBody InvcSupplierPieceTypeData query) {
        return foundList(() -> invoices.findSupplierPieceTypeRefsByQuery(validateQuery(query, InvcSupplierPieceTypeData::new, InvcSupplierPieceTypeQuery::new)));
    }

    @PutMapping("supplier-piece-type/update")
    public ResponseEntity<InvcSupplierPieceType> updateSupplierPieceType(
            @RequestBody InvcSupplierPieceType value
    ) {
        return updated(() -> invoices.updateSupplierPieceType(value));
    }

    @DeleteMapping("supplier-piece-type/remove/{id}")
    public ResponseEntity<Boolean> removeSupplierPieceType(
            @PathVariable("id") String id, RemoveStrategy removeStrategy) {
        return removed(() -> invoices.removeSupplierPieceType(id, removeStrategy));
    }

    @DeleteMapping("supplier-piece-type/remove")
    public ResponseEntity<Map<String, Boolean>> removeSupplierPieceType(
            @RequestBody String[] ids
    ) {
        return removed(() -> invoices.removeSupplierPieceTypes(ids));
    }

    @PostMapping("supplier-piece-config/add")
    public ResponseEntity<InvcSupplierPieceConfig> addSupplierPieceConfig(
            @RequestBody InvcSupplierPieceConfig tax
    ) {
        return foundOne(() -> invoices.addSupplierPieceConfig(tax));
    }

    @PostMapping("supplier-piece-config/find")
    public ResponseEntity<List<InvcSupplierPieceConfig>> findSupplierPieceConfigsByQuery(@RequestBody InvcSupplierPieceConfigQueryData query) {
        return foundList(() -> invoices.findSupplierPieceConfigsByQuery(validateQuery(query, InvcSupplierPieceConfigQueryData::new, InvcSupplierPieceConfigQuery::new)));
    }

    @PostMapping("supplier-piece-config/find/paginated")
    public ResponseEntity<AppPaginated<InvcSupplierPieceConfig>> findPaginatedSupplierPieceConfigsByQuery(@RequestBody InvcSupplierPieceConfigQueryData query) {
        return found(() -> invoices.findPaginatedSupplierPieceConfigsByQuery(validateQuery(query, InvcSupplierPieceConfigQueryData::new, InvcSupplierPieceConfigQuery::new)));
    }
    @GetMapping("supplier-piece-config/name/{name}")
    public ResponseEntity<InvcSupplierPieceConfig> findSupplierPieceConfigByName(
            @PathVariable("name") String name
    ) {
        return foundOptional(() -> invoices.findSupplierPieceConfigByName(name));
    }

    @GetMapping("supplier-piece-config/id/{id}")
    public ResponseEntity<InvcSupplierPieceConfig> findSupplierPieceConfigById(
            @PathVariable("id") String id
    ) {
        return foundOptional(() -> invoices.findSupplierPieceConfigById(id));
    }

    @PostMapping("supplier-piece-config/find-refs")
    public ResponseEntity<List<InvcSupplierPieceConfigRef>> findSupplierPieceConfigsRefsByQuery(
            @RequestBody InvcSupplierPieceConfigQueryData query) {
        return foundList(() -> invoices.findSupplierPieceConfigRefsByQuery(validateQuery(query, InvcSupplierPieceConfigQueryData::new, InvcSupplierPieceConfigQuery::new)));
    }

    @PutMapping("supplier-piece-config/update")
    public ResponseEntity<InvcSupplierPieceConfig> updateSupplierPieceConfig(
            @RequestBody InvcSupplierPieceConfig value
    ) {
        return updated(() -> invoices.updateSupplierPieceConfig(value));
    }

    @DeleteMapping("supplier-piece-config/remove/{id}")
    public ResponseEntity<Boolean> removeSupplierPieceConfig(
            @PathVariable("id") String id, RemoveStrategy removeStrategy) {
        return removed(() -> invoices.removeSupplierPieceConfig(id, removeStrategy));
    }

    @DeleteMapping("supplier-piece-config/remove")
    public ResponseEntity<Map<String, Boolean>> removeSupplierPieceConfig(
            @RequestBody String[] ids
    ) {
        return removed(() -> invoices.removeSupplierPieceConfigs(ids));
    }

    @PostMapping("supplier-piece-payment/add")
    public ResponseEntity<InvcSupplierPiecePayment> addSupplierPiecePayment(
            @RequestBody InvcSupplierPiecePayment payment
    ) {
        return foundOne(() -> invoices.addSupplierPiecePayment(payment));
    }

    @PostMapping("supplier-piece-payment/find")
    public ResponseEntity<List<InvcSupplierPiecePayment>> findSupplierPiecePaymentsByQuery(
            @RequestBody InvcSupplierPiecePaymentQueryData query) {
        return foundList(() -> invoices.findSupplierPiecePaymentsByQuery(validateQuery(query, InvcSupplierPiecePaymentQueryData::new, InvcSupplierPiecePaymentQuery::new)));
    }

    @PostMapping("supplier-piece-payment/find/paginated")
    public ResponseEntity<AppPaginated<InvcSupplierPiecePayment>> findPaginatedSupplierPiecePaymentsByQuery(
            @RequestBody InvcSupplierPiecePaymentQueryData query) {
        return found(() -> invoices.findPaginatedSupplierPiecePaymentsByQuery(validateQuery(query, InvcSupplierPiecePaymentQueryData::new, InvcSupplierPiecePaymentQuery::new)));
    }
    @GetMapping("supplier-piece-payment/name/{name}")
    public ResponseEntity<InvcSupplierPiecePayment> findSupplierPiecePaymentByName(
            @PathVariable("name") String name
    ) {
        return foundOptional(() -> invoices.findSupplierPiecePaymentByName(name));
    }

    @GetMapping("supplier-piece-payment/id/{id}")
    public ResponseEntity<InvcSupplierPiecePayment> findSupplierPiecePaymentById(
            @PathVariable("id") String id
    ) {
        return foundOptional(() -> invoices.findSupplierPiecePaymentById(id));
    }

    @PostMapping("supplier-piece-payment/find-refs")
    public ResponseEntity<List<InvcSupplierPiecePaymentRef>> findSupplierPiecePaymentesRefsByQuery(
            @RequestBody InvcSupplierPiecePaymentQueryData query) {
        return foundList(() -> invoices.findSupplierPiecePaymentRefsByQuery(validateQuery(query, InvcSupplierPiecePaymentQueryData::new, InvcSupplierPiecePaymentQuery::new)));
    }

    @PutMapping("supplier-piece-payment/update")
    public ResponseEntity<InvcSupplierPiecePayment> updateSupplierPiecePayment(
            @RequestBody InvcSupplierPiecePayment value
    ) {
        return updated(() -> invoices.updateSupplierPiecePayment(value));
    }

    @DeleteMapping("supplier-piece-payment/remove/{id}")
    public ResponseEntity<Boolean> removeSupplierPiecePayment(
            @PathVariable("id") String id, RemoveStrategy removeStrategy) {
        return removed(() -> invoices.removeSupplierPiecePayment(id, removeStrategy));
    }

    @DeleteMapping("supplier-piece-payment/remove")
    public ResponseEntity<Map<String, Boolean>> removeSupplierPiecePayment(
            @RequestBody String[] ids
    ) {
        return removed(() -> invoices.removeSupplierPiecePayments(ids));
    }


    @PostMapping("supplier-piece/evaluate-taxes")
    public ResponseEntity<InvcTaxSummaryDto> evaluateSupplierInvoiceTaxSummary(
            @RequestBody InvcPieceDto row
    ) {
        return foundOne(() -> invoices.evaluateSupplierInvoiceTaxSummary(row));
    }

    @PostMapping("supplier-piece/institution/enable/{id}/{enable}")
    public ResponseEntity<Boolean> enableInstitutionWithSupplierInvoices(
            @PathVariable("id") String id,
            @PathVariable(value = "enable", required = false) Boolean enable
    ) {
        return updated(() -> invoices.enableInstitutionWithSupplierInvoices(AppHomeInstitutionRef.of(id), enable == null || enable));
    }

    @GetMapping("supplier-piece/institution/find-refs")
    public ResponseEntity<List<AppHomeInstitutionRef>> findInstitutionRefsWithSupplierInvoices() {
        return foundList(() -> invoices.findInstitutionRefsWithSupplierInvoices());
    }

    @PostMapping("supplier-piece/products/find-refs")
    public ResponseEntity<List<InvrProductRef>> findProductsBySupplier(
            @RequestBody InvcSupplierRef supplier
    ) {
        return foundList(() -> invoices.findProductsBySupplier(supplier));
    }

    @PostMapping("supplier-piece/row/product/add")
    public ResponseEntity<InvrProduct> saveProductFromRow(
            @RequestBody InvcPieceRow row
    ) {
        return found(() -> invoices.saveProductFromRow(row));
    }

}
