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
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantSubscriptionLogRepo;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionLog;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionLogQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionLogRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("MultiTenancyAdmin")
@AppEntityService(entityType = AppTenantSubscriptionLog.class)
public class AppTenantSubscriptionLogService {

    @Autowired
    private AppTenantSubscriptionLogRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public AppTenantSubscriptionLog addTenantSubscriptionLog(AppTenantSubscriptionLog value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppTenantSubscriptionLog updateTenantSubscriptionLog(AppTenantSubscriptionLog value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTenantSubscriptionLog(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTenantSubscriptionLogById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeTenantSubscriptionLogs(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findTenantSubscriptionLogById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeTenantSubscriptionLog(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppTenantSubscriptionLogRef> findTenantSubscriptionLogRefByName(String name) {
        return findTenantSubscriptionLogByName(name).map(AppTenantSubscriptionLog::toRef);
    }

    public NOptional<AppTenantSubscriptionLogRef> findTenantSubscriptionLogRefById(String id) {
        return findTenantSubscriptionLogById(id).map(AppTenantSubscriptionLog::toRef);
    }

    public NOptional<AppTenantSubscriptionLog> findTenantSubscriptionLogById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantSubscriptionLog"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppTenantSubscriptionLog> findTenantSubscriptionLogByRef(AppTenantSubscriptionLogRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantSubscriptionLog"));
        }
        return findTenantSubscriptionLogById(ref.getId());
    }

    public NOptional<AppTenantSubscriptionLog> findTenantSubscriptionLogByName(String name) {
        return NOptional
                .ofNamedSingleton(findTenantSubscriptionLogsByQuery(new AppTenantSubscriptionLogQuery()
                        .whereName().is(name)), "TenantSubscriptionLog " + name);
    }

    public List<AppTenantSubscriptionLogRef> findTenantSubscriptionLogRefsByQuery(AppTenantSubscriptionLogQuery query) {
        return findTenantSubscriptionLogsByQuery(query)
                .stream().map(AppTenantSubscriptionLog::toRef).collect(Collectors.toList());
    }

    public List<AppTenantSubscriptionLog> findTenantSubscriptionLogsByQuery(AppTenantSubscriptionLogQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppTenantSubscriptionLog> findPaginatedTenantSubscriptionLogsByQuery(AppTenantSubscriptionLogQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
