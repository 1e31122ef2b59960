package net.obnevex.protos.customers.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.entity.InvcCustomerUser;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.infra.query.InvcCustomerQueryData;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQueryData;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.infra.ref.InvcCustomerUserRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;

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
@TypeScriptService(value = "Customers")
@TypeScriptAuthorized
@RequestMapping("/customers")
@AppModuleWS(InvcCustomersModule.class)
@Generated
public class InvcCustomersWS extends AppModuleWSBase {

    @Autowired
    private InvcCustomersModule customers;

    public InvcCustomersWS() {
        super("Customers");
    }

    @PostMapping("customer")
    public ResponseEntity<InvcCustomer> addCustomer(@RequestBody InvcCustomer value) {
        return created(() -> customers.addCustomer(value));
    }

    @PutMapping("customer")
    public ResponseEntity<InvcCustomer> updateCustomer(@RequestBody InvcCustomer value) {
        return updated(() -> customers.updateCustomer(value));
    }

    @DeleteMapping("customer/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCustomer(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> customers.removeCustomer(id,removeStrategy));
    }

    @DeleteMapping("customers")
    public ResponseEntity<Map<String, Boolean>> removeCustomers(@RequestBody String[] ids) {
        return removed(() -> customers.removeCustomers(ids));
    }

    @GetMapping("customer-ref/name/{name}")
    public ResponseEntity<InvcCustomerRef> findCustomerRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> customers.findCustomerRefByName(name));
    }

    @GetMapping("customer/id-ref/{id}")
    public ResponseEntity<InvcCustomerRef> findCustomerRefById(@PathVariable("id") String id) {
        return foundOptional(() -> customers.findCustomerRefById(id));
    }

    @GetMapping("customer/id/{id}")
    public ResponseEntity<InvcCustomer> findCustomerById(@PathVariable("id") String id) {
        return foundOptional(() -> customers.findCustomerById(id));
    }

    @GetMapping("customer/name/{name}")
    public ResponseEntity<InvcCustomer> findCustomerByName(@PathVariable("name") String name) {
        return foundOptional(() -> customers.findCustomerByName(name));
    }

    @PostMapping("customer/find-refs")
    public ResponseEntity<List<InvcCustomerRef>> findCustomerRefsByQuery(@RequestBody InvcCustomerQueryData query) {
        return foundList(() -> customers.findCustomerRefsByQuery(validateQuery(query, InvcCustomerQueryData::new, InvcCustomerQuery::new)));
    }

    @PostMapping("customer/find")
    public ResponseEntity<List<InvcCustomer>> findCustomersByQuery(@RequestBody InvcCustomerQueryData query) {
        return foundList(() -> customers.findCustomersByQuery(validateQuery(query, InvcCustomerQueryData::new, InvcCustomerQuery::new)));
    }

    @PostMapping("customer/find/paginated")
    public ResponseEntity<AppPaginated<InvcCustomer>> findPaginatedCustomersByQuery(@RequestBody InvcCustomerQueryData query) {
        return found(() -> customers.findPaginatedCustomersByQuery(validateQuery(query, InvcCustomerQueryData::new, InvcCustomerQuery::new)));
    }

    @PostMapping("customer-user")
    public ResponseEntity<InvcCustomerUser> addCustomerUser(@RequestBody InvcCustomerUser value) {
        return created(() -> customers.addCustomerUser(value));
    }

    @PutMapping("customer-user")
    public ResponseEntity<InvcCustomerUser> updateCustomerUser(@RequestBody InvcCustomerUser value) {
        return updated(() -> customers.updateCustomerUser(value));
    }

    @DeleteMapping("customer-user/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCustomerUser(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> customers.removeCustomerUser(id,removeStrategy));
    }

    @DeleteMapping("customer-users")
    public ResponseEntity<Map<String, Boolean>> removeCustomerUsers(@RequestBody String[] ids) {
        return removed(() -> customers.removeCustomerUsers(ids));
    }

    @GetMapping("customer-user-ref/name/{name}")
    public ResponseEntity<InvcCustomerUserRef> findCustomerUserRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> customers.findCustomerUserRefByName(name));
    }

    @GetMapping("customer-user/id-ref/{id}")
    public ResponseEntity<InvcCustomerUserRef> findCustomerUserRefById(@PathVariable("id") String id) {
        return foundOptional(() -> customers.findCustomerUserRefById(id));
    }

    @GetMapping("customer-user/id/{id}")
    public ResponseEntity<InvcCustomerUser> findCustomerUserById(@PathVariable("id") String id) {
        return foundOptional(() -> customers.findCustomerUserById(id));
    }

    @GetMapping("customer-user/name/{name}")
    public ResponseEntity<InvcCustomerUser> findCustomerUserByName(@PathVariable("name") String name) {
        return foundOptional(() -> customers.findCustomerUserByName(name));
    }

    @PostMapping("customer-user/find-refs")
    public ResponseEntity<List<InvcCustomerUserRef>> findCustomerUserRefsByQuery(@RequestBody InvcCustomerUserQueryData query) {
        return foundList(() -> customers.findCustomerUserRefsByQuery(validateQuery(query, InvcCustomerUserQueryData::new, InvcCustomerUserQuery::new)));
    }

    @PostMapping("customer-user/find")
    public ResponseEntity<List<InvcCustomerUser>> findCustomerUsersByQuery(@RequestBody InvcCustomerUserQueryData query) {
        return foundList(() -> customers.findCustomerUsersByQuery(validateQuery(query, InvcCustomerUserQueryData::new, InvcCustomerUserQuery::new)));
    }

    @PostMapping("customer-user/find/paginated")
    public ResponseEntity<AppPaginated<InvcCustomerUser>> findPaginatedCustomerUsersByQuery(@RequestBody InvcCustomerUserQueryData query) {
        return found(() -> customers.findPaginatedCustomerUsersByQuery(validateQuery(query, InvcCustomerUserQueryData::new, InvcCustomerUserQuery::new)));
    }

    @PostMapping("customer/related/refs")
    public ResponseEntity<List<InvcCustomerRef>> findRelatedCustomerRefs() {
        return foundList(() -> customers.findRelatedCustomerRefs());
    }

    @PostMapping("institution/related/refs")
    public ResponseEntity<List<AppInstitutionRef>> findRelatedInstitutions() {
        return foundList(() -> customers.findRelatedInstitutions());
    }

}
