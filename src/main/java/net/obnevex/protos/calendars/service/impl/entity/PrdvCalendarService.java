package net.obnevex.protos.calendars.service.impl.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.calendars.dal.api.PrdvCalendarRepo;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.infra.util.BooleanUtils;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.security.AppFirewall;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Calendars")
@AppEntityService(entityType = PrdvCalendar.class)
public class PrdvCalendarService {

    @Autowired
    private PrdvCalendarRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @GeneratorKeep
    @Autowired
    private PrdvRuntimeCalendarsService runtimeCalendarsService;

    public PrdvCalendarService() {

    }

    public PrdvCalendar addCalendar(PrdvCalendar value) {
        repo.addWithTrace(value);
        return value;
    }

    public PrdvCalendar updateCalendar(PrdvCalendar value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCalendar(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCalendarById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCalendars(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCalendarById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCalendar(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<PrdvCalendarRef> findCalendarRefByName(String name) {
        return findCalendarByName(name).map(PrdvCalendar::toRef);
    }

    public NOptional<PrdvCalendarRef> findCalendarRefById(String id) {
        return findCalendarById(id).map(PrdvCalendar::toRef);
    }

    public NOptional<PrdvCalendar> findCalendarById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("calendar"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<PrdvCalendar> findCalendarByRef(PrdvCalendarRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("calendar"));
        }
        return findCalendarById(ref.getId());
    }

    @GeneratorKeep
    public NOptional<PrdvCalendar> findCalendarByName(String nameOrId) {
        // firstly use actual user as owner for search by name
        List<PrdvCalendar> matches = repo.findByQuery(new PrdvCalendarQuery()
                .whereOwner().includeLast(AppPrincipal.of().getUser())
                .whereName().is(nameOrId)
        );
        if (!matches.isEmpty()) {
            PrdvCalendar calendar = matches.get(0);
            if (calendar != null &&
                    AppFirewall.of().isActionAllowed(calendar, AppUserPermissionType.UPDATE)) {
                return NOptional.of(calendar);
            }
        }
        PrdvCalendar calendar = repo.findById(nameOrId).orNull();
        if (calendar != null &&
                AppFirewall.of().isActionAllowed(calendar, AppUserPermissionType.UPDATE)) {
            return NOptional.of(calendar);
        } else {
            return runtimeCalendarsService.findRuntimeCalendarById(nameOrId);
        }

    }

    public List<PrdvCalendarRef> findCalendarRefsByQuery(PrdvCalendarQuery query) {
        return findCalendarsByQuery(query).stream().map(PrdvCalendar::toRef).collect(Collectors.toList());
    }

    public long countCalendarsByQuery(PrdvCalendarQuery query) {
        return findCalendarsByQuery(query).size();
    }

    public boolean existsCalendarsByQuery(PrdvCalendarQuery query) {
        return !findCalendarsByQuery(query).isEmpty();
    }

    public boolean isEmptyCalendarsByQuery(PrdvCalendarQuery query) {
        return findCalendarsByQuery(query).isEmpty();
    }

    @GeneratorKeep
    public List<PrdvCalendar> findCalendarsByQuery(PrdvCalendarQuery query) {
        query=AppQueryUtils.validateQuery(query,PrdvCalendarQuery::new);
        if (query.getMine() == null) {
            // ignore find my calendars
            Map<String, PrdvCalendar> all = new LinkedHashMap<>();
            AppFirewall fw = AppFirewall.of();
            for (PrdvCalendar appCalendar : repo.findByQuery(new PrdvCalendarQuery()
                    .whereId().copyFrom(query.whereId()).end()
                    .whereName().copyFrom(query.getName()).end()
                    .whereCalendarType().copyFrom(query.whereCalendarType()).end()
                    .wherePublicCalendar(query.getPublicCalendar())
                    .wherePersonalCalendar(query.getPersonalCalendar())
            )) {
                if (fw.isActionAllowed(appCalendar, AppUserPermissionType.READ)
                        || fw.isActionAllowed(appCalendar, AppUserPermissionType.UPDATE)
                        || (appCalendar.getPermissions() != null && AppPrincipal.of().getUser().equals(appCalendar.getPermissions().getOwner()))) {
                    all.put(appCalendar.getId(), appCalendar);
                }
            }
            for (PrdvCalendar cl : runtimeCalendarsService.findRuntimeCalendars(new PrdvCalendarQuery()
                    .whereId().copyFrom(query.whereId()).end()
                    .whereName().copyFrom(query.getName()).end()
                    .whereCalendarType().copyFrom(query.whereCalendarType()).end()
                    .wherePublicCalendar(query.getPublicCalendar())
                    .wherePersonalCalendar(query.getPersonalCalendar())
                    .whereShared(query.getSharedCalendar())
                    .whereRuntimeCalendar(query.getRuntimeCalendar())
            )) {
                if (!all.containsKey(cl.getId())) {
                    cl.setCurrentUserWritable(false);
                    all.put(cl.getId(), cl);
                }
            }
            return new ArrayList<>(all.values());
        }
        Boolean includePersistent = query.getPersistentCalendar();
        Boolean includeRuntime = query.getRuntimeCalendar();
        Boolean includeShared = query.getSharedCalendar();
        Boolean includeMine = query.getMine();
        Boolean includeWritable = query.getWritable();
        Boolean includePublic = query.getPublicCalendar();
        Boolean includePersonal = query.getPersonalCalendar();
        boolean includeSharedEff = BooleanUtils.trueOrNull(includeShared);
        boolean includePersistentEff = BooleanUtils.trueOrNull(includePersistent);
        boolean includeMineEff = BooleanUtils.trueOrNull(includeMine);

        Map<String, PrdvCalendar> all = new HashMap<>();
        if (includePersistentEff) {
            if (includeMineEff) {
                List<PrdvCalendar> allMine = repo.findByQuery(new PrdvCalendarQuery()
                        .whereId().copyFrom(query.whereId()).end()
                        .whereName().copyFrom(query.getName()).end()
                        .whereCalendarType().copyFrom(query.whereCalendarType()).end()
                        .wherePublicCalendar(includePublic)
                        .wherePersonalCalendar(includePersonal)
                        .whereOwner().include(AppPrincipal.of().getUser()).end()
                );
                for (PrdvCalendar c : allMine) {
                    if (!all.containsKey(c.getId())) {
                        c.setCurrentUserWritable(true);
                        all.put(c.getId(), c);
                    }
                }
            }
            if (includeSharedEff) {
                List<PrdvCalendar> allOthers = repo.findByQuery(new PrdvCalendarQuery()
                        .whereId().copyFrom(query.whereId()).end()
                        .whereName().copyFrom(query.getName()).end()
                        .whereCalendarType().copyFrom(query.whereCalendarType()).end()
                        .wherePublicCalendar(includePublic)
                        .wherePersonalCalendar(includePersonal)
                        .whereOwner().exclude(AppPrincipal.of().getUser()).end()
                        .wherePermission(AppPrincipal.of().isPrivileged() ? null : AppPrincipal.of().asReadPermissionInfo())
                );
                AppFirewall sh = AppFirewall.of();
                for (PrdvCalendar c : allOthers) {
                    if (!all.containsKey(c.getId())) {
                        boolean readAllowed = sh.isActionAllowed(c, AppUserPermissionType.READ);
                        boolean writeAllowed = sh.isActionAllowed(c, AppUserPermissionType.UPDATE);
                        if (BooleanUtils.falseOrNull(includeWritable)) {
                            if (readAllowed || writeAllowed) {
                                c.setCurrentUserWritable(writeAllowed);
                                all.put(c.getId(), c);
                            }
                        } else {
                            if (writeAllowed) {
                                c.setCurrentUserWritable(true);
                                all.put(c.getId(), c);
                            }
                        }
                    }
                }
            }
        }
        if (BooleanUtils.falseOrNull(includeWritable)) {
            if (BooleanUtils.trueOrNull(includeRuntime)) {
                PrdvCalendarQuery rquery = new PrdvCalendarQuery()
                        .whereId().copyFrom(query.whereId()).end()
                        .whereName().copyFrom(query.getName()).end()
                        .whereCalendarType().copyFrom(query.whereCalendarType()).end()
                        .setMine(includeMine)
                        .setSharedCalendar(includeShared)
                        .setRuntimeCalendar(includeRuntime)
                ;
                for (PrdvCalendar cl : runtimeCalendarsService.findRuntimeCalendars(rquery)) {
                    if (!all.containsKey(cl.getId())) {
                        cl.setCurrentUserWritable(false);
                        all.put(cl.getId(), cl);
                    }
                }
            }
        }

        return new ArrayList<>(all.values());
    }

    public AppPaginated<PrdvCalendar> findPaginatedCalendarsByQuery(PrdvCalendarQuery query) {
        AppPaginated<PrdvCalendar> res = new AppPaginated<>();
        res.setPageIndex(query.getPageIndex());
        res.setPageSize(query.getPageSize());
        List<PrdvCalendar> items = findCalendarsByQuery(query);
        // A positive page size keeps only that page.
        items = AppPaginated.pageOf(items, query.getPageIndex(), query.getPageSize());
        res.setItems(items);
        int old = query.getPageSize();
        try {
            res.setTotalRecords(findCalendarsByQuery(query.pageSize(0)).size());
        } finally {
            query.pageSize(old);
        }
        return res;
    }

}
