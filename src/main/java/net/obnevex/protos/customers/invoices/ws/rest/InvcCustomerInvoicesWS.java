package net.obnevex.protos.customers.invoices.ws.rest;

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
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceConfig;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiecePayment;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceConfigQuery;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceConfigQueryData;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPiecePaymentQuery;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPiecePaymentQueryData;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQueryData;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceTypeData;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceTypeQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.NextPieceRefNumberRequest;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.query.InvrProductQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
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
@TypeScriptService("CustomerInvoices")
@TypeScriptAuthorized
@RequestMapping("/customer-invoices")
@AppModuleWS(InvcCustomerInvoicesModule.class)
@Generated
public class InvcCustomerInvoicesWS extends AppModuleWSBase {

    @Autowired
    private InvcCustomerInvoicesModule invoices;

    public InvcCustomerInvoicesWS() {
       super("CustomerInvoices");
    }

        @PostMapping(value = "customer-piece/add")
        public ResponseEntity<InvcCustomerPiece> addCustomerPiece(@RequestBody InvcCustomerPiece invoice) {
            return foundOne(() -> invoices.addCustomerPiece(invoice));
        }

        @PutMapping(value = "customer-piece/update")
        public ResponseEntity<InvcCustomerPiece> updateInvoice(@RequestBody InvcCustomerPiece value) {
            return updated(() -> invoices.updateCustomerPiece(value));
        }

        @DeleteMapping(value = "customer-piece/remove/{id}")
        public ResponseEntity<Boolean> removeCustomerPiece(@PathVariable("id") String id, RemoveStrategy removeStrategy) {
            return removed(() -> invoices.removeCustomerPiece(id,removeStrategy));
        }
        @DeleteMapping(value = "customer-piece/remove")
        public ResponseEntity<Map<String,Boolean>> removeCustomerPiece(@RequestBody String[] ids) {
            return removed(() -> invoices.removeCustomerPieces(ids));
        }

        @PostMapping(value = "customer-piece/find")
        public ResponseEntity<List<InvcCustomerPiece>> findCustomerPiecesByQuery(@RequestBody InvcCustomerPieceQueryData query) {
            return foundList(() -> invoices.findCustomerPiecesByQuery(validateQuery(query,InvcCustomerPieceQueryData::new,InvcCustomerPieceQuery::new)));
        }

        @PostMapping(value = "customer-piece/find/paginated")
        public ResponseEntity<AppPaginated<InvcCustomerPiece>> findPaginatedCustomerPiecesByQuery(@RequestBody InvcCustomerPieceQueryData query) {
            return found(() -> invoices.findPaginatedCustomerPiecesByQuery(validateQuery(query,InvcCustomerPieceQueryData::new,InvcCustomerPieceQuery::new)));
        }

        @PostMapping(value = "customer-piece/validate")
        public ResponseEntity<Boolean> validateInvoice(@RequestBody InvcCustomerPieceRef ref) {
            return foundOne(() -> invoices.validateInvoice(ref));
        }

        @PostMapping(value = "customer-piece/pdf")
        public ResponseEntity<Resource> generateCustomerPiece(@RequestBody(required = false) InvcCustomerPieceRef invoiceRef) {
            return foundResponseEntity(() -> {
                FsResource f = invoices.generateCustomerPiece(invoiceRef);
                Resource resource = new InputStreamResource(new AutoCloseInputStream(f.getInputStream()));
                return ResponseEntity.ok().contentLength(f.getSize())
                    .contentType(MediaType.valueOf(f.getContentType()))
                    .header(HttpHeaders.CONTENT_DISPOSITION, "attachment;filename=\"" + f.getOriginalFilename() + "\"")
                    .body(resource);
            });
        }

        @GetMapping("customer-piece/find/{id}")
        public ResponseEntity<InvcCustomerPiece> findCustomerPieceById(@PathVariable String id) {
            return foundOptional(() -> invoices.findCustomerPieceById(id));
        }

    @PostMapping(value = "customer-piece/next-ref-number")
    public ResponseEntity<RefNumberInfo> nextCustomerPieceRefNumber(@RequestBody NextPieceRefNumberRequest request) {
        return foundOne(() -> invoices.nextCustomerPieceRefNumber(request));
    }
    @PostMapping(value = "customer-piece-type/add")
        public ResponseEntity<InvcCustomerPieceType> addCustomerPieceType(@RequestBody InvcCustomerPieceType tax) {
            return foundOne(() -> invoices.addCustomerPieceType(tax));
        }

        @PostMapping(value = "customer-piece-type/find")
        public ResponseEntity<List<InvcCustomerPieceType>> findCustomerPieceTypesByQuery(@RequestBody InvcCustomerPieceTypeData query) {
            return foundList(() -> invoices.findCustomerPieceTypesByQuery(validateQuery(query,InvcCustomerPieceTypeData::new,InvcCustomerPieceTypeQuery::new)));
        }

        @PostMapping(value = "customer-piece-type/find/paginated")
        public ResponseEntity<AppPaginated<InvcCustomerPieceType>> findPaginatedCustomerPieceTypesByQuery(@RequestBody InvcCustomerPieceTypeData query) {
            return found(() -> invoices.findPaginatedCustomerPieceTypesByQuery(validateQuery(query,InvcCustomerPieceTypeData::new,InvcCustomerPieceTypeQuery::new)));
        }

        @GetMapping("customer-piece-type/name/{name}")
        public ResponseEntity<InvcCustomerPieceType> findCustomerPieceTypeByName(@PathVariable("name") String name) {
            return foundOptional(() -> invoices.findCustomerPieceTypeByName(name));
        }
        @GetMapping("customer-piece-type/id/{id}")
        public ResponseEntity<InvcCustomerPieceType> findCustomerPieceTypeById(@PathVariable("id") String id) {
            return foundOptional(() -> invoices.findCustomerPieceTypeById(id));
        }

        @PostMapping(value = "customer-piece-type/find-refs")
        public ResponseEntity<List<InvcCustomerPieceTypeRef>> findCustomerPieceTypesRefsByQuery(@RequestBody InvcCustomerPieceTypeData query) {
            return foundList(() -> invoices.findCustomerPieceTypeRefsByQuery(validateQuery(query,InvcCustomerPieceTypeData::new,InvcCustomerPieceTypeQuery::new)));
        }

        @PutMapping(value = "customer-piece-type/update")
        public ResponseEntity<InvcCustomerPieceType> updateCustomerPieceType(@RequestBody InvcCustomerPieceType value) {
            return updated(() -> invoices.updateCustomerPieceType(value));
        }
        @DeleteMapping(value = "customer-piece-type/remove/{id}")
    public ResponseEntity<Boolean> removeCustomerPieceType(@PathVariable("id") String id, RemoveStrategy removeStrategy) {
        return removed(() -> invoices.removeCustomerPieceType(id, removeStrategy));
    }

        @DeleteMapping(value = "customer-piece-type/remove")
        public ResponseEntity<Map<String,Boolean>> removeCustomerPieceType(@RequestBody String[] ids) {
            return removed(() -> invoices.removeCustomerPieceTypes(ids));
        }

    @PostMapping(value = "customer-piece-config/add")
        public ResponseEntity<InvcCustomerPieceConfig> addCustomerPieceConfig(@RequestBody InvcCustomerPieceConfig tax) {
            return foundOne(() -> invoices.addCustomerPieceConfig(tax));
        }

        @PostMapping(value = "customer-piece-config/find")
        public ResponseEntity<List<InvcCustomerPieceConfig>> findCustomerPieceConfigsByQuery(@RequestBody InvcCustomerPieceConfigQueryData query) {
            return foundList(() -> invoices.findCustomerPieceConfigsByQuery(validateQuery(query,InvcCustomerPieceConfigQueryData::new,InvcCustomerPieceConfigQuery::new)));
        }

        @PostMapping(value = "customer-piece-config/find/paginated")
        public ResponseEntity<AppPaginated<InvcCustomerPieceConfig>> findPaginatedCustomerPieceConfigsByQuery(@RequestBody InvcCustomerPieceConfigQueryData query) {
            return found(() -> invoices.findPaginatedCustomerPieceConfigsByQuery(validateQuery(query,InvcCustomerPieceConfigQueryData::new,InvcCustomerPieceConfigQuery::new)));
        }

        @GetMapping("customer-piece-config/name/{name}")
        public ResponseEntity<InvcCustomerPieceConfig> findCustomerPieceConfigByName(@PathVariable("name") String name) {
            return foundOptional(() -> invoices.findCustomerPieceConfigByName(name));
        }
        @GetMapping("customer-piece-config/id/{id}")
        public ResponseEntity<InvcCustomerPieceConfig> findCustomerPieceConfigById(@PathVariable("id") String id) {
            return foundOptional(() -> invoices.findCustomerPieceConfigById(id));
        }

        @PostMapping(value = "customer-piece-config/find-refs")
        public ResponseEntity<List<InvcCustomerPieceConfigRef>> findCustomerPieceConfigsRefsByQuery(@RequestBody InvcCustomerPieceConfigQueryData query) {
            return foundList(() -> invoices.findCustomerPieceConfigRefsByQuery(validateQuery(query,InvcCustomerPieceConfigQueryData::new,InvcCustomerPieceConfigQuery::new)));
        }

        @PutMapping(value = "customer-piece-config/update")
        public ResponseEntity<InvcCustomerPieceConfig> updateCustomerPieceConfig(@RequestBody InvcCustomerPieceConfig value) {
            return updated(() -> invoices.updateCustomerPieceConfig(value));
        }
        @DeleteMapping(value = "customer-piece-config/remove/{id}")
    public ResponseEntity<Boolean> removeCustomerPieceConfig(@PathVariable("id") String id, RemoveStrategy removeStrategy) {
        return removed(() -> invoices.removeCustomerPieceConfig(id, removeStrategy));
    }

        @DeleteMapping(value = "customer-piece-config/remove")
        public ResponseEntity<Map<String,Boolean>> removeCustomerPieceConfig(@RequestBody String[] ids) {
            return removed(() -> invoices.removeCustomerPieceConfigs(ids));
        }

    @PostMapping(value = "customer-piece-payment/add")
        public ResponseEntity<InvcCustomerPiecePayment> addCustomerPiecePayment(@RequestBody InvcCustomerPiecePayment payment) {
            return foundOne(() -> invoices.addCustomerPiecePayment(payment));
        }

        @PostMapping(value = "customer-piece-payment/find")
        public ResponseEntity<List<InvcCustomerPiecePayment>> findCustomerPiecePaymentsByQuery(@RequestBody InvcCustomerPiecePaymentQueryData query) {
            return foundList(() -> invoices.findCustomerPiecePaymentsByQuery(validateQuery(query,InvcCustomerPiecePaymentQueryData::new,InvcCustomerPiecePaymentQuery::new)));
        }

        @PostMapping(value = "customer-piece-payment/find/paginated")
        public ResponseEntity<AppPaginated<InvcCustomerPiecePayment>> findPaginatedCustomerPiecePaymentsByQuery(@RequestBody InvcCustomerPiecePaymentQueryData query) {
            return found(() -> invoices.findPaginatedCustomerPiecePaymentsByQuery(validateQuery(query,InvcCustomerPiecePaymentQueryData::new,InvcCustomerPiecePaymentQuery::new)));
        }

        @GetMapping("customer-piece-payment/name/{name}")
        public ResponseEntity<InvcCustomerPiecePayment> findCustomerPiecePaymentByName(@PathVariable("name") String name) {
            return foundOptional(() -> invoices.findCustomerPiecePaymentByName(name));
        }
        @GetMapping("customer-piece-payment/id/{id}")
        public ResponseEntity<InvcCustomerPiecePayment> findCustomerPiecePaymentById(@PathVariable("id") String id) {
            return foundOptional(() -> invoices.findCustomerPiecePaymentById(id));
        }

        @PostMapping(value = "customer-piece-payment/find-refs")
        public ResponseEntity<List<InvcCustomerPiecePaymentRef>> findCustomerPiecePaymentesRefsByQuery(@RequestBody InvcCustomerPiecePaymentQueryData query) {
            return foundList(() -> invoices.findCustomerPiecePaymentRefsByQuery(validateQuery(query,InvcCustomerPiecePaymentQueryData::new,InvcCustomerPiecePaymentQuery::new)));
        }

        @PutMapping(value = "customer-piece-payment/update")
        public ResponseEntity<InvcCustomerPiecePayment> updateCustomerPiecePayment(@RequestBody InvcCustomerPiecePayment value) {
            return updated(() -> invoices.updateCustomerPiecePayment(value));
        }
        @DeleteMapping(value = "customer-piece-payment/remove/{id}")
    public ResponseEntity<Boolean> removeCustomerPiecePayment(@PathVariable("id") String id, RemoveStrategy removeStrategy) {
        return removed(() -> invoices.removeCustomerPiecePayment(id, removeStrategy));
    }

        @DeleteMapping(value = "customer-piece-payment/remove")
        public ResponseEntity<Map<String,Boolean>> removeCustomerPiecePayment(@RequestBody String[] ids) {
            return removed(() -> invoices.removeCustomerPiecePayments(ids));
        }

    @PostMapping(value = "customer-piece/evaluate-taxes")
    public ResponseEntity<InvcTaxSummaryDto> evaluateCustomerInvoiceTaxSummary(@RequestBody InvcPieceDto row) {
        return foundOne(() -> invoices.evaluateCustomerInvoiceTaxSummary(row));
    }

    @PostMapping(value = "customer-piece/institution/enable/{id}/{enable}")
    public ResponseEntity<Boolean> enableInstitutionWithCustomerInvoices(@PathVariable("id") String id, @PathVariable(value = "enable",required = false) Boolean enable) {
        return updated(() -> invoices.enableInstitutionWithCustomerInvoices(AppHomeInstitutionRef.of(id),enable==null || enable));
    }

    @GetMapping(value = "customer-piece/institution/find-refs")
    public ResponseEntity<List<AppHomeInstitutionRef>> findInstitutionRefsWithCustomerInvoices() {
        return foundList(() -> invoices.findInstitutionRefsWithCustomerInvoices());
    }

    @PostMapping(value = "customer-piece/remind")
    public ResponseEntity<Boolean> sendReminder(@RequestBody InvcCustomerPieceRef ref) {
        return foundOne(() -> invoices.sendReminder(ref));
    }

    @PostMapping(value = "product/for-sell")
    public ResponseEntity<List<InvrProduct>> findProductsForSellByQuery(@RequestBody InvrProductQuery query) {
        return foundList(() -> invoices.findProductsForSellByQuery(query));
    }}
