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
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantUserLogRepo;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantUserLog;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantUserLogQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantUserLogRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("MultiTenancyAdmin")
@AppEntityService(entityType = AppTenantUserLog.class)
public class AppTenantUserLogService {

    @Autowired
    private AppTenantUserLogRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    ////////////////////////////////////////////////////////////////////////
    ///   CRUD OPERATIONS
    ////////////////////////////////////////////////////////////////////////

    public AppTenantUserLog addTenantUserLog(AppTenantUserLog value){
        repo.addWithTrace(value);
        return value;
    }

    public AppTenantUserLog updateTenantUserLog(AppTenantUserLog value){
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTenantUserLog(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findTenantUserLogById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTenantUserLogs(String[] ids){
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findTenantUserLogById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTenantUserLog(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    ////////////////////////////////////////////////////////////////////////
    ///   FIND OPERATIONS
    ////////////////////////////////////////////////////////////////////////


    public NOptional<AppTenantUserLogRef> findTenantUserLogRefByName(String name){
        return findTenantUserLogByName(name).map(AppTenantUserLog::toRef);
    }

    public NOptional<AppTenantUserLogRef> findTenantUserLogRefById(String id){
        return findTenantUserLogById(id).map(AppTenantUserLog::toRef);
    }

    public NOptional<AppTenantUserLog> findTenantUserLogById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantUserLog"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppTenantUserLog> findTenantUserLogByRef(AppTenantUserLogRef ref){
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("TenantUserLog"));
        }
        return findTenantUserLogById(ref.getId());
    }

    public NOptional<AppTenantUserLog> findTenantUserLogByName(String name){
        return NOptional.ofNamedSingleton(findTenantUserLogsByQuery(
        new AppTenantUserLogQuery().whereName().is(name))
        ,"TenantUserLog "+name
        );
    }

    public List<AppTenantUserLogRef> findTenantUserLogRefsByQuery(AppTenantUserLogQuery query) {
        return findTenantUserLogsByQuery(query).stream().map(AppTenantUserLog::toRef).collect(Collectors.toList());
    }

    public List<AppTenantUserLog> findTenantUserLogsByQuery(AppTenantUserLogQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppTenantUserLog> findPaginatedTenantUserLogsByQuery(AppTenantUserLogQuery query) {
        return repo.findPaginatedByQuery(query);
    }

}
