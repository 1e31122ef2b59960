package net.obnevex.protos.users.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.users.dal.api.AppUserRepo;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.query.AppUserQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Users")
@AppEntityService(entityType = AppUser.class)
public class AppUserService {
    @Autowired private AppUserRepo repo;
    @Autowired private AppEntityManager entityManager; 
     public AppUser addUser(AppUser value) {
        repo.addWithTrace(value);
        return value;
    } 
     public AppUser updateUser(AppUser value) {
        repo.updateWithTrace(value);
        return value;
    } 
     public boolean removeUser(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findUserById(id).get(), removeStrategy, repo);
    } 
     public Map<String,Boolean> removeUsers(String[] ids) {
        Map<String,Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findUserById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeUser(id,RemoveStrategy.DEFAULT));
        }
        return result;
    } 
     public NOptional<AppUserRef> findUserRefByName(String name) {
        return findUserByName(name).map(AppUser::toRef);
    } 
     public NOptional<AppUserRef> findUserRefById(String id) {
        return findUserById(id).map(AppUser::toRef);
    } 
     public NOptional<AppUser> findUserById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("user"));
        }
        return repo.findById(id);
    } 
    @GeneratorDiscard("ws") public NOptional<AppUser> findUserByRef(AppUserRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("user"));
        }
        return findUserById(ref.getId());
    } 
     public NOptional<AppUser> findUserByName(String name) {
        return NOptional.ofNamedSingleton(findUsersByQuery(new AppUserQuery().whereName().is(name)) ,"user "+name);
    } 
     public NOptional<AppUser> findUserByShortName(String name) {
        return NOptional.ofNamedSingleton(findUsersByQuery(new AppUserQuery().whereShortName().is(name)) ,"user "+name);
    } 
     public List<AppUserRef> findUserRefsByQuery(AppUserQuery query) {
        return repo.findRefsByQuery(query);
    } 
     public List<AppUser> findUsersByQuery(AppUserQuery query) {
        return repo.findByQuery(query);
    } 
     public AppPaginated<AppUser> findPaginatedUsersByQuery(AppUserQuery query) {
        return repo.findPaginatedByQuery(query);
    } 
     public NOptional<AppUser> findUserByQuery(AppUserQuery query) {
        return NOptional.ofNamedSingleton(repo.findByQuery(query),"user");
    } 
     public NCreated<AppUser> findOrCreateUser(String idOrName) {
        return findUserById(idOrName)
                .orElseGetOptionalFrom(()->findUserByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(()->{
                    AppUser item=new AppUser();item.setName(idOrName);
        item.setShortName(idOrName);        addUser(item);
            return NCreated.ofNew(item);
                });
    }
}
