package net.obnevex.protos.nuts.enterprise.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsIdAccess;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsShortIdEntity;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsDescriptorEntityQuery;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsDescriptorEntityQueryData;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsIdAccessQuery;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsIdAccessQueryData;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsShortIdEntityQuery;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsShortIdEntityQueryData;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsIdAccessRef;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsShortIdEntityRef;
import net.obnevex.protos.nuts.enterprise.service.api.NutsEnterpriseModule;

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
@TypeScriptService("NutsEnterprise")
@TypeScriptAuthorized
@RequestMapping("/nuts-enterprise")
@AppModuleWS(NutsEnterpriseModule.class)
@Generated
public class NutsEnterpriseWS extends AppModuleWSBase {

    public NutsEnterpriseWS() {
        super("NutsEnterprise");
    }

    @Autowired
    private NutsEnterpriseModule nutsEnterprise;


    @PostMapping("nuts-short-id-entity")
    public ResponseEntity<NutsShortIdEntity> addNutsShortIdEntity(@RequestBody NutsShortIdEntity value) {
        return created(() -> nutsEnterprise.addNutsShortIdEntity(value));
    }

    @PutMapping("nuts-short-id-entity")
    public ResponseEntity<NutsShortIdEntity> updateNutsShortIdEntity(@RequestBody NutsShortIdEntity value) {
        return updated(() -> nutsEnterprise.updateNutsShortIdEntity(value));
    }

    @DeleteMapping("nuts-short-id-entity/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeNutsShortIdEntity(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> nutsEnterprise.removeNutsShortIdEntity(id, removeStrategy));
    }

    @DeleteMapping("nuts-short-id-entities")
    public ResponseEntity<Map<String, Boolean>> removeNutsShortIdEntities(@RequestBody String[] ids) {
        return removed(() -> nutsEnterprise.removeNutsShortIdEntities(ids));
    }

    @GetMapping("nuts-short-id-entity-ref/name/{name}")
    public ResponseEntity<NutsShortIdEntityRef> findNutsShortIdEntityRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> nutsEnterprise.findNutsShortIdEntityRefByName(name));
    }

    @GetMapping("nuts-short-id-entity/id-ref/{id}")
    public ResponseEntity<NutsShortIdEntityRef> findNutsShortIdEntityRefById(@PathVariable("id") String id) {
        return foundOptional(() -> nutsEnterprise.findNutsShortIdEntityRefById(id));
    }

    @GetMapping("nuts-short-id-entity/id/{id}")
    public ResponseEntity<NutsShortIdEntity> findNutsShortIdEntityById(@PathVariable("id") String id) {
        return foundOptional(() -> nutsEnterprise.findNutsShortIdEntityById(id));
    }

    @GetMapping("nuts-short-id-entity/name/{name}")
    public ResponseEntity<NutsShortIdEntity> findNutsShortIdEntityByName(@PathVariable("name") String name) {
        return foundOptional(() -> nutsEnterprise.findNutsShortIdEntityByName(name));
    }

    @PostMapping("nuts-short-id-entity/find-refs")
    public ResponseEntity<List<NutsShortIdEntityRef>> findNutsShortIdEntityRefsByQuery(@RequestBody NutsShortIdEntityQueryData query) {
        return foundList(() -> nutsEnterprise.findNutsShortIdEntityRefsByQuery(validateQuery(query, NutsShortIdEntityQueryData::new, NutsShortIdEntityQuery::new)));
    }

    @PostMapping("nuts-short-id-entity/find")
    public ResponseEntity<List<NutsShortIdEntity>> findNutsShortIdEntitiesByQuery(@RequestBody NutsShortIdEntityQueryData query) {
        return foundList(() -> nutsEnterprise.findNutsShortIdEntitiesByQuery(validateQuery(query, NutsShortIdEntityQueryData::new, NutsShortIdEntityQuery::new)));
    }

    @PostMapping("nuts-descriptor-entity")
    public ResponseEntity<NutsDescriptorEntity> addNutsDescriptorEntity(@RequestBody NutsDescriptorEntity value) {
        return created(() -> nutsEnterprise.addNutsDescriptorEntity(value));
    }

    @PutMapping("nuts-descriptor-entity")
    public ResponseEntity<NutsDescriptorEntity> updateNutsDescriptorEntity(@RequestBody NutsDescriptorEntity value) {
        return updated(() -> nutsEnterprise.updateNutsDescriptorEntity(value));
    }

    @DeleteMapping("nuts-descriptor-entity/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeNutsDescriptorEntity(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> nutsEnterprise.removeNutsDescriptorEntity(id, removeStrategy));
    }

    @DeleteMapping("nuts-descriptor-entities")
    public ResponseEntity<Map<String, Boolean>> removeNutsDescriptorEntities(@RequestBody String[] ids) {
        return removed(() -> nutsEnterprise.removeNutsDescriptorEntities(ids));
    }

    @GetMapping("nuts-descriptor-entity-ref/name/{name}")
    public ResponseEntity<NutsDescriptorEntityRef> findNutsDescriptorEntityRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> nutsEnterprise.findNutsDescriptorEntityRefByName(name));
    }

    @GetMapping("nuts-descriptor-entity/id-ref/{id}")
    public ResponseEntity<NutsDescriptorEntityRef> findNutsDescriptorEntityRefById(@PathVariable("id") String id) {
        return foundOptional(() -> nutsEnterprise.findNutsDescriptorEntityRefById(id));
    }

    @GetMapping("nuts-descriptor-entity/id/{id}")
    public ResponseEntity<NutsDescriptorEntity> findNutsDescriptorEntityById(@PathVariable("id") String id) {
        return foundOptional(() -> nutsEnterprise.findNutsDescriptorEntityById(id));
    }

    @GetMapping("nuts-descriptor-entity/name/{name}")
    public ResponseEntity<NutsDescriptorEntity> findNutsDescriptorEntityByName(@PathVariable("name") String name) {
        return foundOptional(() -> nutsEnterprise.findNutsDescriptorEntityByName(name));
    }

    @PostMapping("nuts-descriptor-entity/find-refs")
    public ResponseEntity<List<NutsDescriptorEntityRef>> findNutsDescriptorEntityRefsByQuery(@RequestBody NutsDescriptorEntityQueryData query) {
        return foundList(() -> nutsEnterprise.findNutsDescriptorEntityRefsByQuery(validateQuery(query, NutsDescriptorEntityQueryData::new, NutsDescriptorEntityQuery::new)));
    }

    @PostMapping("nuts-descriptor-entity/find")
    public ResponseEntity<List<NutsDescriptorEntity>> findNutsDescriptorEntitiesByQuery(@RequestBody NutsDescriptorEntityQueryData query) {
        return foundList(() -> nutsEnterprise.findNutsDescriptorEntitiesByQuery(validateQuery(query, NutsDescriptorEntityQueryData::new, NutsDescriptorEntityQuery::new)));
    }

    @PostMapping("nuts-id-access")
    public ResponseEntity<NutsIdAccess> addNutsIdAccess(@RequestBody NutsIdAccess value) {
        return created(() -> nutsEnterprise.addNutsIdAccess(value));
    }

    @PutMapping("nuts-id-access")
    public ResponseEntity<NutsIdAccess> updateNutsIdAccess(@RequestBody NutsIdAccess value) {
        return updated(() -> nutsEnterprise.updateNutsIdAccess(value));
    }

    @DeleteMapping("nuts-id-access/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeNutsIdAccess(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> nutsEnterprise.removeNutsIdAccess(id, removeStrategy));
    }

    @DeleteMapping("nuts-id-accesses")
    public ResponseEntity<Map<String, Boolean>> removeNutsIdAccesses(@RequestBody String[] ids) {
        return removed(() -> nutsEnterprise.removeNutsIdAccesses(ids));
    }

    @GetMapping("nuts-id-access-ref/name/{name}")
    public ResponseEntity<NutsIdAccessRef> findNutsIdAccessRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> nutsEnterprise.findNutsIdAccessRefByName(name));
    }

    @GetMapping("nuts-id-access/id-ref/{id}")
    public ResponseEntity<NutsIdAccessRef> findNutsIdAccessRefById(@PathVariable("id") String id) {
        return foundOptional(() -> nutsEnterprise.findNutsIdAccessRefById(id));
    }

    @GetMapping("nuts-id-access/id/{id}")
    public ResponseEntity<NutsIdAccess> findNutsIdAccessById(@PathVariable("id") String id) {
        return foundOptional(() -> nutsEnterprise.findNutsIdAccessById(id));
    }

    @GetMapping("nuts-id-access/name/{name}")
    public ResponseEntity<NutsIdAccess> findNutsIdAccessByName(@PathVariable("name") String name) {
        return foundOptional(() -> nutsEnterprise.findNutsIdAccessByName(name));
    }

    @PostMapping("nuts-id-access/find-refs")
    public ResponseEntity<List<NutsIdAccessRef>> findNutsIdAccessRefsByQuery(@RequestBody NutsIdAccessQueryData query) {
        return foundList(() -> nutsEnterprise.findNutsIdAccessRefsByQuery(validateQuery(query, NutsIdAccessQueryData::new, NutsIdAccessQuery::new)));
    }

    @PostMapping("nuts-id-accesse/find")
    public ResponseEntity<List<NutsIdAccess>> findNutsIdAccessesByQuery(@RequestBody NutsIdAccessQueryData query) {
        return foundList(() -> nutsEnterprise.findNutsIdAccessesByQuery(validateQuery(query, NutsIdAccessQueryData::new, NutsIdAccessQuery::new)));
    }


}
