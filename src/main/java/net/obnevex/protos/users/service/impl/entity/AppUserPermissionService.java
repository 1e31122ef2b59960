package net.obnevex.protos.users.service.impl.entity;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.util.AppAssert;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.AppResourceMessagesService;
import net.obnevex.protos.core.service.impl.AppTraceHelper;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.security.AppFirewall;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.users.dal.api.AppUserPermissionRepo;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.infra.query.AppUserPermissionQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Users")
@AppEntityService(entityType = AppUserPermission.class)
public class AppUserPermissionService {
    @Autowired private AppUserPermissionRepo repo;
    @Autowired private AppEntityManager entityManager; 
     public AppUserPermission addUserPermission(AppUserPermission value) {
        repo.addWithTrace(value);
        return value;
    } 
     public AppUserPermission updateUserPermission(AppUserPermission value) {
        repo.updateWithTrace(value);
        return value;
    } 
     public boolean removeUserPermission(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findUserPermissionById(id).get(), removeStrategy, repo);
    } 
     public Map<String,Boolean> removeUserPermissions(String[] ids) {
        Map<String,Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findUserPermissionById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeUserPermission(id,RemoveStrategy.DEFAULT));
        }
        return result;
    } 
     public NOptional<AppUserPermissionRef> findUserPermissionRefByName(String name) {
        return findUserPermissionByName(name).map(AppUserPermission::toRef);
    } 
     public NOptional<AppUserPermissionRef> findUserPermissionRefById(String id) {
        return findUserPermissionById(id).map(AppUserPermission::toRef);
    } 
     public NOptional<AppUserPermission> findUserPermissionById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("userPermission"));
        }
        return repo.findById(id);
    } 
    @GeneratorDiscard("ws") public NOptional<AppUserPermission> findUserPermissionByRef(AppUserPermissionRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("userPermission"));
        }
        return findUserPermissionById(ref.getId());
    } 
     public NOptional<AppUserPermission> findUserPermissionByName(String name) {
        return NOptional.ofNamedSingleton(findUserPermissionsByQuery(new AppUserPermissionQuery().whereName().is(name)) ,"userPermission "+name);
    } 
     public NOptional<AppUserPermission> findUserPermissionByShortName(String name) {
        return NOptional.ofNamedSingleton(findUserPermissionsByQuery(new AppUserPermissionQuery().whereShortName().is(name)) ,"userPermission "+name);
    } 
     public List<AppUserPermissionRef> findUserPermissionRefsByQuery(AppUserPermissionQuery query) {
        return repo.findRefsByQuery(query);
    } 
     public List<AppUserPermission> findUserPermissionsByQuery(AppUserPermissionQuery query) {
        return repo.findByQuery(query);
    } 
     public AppPaginated<AppUserPermission> findPaginatedUserPermissionsByQuery(AppUserPermissionQuery query) {
        return repo.findPaginatedByQuery(query);
    } 
     public NCreated<AppUserPermission> findOrCreateUserPermission(String idOrName, String module, AppUserPermissionMode permissionMode, AppUserPermissionType permissionType) {
        return findUserPermissionById(idOrName)
                .orElseGetOptionalFrom(()->findUserPermissionByShortName(idOrName))
                .orElseGetOptionalFrom(()->findUserPermissionByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(()->{
                    AppUserPermission item=new AppUserPermission();item.setName(idOrName);
        item.setShortName(idOrName);
     item.setModule(module);
     item.setPermissionMode(permissionMode);
     item.setPermissionType(permissionType);        addUserPermission(item);
            return NCreated.ofNew(item);
                });
    } 
    @GeneratorKeep 
    public NCreated<AppUserPermission> findOrCreatePermission(String permission,String module, AppUserPermissionMode permissionMode, AppUserPermissionType permissionType) {
        Instant now=Instant.now();
        List<AppUserPermission> found = findUserPermissionsByQuery(new AppUserPermissionQuery().whereTenant(AppPrincipal.of().getTenant()).whereShortName().is(permission));
        if(found.size()>0){
            return NCreated.ofExisting(found.get(0));
        }
        found = findUserPermissionsByQuery(new AppUserPermissionQuery().whereTenant(AppPrincipal.of().getTenant()).whereName().is(permission));
        if(found.size()>0){
            return NCreated.ofExisting(found.get(0));
        }
        AppResourceMessagesService messages=App.getBean(AppResourceMessagesService.class).get();
        AppFirewall.of().requireAdmin();
        AppAssert.notNullField(AppUserPermission.class, "permissionMode", permissionMode);
        AppAssert.notNullField(AppUserPermission.class, "permissionType", permissionType);
        AppAssert.notNullField(AppUserPermission.class, "module", module);
        AppUserPermission e = new AppUserPermission();
        e.setId(UUID.randomUUID().toString());
        e.setTenant(AppPrincipal.of().getTenant());
        e.setName(permission);
        e.setShortName(permission);
        e.setLongName(messages.get("Permission." + permission).orElse(permission));
        e.setObservations(messages.get("Permission." + permission + ".observations").orElse(null));
        e.setPermissionMode(permissionMode);
        e.setPermissionType(permissionType);
        e.setModule(module);
        AppTraceHelper.setTraceCreationInfo(e, now);
        addUserPermission(e);
        return NCreated.ofNew(e);
    }
}
