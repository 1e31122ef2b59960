package net.obnevex.protos.users.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.users.dal.api.AppUserGroupRepo;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Users")
@AppEntityService(entityType = AppUserGroup.class)
@Generated
public class AppUserGroupService  {

    @Autowired
    private AppUserGroupRepo repo;



    @Autowired
    private AppEntityManager entityManager;

    public AppUserGroup addUserGroup(AppUserGroup value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppUserGroup updateUserGroup(AppUserGroup value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeUserGroup(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findUserGroupById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeUserGroups(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findUserGroupById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeUserGroup(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppUserGroupRef> findUserGroupRefByName(String name) {
        return findUserGroupByName(name).map(AppUserGroup::toRef);
    }

    public NOptional<AppUserGroupRef> findUserGroupRefById(String id) {
        return findUserGroupById(id).map(AppUserGroup::toRef);
    }

    public NOptional<AppUserGroup> findUserGroupById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("userGroup"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppUserGroup> findUserGroupByRef(AppUserGroupRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("userGroup"));
        }
        return findUserGroupById(ref.getId());
    }

    public NOptional<AppUserGroup> findUserGroupByName(String name) {
        return NOptional.ofNamedSingleton(findUserGroupsByQuery(new AppUserGroupQuery().whereName().is(name)), "userGroup " + name);
    }

    public NOptional<AppUserGroup> findUserGroupByShortName(String name) {
        return NOptional.ofNamedSingleton(findUserGroupsByQuery(new AppUserGroupQuery().whereShortName().is(name)), "userGroup " + name);
    }

    public List<AppUserGroupRef> findUserGroupRefsByQuery(AppUserGroupQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppUserGroup> findUserGroupsByQuery(AppUserGroupQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppUserGroup> findPaginatedUserGroupsByQuery(AppUserGroupQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    @GeneratorKeep
    public NCreated<AppUserGroup> findOrCreateUserGroup(String id){
        return findUserGroupById(id)
                .orElseGetOptionalFrom(()->findUserGroupByShortName(id))
                .map(x->NCreated.ofExisting(x))
                .orElseGet(
                        ()->{
                            AppUserGroup item=new AppUserGroup();
                            item.setName(id);
                            item.setEnabled(true);
                            item.setShortName(id);
                            addUserGroup(item);
                            return NCreated.ofNew(item);
                        }
                );
    }

    public NCreated<AppUserGroup> findOrCreateUserGroupByName(String name){
        return findUserGroupByName(name)
                .orElseGetOptionalFrom(()->findUserGroupByShortName(name))
                .map(x->NCreated.ofExisting(x))
                .orElseGet(
                        ()->{
                            AppUserGroup item=new AppUserGroup();
                            item.setName(name);
                            item.setEnabled(true);
                            item.setShortName(name);
                            addUserGroup(item);
                            return NCreated.ofNew(item);
                        }
                );
    }

}
