package net.obnevex.protos.multitenancy.admin.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantSubscriptionRepo;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscription;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("MultiTenancyAdmin")
@AppEntityService(entityType = AppTenantSubscription.class)
public class AppTenantSubscriptionService {

    @Autowired
    private AppTenantSubscriptionRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public AppTenantSubscription addTenantSubscription(AppTenantSubscription value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppTenantSubscription updateTenantSubscription(AppTenantSubscription value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTenantSubscription(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTenantSubscriptionById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeTenantSubscriptions(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findTenantSubscriptionById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeTenantSubscription(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppTenantSubscriptionRef> findTenantSubscriptionRefByName(String name) {
        return findTenantSubscriptionByName(name).map(AppTenantSubscription::toRef);
    }

    public NOptional<AppTenantSubscriptionRef> findTenantSubscriptionRefById(String id) {
        return findTenantSubscriptionById(id).map(AppTenantSubscription::toRef);
    }

    public NOptional<AppTenantSubscription> findTenantSubscriptionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantSubscription"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppTenantSubscription> findTenantSubscriptionByRef(AppTenantSubscriptionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantSubscription"));
        }
        return findTenantSubscriptionById(ref.getId());
    }

    public NOptional<AppTenantSubscription> findTenantSubscriptionByName(String name) {
        return NOptional
                .ofNamedSingleton(findTenantSubscriptionsByQuery(new AppTenantSubscriptionQuery()
                        .whereName().is(name)), "TenantSubscription " + name);
    }

    public List<AppTenantSubscriptionRef> findTenantSubscriptionRefsByQuery(AppTenantSubscriptionQuery query) {
        return findTenantSubscriptionsByQuery(query)
                .stream().map(AppTenantSubscription::toRef).collect(Collectors.toList());
    }

    public List<AppTenantSubscription> findTenantSubscriptionsByQuery(AppTenantSubscriptionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppTenantSubscription> findPaginatedTenantSubscriptionsByQuery(AppTenantSubscriptionQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
