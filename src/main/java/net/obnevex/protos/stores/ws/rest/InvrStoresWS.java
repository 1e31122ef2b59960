package net.obnevex.protos.stores.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.stores.infra.entity.InvrStore;
import net.obnevex.protos.stores.infra.query.InvrStoreQuery;
import net.obnevex.protos.stores.infra.query.InvrStoreQueryData;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;
import net.obnevex.protos.stores.service.api.InvrStoresModule;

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
@TypeScriptService("Stores")
@TypeScriptAuthorized
@RequestMapping("/stores")
@AppModuleWS(InvrStoresModule.class)
@Generated
public class InvrStoresWS extends AppModuleWSBase {

    @Autowired
    private InvrStoresModule stores;

    public InvrStoresWS() {
        super("Stores");
    }


    @PostMapping("store")
    public ResponseEntity<InvrStore> addStore
    (
        @RequestBody InvrStore value
    ) {
        return created(() -> stores.addStore(value));
    }
    @PutMapping("store")
    public ResponseEntity<InvrStore> updateStore
    (
        @RequestBody InvrStore value
    ) {
        return updated(() -> stores.updateStore(value));
    }
    @DeleteMapping("store/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeStore
    (
         @PathVariable("id") String id,
         @PathVariable("removeStrategy") RemoveStrategy removeStrategy
    ) {
        return removed(() -> stores.removeStore(id,removeStrategy));
    }
    @DeleteMapping("stores")
    public ResponseEntity<Map<String, Boolean>> removeStores
    (
        @RequestBody String[] ids
    ) {
        return removed(() -> stores.removeStores(ids));
    }
    @GetMapping("store-ref/name/{name}")
    public ResponseEntity<InvrStoreRef> findStoreRefByName
    (
         @PathVariable("name") String name
    ) {
        return foundOptional(() -> stores.findStoreRefByName(name));
    }
    @GetMapping("store/id-ref/{id}")
    public ResponseEntity<InvrStoreRef> findStoreRefById
    (
         @PathVariable("id") String id
    ) {
        return foundOptional(() -> stores.findStoreRefById(id));
    }
    @GetMapping("store/id/{id}")
    public ResponseEntity<InvrStore> findStoreById
    (
         @PathVariable("id") String id
    ) {
        return foundOptional(() -> stores.findStoreById(id));
    }
    @GetMapping("store/name/{name}")
    public ResponseEntity<InvrStore> findStoreByName
    (
         @PathVariable("name") String name
    ) {
        return foundOptional(() -> stores.findStoreByName(name));
    }
    @PostMapping("store/find-refs")
    public ResponseEntity<List<InvrStoreRef>> findStoreRefsByQuery
    (
        @RequestBody InvrStoreQueryData query
    ) {
        return foundList(() -> stores.findStoreRefsByQuery(validateQuery(query, InvrStoreQueryData::new, InvrStoreQuery::new)));
    }
    @PostMapping("store/find")
    public ResponseEntity<List<InvrStore>> findStoresByQuery
    (
        @RequestBody InvrStoreQueryData query
    ) {
        return foundList(() -> stores.findStoresByQuery(validateQuery(query, InvrStoreQueryData::new, InvrStoreQuery::new)));
    }
    @PostMapping("store/find/paginated")
    public ResponseEntity<AppPaginated<InvrStore>> findPaginatedStoresByQuery
    (
        @RequestBody InvrStoreQueryData query
    ) {
        return found(() -> stores.findPaginatedStoresByQuery(validateQuery(query, InvrStoreQueryData::new, InvrStoreQuery::new)));
    }
    @PostMapping("store/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<InvrStore>> findOrCreateStore
    (
         @PathVariable("path") String path
    ) {
        return createdDto(() -> stores.findOrCreateStore(path));
    }


}
