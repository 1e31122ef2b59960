package net.obnevex.protos.calendars.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.calendars.dal.api.PrdvCalendarTypeRepo;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarTypeQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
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
@AppEntityService(entityType = PrdvCalendarType.class)
public class PrdvCalendarTypeService {

    @Autowired
    private PrdvCalendarTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public PrdvCalendarTypeService() {

    }

    public PrdvCalendarType addCalendarType(PrdvCalendarType value) {
        repo.addWithTrace(value);
        return value;
    }

    public PrdvCalendarType updateCalendarType(PrdvCalendarType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCalendarType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCalendarTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCalendarTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCalendarTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCalendarType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<PrdvCalendarTypeRef> findCalendarTypeRefByName(String name) {
        return findCalendarTypeByName(name).map(PrdvCalendarType::toRef);
    }

    public NOptional<PrdvCalendarTypeRef> findCalendarTypeRefById(String id) {
        return findCalendarTypeById(id).map(PrdvCalendarType::toRef);
    }

    public NOptional<PrdvCalendarType> findCalendarTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("calendarType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<PrdvCalendarType> findCalendarTypeByRef(PrdvCalendarTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("calendarType"));
        }
        return findCalendarTypeById(ref.getId());
    }

    public NOptional<PrdvCalendarType> findCalendarTypeByName(String name) {
        return NOptional.ofNamedSingleton(findCalendarTypesByQuery(new PrdvCalendarTypeQuery()
                .whereName().is(name)
        ), "calendarType " + name);
    }

    public List<PrdvCalendarTypeRef> findCalendarTypeRefsByQuery(PrdvCalendarTypeQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<PrdvCalendarType> findCalendarTypesByQuery(PrdvCalendarTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<PrdvCalendarType> findPaginatedCalendarTypesByQuery(PrdvCalendarTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countCalendarTypesByQuery(PrdvCalendarTypeQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyCalendarTypesByQuery(PrdvCalendarTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsCalendarTypesByQuery(PrdvCalendarTypeQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<PrdvCalendarType> findOrCreateCalendarType(String idOrName) {
        return findCalendarTypeById(idOrName).orElseGetOptionalFrom(() -> findCalendarTypeByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            PrdvCalendarType item = new PrdvCalendarType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addCalendarType(item);
            return NCreated.ofNew(item);
        });
    }

}
