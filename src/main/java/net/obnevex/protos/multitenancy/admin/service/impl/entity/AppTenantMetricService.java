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
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantMetricRepo;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantMetric;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantMetricQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantMetricRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("MultiTenancyAdmin")
@AppEntityService(entityType = AppTenantMetric.class)
public class AppTenantMetricService {

    @Autowired
    private AppTenantMetricRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public AppTenantMetric addTenantMetric(AppTenantMetric value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppTenantMetric updateTenantMetric(AppTenantMetric value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTenantMetric(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTenantMetricById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeTenantMetrics(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findTenantMetricById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeTenantMetric(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppTenantMetricRef> findTenantMetricRefByName(String name) {
        return findTenantMetricByName(name).map(AppTenantMetric::toRef);
    }

    public NOptional<AppTenantMetricRef> findTenantMetricRefById(String id) {
        return findTenantMetricById(id).map(AppTenantMetric::toRef);
    }

    public NOptional<AppTenantMetric> findTenantMetricById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantMetric"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppTenantMetric> findTenantMetricByRef(AppTenantMetricRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantMetric"));
        }
        return findTenantMetricById(ref.getId());
    }

    public NOptional<AppTenantMetric> findTenantMetricByName(String name) {
        return NOptional
                .ofNamedSingleton(findTenantMetricsByQuery(new AppTenantMetricQuery()
                        .whereName().is(name)), "TenantMetric " + name);
    }

    public List<AppTenantMetricRef> findTenantMetricRefsByQuery(AppTenantMetricQuery query) {
        return findTenantMetricsByQuery(query)
                .stream().map(AppTenantMetric::toRef).collect(Collectors.toList());
    }

    public List<AppTenantMetric> findTenantMetricsByQuery(AppTenantMetricQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppTenantMetric> findPaginatedTenantMetricsByQuery(AppTenantMetricQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
