package net.obnevex.protos.calendars.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.calendars.dal.api.PrdvTimetableRepo;
import net.obnevex.protos.calendars.infra.entity.PrdvTimetable;
import net.obnevex.protos.calendars.infra.query.PrdvTimetableQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvTimetableRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Calendars")
@AppEntityService(entityType= PrdvTimetable.class)
public class PrdvTimetableService {
    @Autowired
    private PrdvTimetableRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public PrdvTimetable addTimetable(PrdvTimetable value){
        repo.addWithTrace(value);
        return value;
    }
    public PrdvTimetable updateTimetable(PrdvTimetable value){
        repo.updateWithTrace(value);
        return value;
    }
    public boolean removeTimetable(String id,RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findTimetableById(id).get(),removeStrategy,repo);
    }
    public Map<String,Boolean> removeTimetables(String[] ids){
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            //check all exist first
            findTimetableById(id).get();
        }
        for (String id : ids) {
            //then remove with strategy, so we can report error before removing all
            result.put(id,removeTimetable(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
    public NOptional<PrdvTimetableRef> findTimetableRefByName(String name) {
        return findTimetableByName(name).map(PrdvTimetable::toRef);
    }

    public NOptional<PrdvTimetableRef> findTimetableRefById(String id) {
        return findTimetableById(id).map(PrdvTimetable::toRef);
    }

    public NOptional<PrdvTimetable> findTimetableById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("timetable"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<PrdvTimetable> findTimetableByRef(PrdvTimetableRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("timetable"));
        }
        return findTimetableById(ref.getId());
    }

    public NOptional<PrdvTimetable> findTimetableByName(String name) {
        return NOptional.ofNamedSingleton(findTimetablesByQuery(
                new PrdvTimetableQuery()
                        .whereName().is(name)), "timetable " + name);
    }

    public List<PrdvTimetableRef> findTimetableRefsByQuery(PrdvTimetableQuery query) {
        return findTimetablesByQuery(query).stream().map(PrdvTimetable::toRef).collect(Collectors.toList());
    }

    public List<PrdvTimetable> findTimetablesByQuery(PrdvTimetableQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<PrdvTimetable> findPaginatedTimetablesByQuery(PrdvTimetableQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<PrdvTimetable> findOrCreateTimetable(String idOrName) {
        return findTimetableById(idOrName)
                .orElseGetOptionalFrom(() -> findTimetableByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    PrdvTimetable item = new PrdvTimetable();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addTimetable(item);
                    return NCreated.ofNew(item);
                });
    }

}
