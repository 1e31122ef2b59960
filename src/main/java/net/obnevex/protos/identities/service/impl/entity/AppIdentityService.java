package net.obnevex.protos.identities.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.modules.identities.dal.api.AppIdentityRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Identities")
@AppEntityService(entityType=AppIdentity.class)
public class AppIdentityService {
    @Autowired
    private AppContext context;

    @Autowired
    private AppIdentityRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AppIdentity addIdentity(AppIdentity value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppIdentity updateIdentity(AppIdentity value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeIdentity(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIdentityById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIdentities(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findIdentityById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIdentity(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppIdentityRef> findIdentityRefByName(String name) {
        return findIdentityByName(name).map(AppIdentity::toRef);
    }

    public NOptional<AppIdentityRef> findIdentityRefById(String id) {
        return findIdentityById(id).map(AppIdentity::toRef);
    }

    public NOptional<AppIdentity> findIdentityById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("identity"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppIdentity> findIdentityByRef(AppIdentityRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("identity"));
        }
        return findIdentityById(ref.getId());
    }

    public NOptional<AppIdentity> findIdentityByName(String name) {
        return NOptional.ofNamedSingleton(findIdentitiesByQuery(
                new AppIdentityQuery().whereName().is(name)
        ), "identity " + name);
    }

    public NOptional<AppIdentity> findIdentityByShortName(String name) {
        return NOptional.ofNamedSingleton(findIdentitiesByQuery(
                new AppIdentityQuery().whereShortName().is(name)
        ), "identity " + name);
    }

    public List<AppIdentityRef> findIdentityRefsByQuery(AppIdentityQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppIdentity> findIdentitiesByQuery(AppIdentityQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppIdentity> findPaginatedIdentitiesByQuery(AppIdentityQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countIdentitiesByQuery(AppIdentityQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsIdentitiesByQuery(AppIdentityQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyIdentitiesByQuery(AppIdentityQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public NCreated<AppIdentity> findOrCreateIdentity(String idOrName) {
        return findIdentityById(idOrName).orElseGetOptionalFrom(() -> findIdentityByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AppIdentity item = new AppIdentity();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addIdentity(item);
                    return NCreated.ofNew(item);
                });
    }
}
