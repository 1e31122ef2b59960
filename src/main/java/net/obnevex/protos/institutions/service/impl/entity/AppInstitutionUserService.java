package net.obnevex.protos.institutions.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.GenericEntityService;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.institutions.dal.api.AppInstitutionUserRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionUser;
import net.obnevex.protos.institutions.infra.query.AppInstitutionUserQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionUserRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitutionUser.class)
public class AppInstitutionUserService {

    
    @Autowired
    private AppInstitutionUserRepo repo;
    
    
    @Autowired
    private AppEntityManager entityManager;
    
    public AppInstitutionUser addInstitutionUser(AppInstitutionUser value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public AppInstitutionUser updateInstitutionUser(AppInstitutionUser value) {
        repo.updateWithTrace(value);
        return value;
    }
    
    public boolean removeInstitutionUser(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findInstitutionUserById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeInstitutionUsers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findInstitutionUserById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeInstitutionUser(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
    public NOptional<AppInstitutionUserRef> findInstitutionUserRefByName(String name){
        return findInstitutionUserByName(name).map(AppInstitutionUser::toRef);
    }
    public NOptional<AppInstitutionUserRef> findInstitutionUserRefById(String id){
        return findInstitutionUserById(id).map(AppInstitutionUser::toRef);
    }
    public NOptional<AppInstitutionUser> findInstitutionUserById(String id){
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InstitutionUser"));
        }
        return repo.findById(id);
    }
    @GeneratorDiscard("ws")
    public NOptional<AppInstitutionUser> findInstitutionUserByRef(AppInstitutionUserRef ref){
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InstitutionUser"));
        }
        return findInstitutionUserById(ref.getId());
    }
    public NOptional<AppInstitutionUser> findInstitutionUserByName(String name){
        return NOptional.ofNamedSingleton(findInstitutionUsersByQuery(new AppInstitutionUserQuery().whereName().is(name)), "InstitutionUser " + name);
    }
    public List<AppInstitutionUserRef> findInstitutionUserRefsByQuery(AppInstitutionUserQuery query){
        return findInstitutionUsersByQuery(query).stream().map(AppInstitutionUser::toRef).collect(Collectors.toList());
    }
    public List<AppInstitutionUser> findInstitutionUsersByQuery(AppInstitutionUserQuery query){
        return repo.findByQuery(query);
    }
    public AppPaginated<AppInstitutionUser> findPaginatedInstitutionUsersByQuery(AppInstitutionUserQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countInstitutionUsersByQuery(AppInstitutionUserQuery query) {
        return repo.countByQuery(query);
    }

    public List<AppInstitutionRef> findInstitutionRefsByUserRef(AppUserRef user) {
        return findInstitutionUsersByQuery(
                new AppInstitutionUserQuery().whereUser().is(user)
        ).stream().map(AppInstitutionUser::getInstitution).toList();
    }

    public List<AppUserRef> findUserRefsByInstitutionRef(AppInstitutionRef institution) {
        return findInstitutionUsersByQuery(
                new AppInstitutionUserQuery().whereInstitution().is(institution)
        ).stream().map(AppInstitutionUser::getUser).toList();
    }

    public NCreated<AppInstitutionUser> findOrCreateInstitutionUser(AppInstitutionRef institution, AppUserRef user) {
        NAssert.requireNamedNonBlank(institution, "institution");
        NAssert.requireNamedNonBlank(user, "user");
        AppInstitutionUser old = NOptional.ofFirst(findInstitutionUsersByQuery(
                new AppInstitutionUserQuery()
                        .whereInstitution().is(institution)
                        .whereUser().is(user))).orNull();
        if (old ==null) {
            AppInstitutionUser a=new AppInstitutionUser();
            a.setId(UUID.randomUUID().toString());
            a.setInstitution(institution);
            a.setUser(user);
            AppEntity okInstitution = (AppEntity) entityManager.findGenericEntityServiceByRefType(AppInstitutionRef.class).get().findById(institution.getId()).get();
            AppEntity okUser = (AppEntity) entityManager.findGenericEntityServiceByRefType(AppUserRef.class).get().findById(user.getId()).get();
            a.setName(
                    okInstitution.getName()+"-"+okUser.getName()
            );
            repo.add(a);
            return NCreated.ofNew(a);
        }
        return NCreated.ofExisting(old);
    }
}
