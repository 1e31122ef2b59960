package net.obnevex.protos.identities.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.model.AppCivilStatusType;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQueryData;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.query.AppCivilityQueryData;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQueryData;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.infra.query.AppIdentityQueryData;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;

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
@TypeScriptService("Identities")
@TypeScriptAuthorized
@RequestMapping({"/identities"})
@AppModuleWS(AppIdentitiesModule.class)
@Generated
public class AppIdentitiesWS extends AppModuleWSBase {

    @Autowired
    private AppIdentitiesModule identities;

    @Autowired
    private AppIdentitiesModule module;

    public AppIdentitiesWS() {
        super("Identities");
    }

    @GeneratorKeep
    @Autowired
    private AppSecurityService securityService;

    @PostMapping("identity")
    public ResponseEntity<AppIdentity> addIdentity(@RequestBody AppIdentity value){
        return created(()-> identities.addIdentity(value));
    }

    @PutMapping("identity")
    public ResponseEntity<AppIdentity> updateIdentity(@RequestBody AppIdentity value){
        return updated(()-> identities.updateIdentity(value));
    }

    @DeleteMapping("identity/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeIdentity(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()-> identities.removeIdentity(id, removeStrategy));
    }

    @DeleteMapping("identities")
    public ResponseEntity<Map<String,Boolean>> removeIdentities(@RequestBody String[] ids){
        return removed(()-> identities.removeIdentities(ids));
    }

    @GetMapping("identity-ref/name/{name}")
    public ResponseEntity<AppIdentityRef> findIdentityRefByName(@PathVariable("name") String name){
        return foundOptional(()-> identities.findIdentityRefByName(name));
    }

    @GetMapping("identity/id-ref/{id}")
    public ResponseEntity<AppIdentityRef> findIdentityRefById(@PathVariable("id") String id){
        return foundOptional(()-> identities.findIdentityRefById(id));
    }

    @GetMapping("identity/id/{id}")
    public ResponseEntity<AppIdentity> findIdentityById(@PathVariable("id") String id){
        return foundOptional(()-> identities.findIdentityById(id));
    }

    @GetMapping("identity/name/{name}")
    public ResponseEntity<AppIdentity> findIdentityByName(@PathVariable("name") String name){
        return foundOptional(()-> identities.findIdentityByName(name));
    }

    @PostMapping("identity/find-refs")
    public ResponseEntity<List<AppIdentityRef>> findIdentityRefsByQuery(@RequestBody AppIdentityQueryData query){
        return foundList(()-> identities.findIdentityRefsByQuery(validateQuery(query,AppIdentityQueryData::new,AppIdentityQuery::new)));
    }

    @PostMapping("identity/find")
    public ResponseEntity<List<AppIdentity>> findIdentitiesByQuery(@RequestBody AppIdentityQueryData query){
        return foundList(()-> identities.findIdentitiesByQuery(validateQuery(query,AppIdentityQueryData::new,AppIdentityQuery::new)));
    }

    @PostMapping("identity/find/paginated")
    public ResponseEntity<AppPaginated<AppIdentity>> findPaginatedIdentitiesByQuery(@RequestBody AppIdentityQueryData query){
        return found(()-> identities.findPaginatedIdentitiesByQuery(validateQuery(query,AppIdentityQueryData::new,AppIdentityQuery::new)));
    }

    @PostMapping("identity/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<AppIdentity>> findOrCreateIdentity(@PathVariable("id") String id){
        return createdDto(()-> identities.findOrCreateIdentity(id));
    }

    @PostMapping("identity-by-snapshot/find-or-create")
    public ResponseEntity<AppIdentity> findOrCreateIdentityBySnapshot(@RequestBody AppIdentity identitySnapshot){
        return foundOptional(()-> identities.findOrCreateIdentityBySnapshot(identitySnapshot));
    }

    @PostMapping("identity-key-type")
    public ResponseEntity<AppIdentityKeyType> addIdentityKeyType(@RequestBody AppIdentityKeyType value){
        return created(()-> identities.addIdentityKeyType(value));
    }

    @PutMapping("identity-key-type")
    public ResponseEntity<AppIdentityKeyType> updateIdentityKeyType(@RequestBody AppIdentityKeyType value){
        return updated(()-> identities.updateIdentityKeyType(value));
    }

    @DeleteMapping("identity-key-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeIdentityKeyType(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()-> identities.removeIdentityKeyType(id, removeStrategy));
    }

    @DeleteMapping("identity-key-types")
    public ResponseEntity<Map<String,Boolean>> removeIdentityKeyTypes(@RequestBody String[] ids){
        return removed(()-> identities.removeIdentityKeyTypes(ids));
    }

    @GetMapping("identity-key-type-ref/name/{name}")
    public ResponseEntity<AppIdentityKeyTypeRef> findIdentityKeyTypeRefByName(@PathVariable("name") String name){
        return foundOptional(()-> identities.findIdentityKeyTypeRefByName(name));
    }

    @GetMapping("identity-key-type/id-ref/{id}")
    public ResponseEntity<AppIdentityKeyTypeRef> findIdentityKeyTypeRefById(@PathVariable("id") String id){
        return foundOptional(()-> identities.findIdentityKeyTypeRefById(id));
    }

    @GetMapping("identity-key-type/id/{id}")
    public ResponseEntity<AppIdentityKeyType> findIdentityKeyTypeById(@PathVariable("id") String id){
        return foundOptional(()-> identities.findIdentityKeyTypeById(id));
    }

    @GetMapping("identity-key-type/name/{name}")
    public ResponseEntity<AppIdentityKeyType> findIdentityKeyTypeByName(@PathVariable("name") String name){
        return foundOptional(()-> identities.findIdentityKeyTypeByName(name));
    }

    @PostMapping("identity-key-type/find-refs")
    public ResponseEntity<List<AppIdentityKeyTypeRef>> findIdentityKeyTypeRefsByQuery(@RequestBody AppIdentityKeyTypeQueryData query){
        return foundList(()-> identities.findIdentityKeyTypeRefsByQuery(validateQuery(query,AppIdentityKeyTypeQueryData::new,AppIdentityKeyTypeQuery::new)));
    }

    @PostMapping("identity-key-type/find")
    public ResponseEntity<List<AppIdentityKeyType>> findIdentityKeyTypesByQuery(@RequestBody AppIdentityKeyTypeQueryData query){
        return foundList(()-> identities.findIdentityKeyTypesByQuery(validateQuery(query,AppIdentityKeyTypeQueryData::new,AppIdentityKeyTypeQuery::new)));
    }

    @PostMapping("identity-key-type/find/paginated")
    public ResponseEntity<AppPaginated<AppIdentityKeyType>> findPaginatedIdentityKeyTypesByQuery(@RequestBody AppIdentityKeyTypeQueryData query){
        return found(()-> identities.findPaginatedIdentityKeyTypesByQuery(validateQuery(query,AppIdentityKeyTypeQueryData::new,AppIdentityKeyTypeQuery::new)));
    }

    @PostMapping("identity-key-type/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<AppIdentityKeyType>> findOrCreateIdentityKeyType(@PathVariable("id") String id){
        return createdDto(()-> identities.findOrCreateIdentityKeyType(id));
    }

    @PostMapping("civility")
    public ResponseEntity<AppCivility> addCivility(@RequestBody AppCivility value){
        return created(()-> identities.addCivility(value));
    }

    @PutMapping("civility")
    public ResponseEntity<AppCivility> updateCivility(@RequestBody AppCivility value){
        return updated(()-> identities.updateCivility(value));
    }

    @DeleteMapping("civility/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCivility(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()-> identities.removeCivility(id, removeStrategy));
    }

    @DeleteMapping("civilities")
    public ResponseEntity<Map<String,Boolean>> removeCivilities(@RequestBody String[] ids){
        return removed(()-> identities.removeCivilities(ids));
    }

    @GetMapping("civility-ref/name/{name}")
    public ResponseEntity<AppCivilityRef> findCivilityRefByName(@PathVariable("name") String name){
        return foundOptional(()-> identities.findCivilityRefByName(name));
    }

    @GetMapping("civility/id-ref/{id}")
    public ResponseEntity<AppCivilityRef> findCivilityRefById(@PathVariable("id") String id){
        return foundOptional(()-> identities.findCivilityRefById(id));
    }

    @GetMapping("civility/id/{id}")
    public ResponseEntity<AppCivility> findCivilityById(@PathVariable("id") String id){
        return foundOptional(()-> identities.findCivilityById(id));
    }

    @GetMapping("civility/name/{name}")
    public ResponseEntity<AppCivility> findCivilityByName(@PathVariable("name") String name){
        return foundOptional(()-> identities.findCivilityByName(name));
    }

    @PostMapping("civility/find-refs")
    public ResponseEntity<List<AppCivilityRef>> findCivilityRefsByQuery(@RequestBody AppCivilityQueryData query){
        return foundList(()-> identities.findCivilityRefsByQuery(validateQuery(query,AppCivilityQueryData::new,AppCivilityQuery::new)));
    }

    @PostMapping("civility/find")
    public ResponseEntity<List<AppCivility>> findCivilitiesByQuery(@RequestBody AppCivilityQueryData query){
        return foundList(()-> identities.findCivilitiesByQuery(validateQuery(query,AppCivilityQueryData::new,AppCivilityQuery::new)));
    }

    @PostMapping("civility/find/paginated")
    public ResponseEntity<AppPaginated<AppCivility>> findPaginatedCivilitiesByQuery(@RequestBody AppCivilityQueryData query){
        return found(()-> identities.findPaginatedCivilitiesByQuery(validateQuery(query,AppCivilityQueryData::new,AppCivilityQuery::new)));
    }

    @PostMapping("civility/find-or-create/{id}/{gender}")
    public ResponseEntity<NCreatedDto<AppCivility>> findOrCreateCivility(@PathVariable("id") String id, @PathVariable("gender") AppGender gender){
        return createdDto(()-> identities.findOrCreateCivility(id, gender));
    }

    @GetMapping("action/generate-random-identity")
    public ResponseEntity<AppIdentity> generateRandomIdentity(){
        return foundOne(()-> identities.generateRandomIdentity());
    }

    @PostMapping("civil-status")
    public ResponseEntity<AppCivilStatus> addCivilStatus(@RequestBody AppCivilStatus value){
        return created(()-> identities.addCivilStatus(value));
    }

    @PutMapping("civil-status")
    public ResponseEntity<AppCivilStatus> updateCivilStatus(@RequestBody AppCivilStatus value){
        return updated(()-> identities.updateCivilStatus(value));
    }

    @DeleteMapping("civil-status/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCivilStatus(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()-> identities.removeCivilStatus(id, removeStrategy));
    }

    @DeleteMapping("civil-statuses")
    public ResponseEntity<Map<String,Boolean>> removeCivilStatuses(@RequestBody String[] ids){
        return removed(()-> identities.removeCivilStatuses(ids));
    }

    @GetMapping("civil-status-ref/name/{name}")
    public ResponseEntity<AppCivilStatusRef> findCivilStatusRefByName(@PathVariable("name") String name){
        return foundOptional(()-> identities.findCivilStatusRefByName(name));
    }

    @GetMapping("civil-status/id-ref/{id}")
    public ResponseEntity<AppCivilStatusRef> findCivilStatusRefById(@PathVariable("id") String id){
        return foundOptional(()-> identities.findCivilStatusRefById(id));
    }

    @GetMapping("civil-status/id/{id}")
    public ResponseEntity<AppCivilStatus> findCivilStatusById(@PathVariable("id") String id){
        return foundOptional(()-> identities.findCivilStatusById(id));
    }

    @GetMapping("civil-status/name/{name}")
    public ResponseEntity<AppCivilStatus> findCivilStatusByName(@PathVariable("name") String name){
        return foundOptional(()-> identities.findCivilStatusByName(name));
    }

    @PostMapping("civil-status/find-refs")
    public ResponseEntity<List<AppCivilStatusRef>> findCivilStatusRefsByQuery(@RequestBody AppCivilStatusQueryData query){
        return foundList(()-> identities.findCivilStatusRefsByQuery(validateQuery(query,AppCivilStatusQueryData::new,AppCivilStatusQuery::new)));
    }

    @PostMapping("civil-statuse/find")
    public ResponseEntity<List<AppCivilStatus>> findCivilStatusesByQuery(@RequestBody AppCivilStatusQueryData query){
        return foundList(()-> identities.findCivilStatusesByQuery(validateQuery(query,AppCivilStatusQueryData::new,AppCivilStatusQuery::new)));
    }

    @PostMapping("civil-statuse/find/paginated")
    public ResponseEntity<AppPaginated<AppCivilStatus>> findPaginatedCivilStatusesByQuery(@RequestBody AppCivilStatusQueryData query){
        return found(()-> identities.findPaginatedCivilStatusesByQuery(validateQuery(query,AppCivilStatusQueryData::new,AppCivilStatusQuery::new)));
    }

    @PostMapping("civil-status/find-or-create/{id}/{type}")
    public ResponseEntity<NCreatedDto<AppCivilStatus>> findOrCreateCivilStatus(@PathVariable("id") String id, @PathVariable("type") AppCivilStatusType type){
        return createdDto(()-> identities.findOrCreateCivilStatus(id, type));
    }


}
