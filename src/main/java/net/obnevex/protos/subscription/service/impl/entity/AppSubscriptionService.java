package net.obnevex.protos.subscription.service.impl.entity;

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
import net.obnevex.protos.subscription.dal.api.AppSubscriptionRepo;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Subscription")
@AppEntityService(entityType = AppSubscription.class)
public class AppSubscriptionService {

    @Autowired
    private AppSubscriptionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AppSubscription addSubscription(AppSubscription value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppSubscription updateSubscription(AppSubscription value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSubscription(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSubscriptionById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeSubscriptions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // check that all ids exist before removing any of them
        for (String id : ids) {
            findSubscriptionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSubscription(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public boolean removeSubscriptions(String id) {
        return entityManager.removeWithTrace(findSubscriptionById(id).get(), repo);
    }

    public NOptional<AppSubscriptionRef> findSubscriptionRefByName(String name) {
        return findSubscriptionByName(name).map(AppSubscription::toRef);
    }

    public NOptional<AppSubscriptionRef> findSubscriptionRefById(String id) {
        return findSubscriptionById(id).map(AppSubscription::toRef);
    }

    public NOptional<AppSubscription> findSubscriptionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("subscription"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppSubscription> findSubscriptionByRef(AppSubscriptionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("subscription"));
        }
        return findSubscriptionById(ref.getId());
    }

    public NOptional<AppSubscription> findSubscriptionByName(String name) {
        return NOptional.ofNamedSingleton(
                findSubscriptionsByQuery(new AppSubscriptionQuery()
                        .whereName().is(name)), "subscription " + name);
    }

    public List<AppSubscriptionRef> findSubscriptionRefsByQuery(AppSubscriptionQuery query) {
        return findSubscriptionsByQuery(query).stream().map(AppSubscription::toRef).collect(Collectors.toList());
    }

    public List<AppSubscription> findSubscriptionsByQuery(AppSubscriptionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppSubscription> findPaginatedSubscriptionsByQuery(AppSubscriptionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

}
