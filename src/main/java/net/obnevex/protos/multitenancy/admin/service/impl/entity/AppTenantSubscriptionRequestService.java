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
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantSubscriptionRequestRepo;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionRequest;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionRequestQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRequestRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("MultiTenancyAdmin")
@AppEntityService(entityType = AppTenantSubscriptionRequest.class)
public class AppTenantSubscriptionRequestService {

    @Autowired
    private AppTenantSubscriptionRequestRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public AppTenantSubscriptionRequest addTenantSubscriptionRequest(AppTenantSubscriptionRequest value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppTenantSubscriptionRequest updateTenantSubscriptionRequest(AppTenantSubscriptionRequest value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTenantSubscriptionRequest(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTenantSubscriptionRequestById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeTenantSubscriptionRequests(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findTenantSubscriptionRequestById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeTenantSubscriptionRequest(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppTenantSubscriptionRequestRef> findTenantSubscriptionRequestRefByName(String name) {
        return findTenantSubscriptionRequestByName(name).map(AppTenantSubscriptionRequest::toRef);
    }

    public NOptional<AppTenantSubscriptionRequestRef> findTenantSubscriptionRequestRefById(String id) {
        return findTenantSubscriptionRequestById(id).map(AppTenantSubscriptionRequest::toRef);
    }

    public NOptional<AppTenantSubscriptionRequest> findTenantSubscriptionRequestById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantSubscriptionRequest"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppTenantSubscriptionRequest> findTenantSubscriptionRequestByRef(AppTenantSubscriptionRequestRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantSubscriptionRequest"));
        }
        return findTenantSubscriptionRequestById(ref.getId());
    }

    public NOptional<AppTenantSubscriptionRequest> findTenantSubscriptionRequestByName(String name) {
        return NOptional
                .ofNamedSingleton(findTenantSubscriptionRequestsByQuery(new AppTenantSubscriptionRequestQuery()
                        .whereName().is(name)), "TenantSubscriptionRequest " + name);
    }

    public List<AppTenantSubscriptionRequestRef> findTenantSubscriptionRequestRefsByQuery(AppTenantSubscriptionRequestQuery query) {
        return findTenantSubscriptionRequestsByQuery(query)
                .stream().map(AppTenantSubscriptionRequest::toRef).collect(Collectors.toList());
    }

    public List<AppTenantSubscriptionRequest> findTenantSubscriptionRequestsByQuery(AppTenantSubscriptionRequestQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppTenantSubscriptionRequest> findPaginatedTenantSubscriptionRequestsByQuery(AppTenantSubscriptionRequestQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
