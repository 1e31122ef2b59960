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
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantUserMetricRepo;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantUserMetric;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantUserMetricQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantUserMetricRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("MultiTenancyAdmin")
@AppEntityService(entityType = AppTenantUserMetric.class)
public class AppTenantUserMetricService {

    @Autowired
    private AppTenantUserMetricRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    ////////////////////////////////////////////////////////////////////////
    ///   CRUD OPERATIONS
    ////////////////////////////////////////////////////////////////////////

    public AppTenantUserMetric addTenantUserMetric(AppTenantUserMetric value){
        repo.addWithTrace(value);
        return value;
    }

    public AppTenantUserMetric updateTenantUserMetric(AppTenantUserMetric value){
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTenantUserMetric(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findTenantUserMetricById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTenantUserMetrics(String[] ids){
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findTenantUserMetricById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTenantUserMetric(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    ////////////////////////////////////////////////////////////////////////
    ///   FIND OPERATIONS
    ////////////////////////////////////////////////////////////////////////


    public NOptional<AppTenantUserMetricRef> findTenantUserMetricRefByName(String name){
        return findTenantUserMetricByName(name).map(AppTenantUserMetric::toRef);
    }

    public NOptional<AppTenantUserMetricRef> findTenantUserMetricRefById(String id){
        return findTenantUserMetricById(id).map(AppTenantUserMetric::toRef);
    }

    public NOptional<AppTenantUserMetric> findTenantUserMetricById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantUserMetric"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppTenantUserMetric> findTenantUserMetricByRef(AppTenantUserMetricRef ref){
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantUserMetric"));
        }
        return findTenantUserMetricById(ref.getId());
    }

    public NOptional<AppTenantUserMetric> findTenantUserMetricByName(String name){
        return NOptional.ofNamedSingleton(findTenantUserMetricsByQuery(
        new AppTenantUserMetricQuery().whereName().is(name))
        ,"TenantUserMetric "+name
        );
    }

    public List<AppTenantUserMetricRef> findTenantUserMetricRefsByQuery(AppTenantUserMetricQuery query) {
        return findTenantUserMetricsByQuery(query).stream().map(AppTenantUserMetric::toRef).collect(Collectors.toList());
    }

    public List<AppTenantUserMetric> findTenantUserMetricsByQuery(AppTenantUserMetricQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppTenantUserMetric> findPaginatedTenantUserMetricsByQuery(AppTenantUserMetricQuery query) {
        return repo.findPaginatedByQuery(query);
    }

}
