package net.obnevex.protos.invoices.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentMethod;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentStatus;
import net.obnevex.protos.invoices.infra.entity.InvcPieceStatus;
import net.obnevex.protos.invoices.infra.query.InvcPaymentMethodQuery;
import net.obnevex.protos.invoices.infra.query.InvcPaymentMethodQueryData;
import net.obnevex.protos.invoices.infra.query.InvcPaymentStatusQuery;
import net.obnevex.protos.invoices.infra.query.InvcPaymentStatusQueryData;
import net.obnevex.protos.invoices.infra.query.InvcPieceStatusQuery;
import net.obnevex.protos.invoices.infra.query.InvcPieceStatusQueryData;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;

import org.springframework.beans.factory.annotation.Autowired;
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
@Generated
@TypeScriptService("Invoices")
@TypeScriptAuthorized
@RequestMapping("/invoices")
@AppModuleWS(InvcInvoicesModule.class)
public class InvcInvoicesWS extends AppModuleWSBase {

    @Autowired
    private InvcInvoicesModule invoices;


    public InvcInvoicesWS() {
        super("Invoices");
    }

    

    @PostMapping("piece-status/add")
    public ResponseEntity<InvcPieceStatus> addPieceStatus(@RequestBody InvcPieceStatus tax) {
        return foundOne(() -> invoices.addPieceStatus(tax));
    }

    @PostMapping("piece-status/find")
    public ResponseEntity<List<InvcPieceStatus>> findPieceStatusesByQuery(@RequestBody InvcPieceStatusQueryData query) {
        return foundList(() -> invoices.findPieceStatusesByQuery(validateQuery(query,InvcPieceStatusQueryData::new,InvcPieceStatusQuery::new)));
    }

    @PostMapping("piece-status/find/paginated")
    public ResponseEntity<AppPaginated<InvcPieceStatus>> findPaginatedPieceStatusesByQuery(@RequestBody InvcPieceStatusQueryData query) {
        return found(() -> invoices.findPaginatedPieceStatusesByQuery(validateQuery(query,InvcPieceStatusQueryData::new,InvcPieceStatusQuery::new)));
    }

    @GetMapping("piece-status/name/{name}")
    public ResponseEntity<InvcPieceStatus> findPieceStatusByName(@PathVariable("name") String name) {
        return foundOptional(() -> invoices.findPieceStatusByName(name));
    }
    @GetMapping("piece-status/id/{id}")
    public ResponseEntity<InvcPieceStatus> findPieceStatusById(@PathVariable("id") String id) {
        return foundOptional(() -> invoices.findPieceStatusById(id));
    }

    @PostMapping("piece-status/find-refs")
    public ResponseEntity<List<InvcPieceStatusRef>> findPieceStatusesRefsByQuery(@RequestBody InvcPieceStatusQueryData query) {
        return foundList(() -> invoices.findPieceStatusRefsByQuery(validateQuery(query,InvcPieceStatusQueryData::new,InvcPieceStatusQuery::new)));
    }

    @PutMapping("piece-status/update")
    public ResponseEntity<InvcPieceStatus> updatePieceStatus(@RequestBody InvcPieceStatus value) {
        return updated(() -> invoices.updatePieceStatus(value));
    }

    @DeleteMapping("piece-status/remove/{id}")
    public ResponseEntity<Boolean> removePieceStatus(@PathVariable("id") String id, RemoveStrategy removeStrategy) {
        return removed(() -> invoices.removePieceStatus(id, removeStrategy));
    }

    @DeleteMapping("piece-status/remove")
    public ResponseEntity<Map<String, Boolean>> removePieceStatus(@RequestBody String[] ids) {
        return removed(() -> invoices.removePieceStatuses(ids));
    }

    @PostMapping("payment-status/add")
    public ResponseEntity<InvcPaymentStatus> addPaymentStatus(@RequestBody InvcPaymentStatus payment) {
        return foundOne(() -> invoices.addPaymentStatus(payment));
    }

    @PostMapping("payment-status/find")
    public ResponseEntity<List<InvcPaymentStatus>> findPaymentStatusByQuery(@RequestBody InvcPaymentStatusQueryData query) {
        return foundList(() -> invoices.findPaymentStatusByQuery(validateQuery(query,InvcPaymentStatusQueryData::new,InvcPaymentStatusQuery::new)));
    }

    @PostMapping("payment-status/find/paginated")
    public ResponseEntity<AppPaginated<InvcPaymentStatus>> findPaginatedPaymentStatusByQuery(@RequestBody InvcPaymentStatusQueryData query) {
        return found(() -> invoices.findPaginatedPaymentStatusByQuery(validateQuery(query, InvcPaymentStatusQueryData::new, InvcPaymentStatusQuery::new)));
    }

    @GetMapping("payment-status/name/{name}")
    public ResponseEntity<InvcPaymentStatus> findPaymentStatusByName(@PathVariable("name") String name) {
        return foundOptional(() -> invoices.findPaymentStatusByName(name));
    }

    @GetMapping("payment-status/id/{id}")
    public ResponseEntity<InvcPaymentStatus> findPaymentStatusById(@PathVariable("id") String id) {
        return foundOptional(() -> invoices.findPaymentStatusById(id));
    }

    @PostMapping("payment-status/find-refs")
    public ResponseEntity<List<InvcPaymentStatusRef>> findPaymentStatusesRefsByQuery(@RequestBody InvcPaymentStatusQueryData query) {
        return foundList(() -> invoices.findPaymentStatusRefsByQuery(validateQuery(query,InvcPaymentStatusQueryData::new,InvcPaymentStatusQuery::new)));
    }

    @PutMapping("payment-status/update")
    public ResponseEntity<InvcPaymentStatus> updatePaymentStatus(@RequestBody InvcPaymentStatus value) {
        return updated(() -> invoices.updatePaymentStatus(value));
    }

    @DeleteMapping("payment-status/remove/{id}")
    public ResponseEntity<Boolean> removePaymentStatus(@PathVariable("id") String id, RemoveStrategy removeStrategy) {
        return removed(() -> invoices.removePaymentStatus(id, removeStrategy));
    }

    @DeleteMapping("payment-status/remove")
    public ResponseEntity<Map<String, Boolean>> removePaymentStatus(@RequestBody String[] ids) {
        return removed(() -> invoices.removePaymentStatuses(ids));
    }

    @PostMapping("payment-method/add")
    public ResponseEntity<InvcPaymentMethod> addPaymentMethod(@RequestBody InvcPaymentMethod methode) {
        return foundOne(() -> invoices.addPaymentMethod(methode));
    }

    @PostMapping("payment-method/find")
    public ResponseEntity<List<InvcPaymentMethod>> findPaymentMethodsByQuery(@RequestBody InvcPaymentMethodQueryData query) {
        return foundList(() -> invoices.findPaymentMethodsByQuery(validateQuery(query,InvcPaymentMethodQueryData::new,InvcPaymentMethodQuery::new)));
    }

    @PostMapping("payment-method/find/paginated")
    public ResponseEntity<AppPaginated<InvcPaymentMethod>> findPaginatedPaymentMethodsByQuery(@RequestBody InvcPaymentMethodQueryData query) {
        return found(() -> invoices.findPaginatedPaymentMethodsByQuery(validateQuery(query, InvcPaymentMethodQueryData::new, InvcPaymentMethodQuery::new)));
    }

    @GetMapping("payment-method/name/{name}")
    public ResponseEntity<InvcPaymentMethod> findPaymentMethodByName(@PathVariable("name") String name) {
        return foundOptional(() -> invoices.findPaymentMethodByName(name));
    }

    @GetMapping("payment-method/id/{id}")
    public ResponseEntity<InvcPaymentMethod> findPaymentMethodById(@PathVariable("id") String id) {
        return foundOptional(() -> invoices.findPaymentMethodById(id));
    }

    @PostMapping("payment-method/find-refs")
    public ResponseEntity<List<InvcPaymentMethodRef>> findPaymentMethodsRefsByQuery(@RequestBody InvcPaymentMethodQueryData query) {
        return foundList(() -> invoices.findPaymentMethodRefsByQuery(validateQuery(query,InvcPaymentMethodQueryData::new,InvcPaymentMethodQuery::new)));
    }

    @PutMapping("payment-method/update")
    public ResponseEntity<InvcPaymentMethod> updatePaymentMethod(@RequestBody InvcPaymentMethod value) {
        return updated(() -> invoices.updatePaymentMethod(value));
    }

    @DeleteMapping("payment-method/remove/{id}")
    public ResponseEntity<Boolean> removePaymentMethod(@PathVariable("id") String id, RemoveStrategy removeStrategy) {
        return removed(() -> invoices.removePaymentMethod(id, removeStrategy));
    }

    @DeleteMapping("payment-method/remove")
    public ResponseEntity<Map<String, Boolean>> removePaymentMethods(@RequestBody String[] ids) {
        return removed(() -> invoices.removePaymentMethods(ids));
    }


}
