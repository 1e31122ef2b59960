/*
 * Records and queries application traces through the repository. addTrace fills missing fields
 * with the current date, FINEST severity, the current user, the Uncategorized action and the
 * client IP. It always sets the tenant, assigns a fresh UUID and stores the trace. Inside
 * runSilently it stores nothing and returns null instead. The silent flag is inheritable, so
 * threads started inside a silent block also skip recording.
 */
package net.obnevex.protos.traces.service.impl.entity;

import java.time.Instant;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.traces.dal.AppTraceRepo;
import net.obnevex.protos.traces.infra.entity.AppTrace;
import net.obnevex.protos.traces.infra.query.AppTraceQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppService(module = "Traces")
public class AppTraceService {
    @Autowired
    @Lazy
    private AppSecurityService security;
    @Autowired
    private AppTraceRepo repo;
    @Autowired
    private GlobalTypeMapperRepository globalTypeMapperRepository;
    /**
     * TRUE only inside runSilently. It is null otherwise, which addTrace treats as not silent.
     */
    private InheritableThreadLocal<Boolean> silentRunning = new InheritableThreadLocal<>();

    public void runSilently(Runnable r) {
        // The previous value is restored in finally, so a nested call or an exception from r keeps
        // the outer state. For example, leaving a silent block nested in another restores TRUE,
        // not null.
        Boolean old = silentRunning.get();
        try {
            silentRunning.set(true);
            r.run();
        } finally {
            silentRunning.set(old);
        }
    }
    @GeneratorDiscard("ws")
    public AppTrace addTrace(AppTrace value) {
        Boolean old = silentRunning.get();
        if (old != null && old) {
            return null;
        }
        // The current principal's tenant always replaces any tenant the caller set.
        value.setTenant(AppPrincipal.of().getTenant());
        if (value.getDate() == null) {
            value.setDate(Instant.now());
        }
        if (value.getSeverity() == null) {
            value.setSeverity(AppTraceSeverity.FINEST);
        }
        if (value.getUser() == null) {
            // With no principal, the trace is saved without a user.
            AppPrincipal p = security.getPrincipal();
            if (p != null) {
                value.setUser(p.getUser());
            }
        }
        if(NBlankable.isBlank(value.getAction())){
            value.setAction("Uncategorized");
        }
        if (NBlankable.isBlank(value.getIp())) {
            value.setIp(security.getClientIp());
        }
        // Any caller-supplied id is replaced, so each call inserts a new record.
        value.setId(UUID.randomUUID().toString());
        repo.add(value);
        return value;
    }

    public void addTrace(AppTraceData value) {
        addTrace(globalTypeMapperRepository.mapToType(value, AppTrace.class));
    }

    public List<AppUserRef> findTraceUsers() {
        // Loads every trace and removes duplicate users in memory by AppUserRef equality. The
        // <bootstrap> user is dropped, but the unknown user is kept.
        return repo.findByQuery(new AppTraceQuery()).stream()
                .map(x -> x.getUser())
                .filter(x -> x != null)
                .filter(x -> !"<bootstrap>".equals(x.getId()))
                .distinct()
                .collect(Collectors.toList());
    }

    public List<AppTrace> findTracesByQuery(AppTraceQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppTrace> findPaginatedTracesByQuery(AppTraceQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
