package net.obnevex.protos.edu.administratives.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.administratives.dal.api.EduAdministrativePeriodRepo;
import net.obnevex.protos.edu.administratives.infra.entity.EduAdministrativePeriod;
import net.obnevex.protos.edu.administratives.infra.query.EduAdministrativePeriodQuery;
import net.obnevex.protos.edu.administratives.infra.ref.EduAdministrativePeriodRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppEntityService(entityType = EduAdministrativePeriod.class)
@ForModule("EduAdministratives")
@Service
@Generated
public class EduAdministrativePeriodService {

    @Autowired
    private EduAdministrativePeriodRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduAdministrativePeriod addAdministrativePeriod(EduAdministrativePeriod value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduAdministrativePeriod updateAdministrativePeriod(EduAdministrativePeriod value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeAdministrativePeriod(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findAdministrativePeriodById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeAdministrativePeriods(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findAdministrativePeriodById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeAdministrativePeriod(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduAdministrativePeriodRef> findAdministrativePeriodRefByName(String name) {
        return findAdministrativePeriodByName(name).map(EduAdministrativePeriod::toRef);
    }

    public NOptional<EduAdministrativePeriodRef> findAdministrativePeriodRefById(String id) {
        return findAdministrativePeriodById(id).map(EduAdministrativePeriod::toRef);
    }

    public NOptional<EduAdministrativePeriod> findAdministrativePeriodById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("administrativePeriod"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduAdministrativePeriod> findAdministrativePeriodByRef(EduAdministrativePeriodRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("administrativePeriod"));
        }
        return findAdministrativePeriodById(ref.getId());
    }

    public NOptional<EduAdministrativePeriod> findAdministrativePeriodByName(String name
    ) {
        return NOptional.ofNamedSingleton(
                findAdministrativePeriodsByQuery(
                        new EduAdministrativePeriodQuery()
                                .whereName().is(name)
                ),
                "administrativePeriod " + name);
    }

    public List<EduAdministrativePeriodRef> findAdministrativePeriodRefsByQuery(EduAdministrativePeriodQuery query) {
        return findAdministrativePeriodsByQuery(query).stream().map(EduAdministrativePeriod::toRef).collect(Collectors.toList());
    }

    public List<EduAdministrativePeriod> findAdministrativePeriodsByQuery(EduAdministrativePeriodQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduAdministrativePeriod> findPaginatedAdministrativePeriodsByQuery(EduAdministrativePeriodQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduAdministrativePeriod> findOrCreateAdministrativePeriod(String idOrName) {
        return findAdministrativePeriodById(idOrName).orElseGetOptionalFrom(() -> findAdministrativePeriodByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            EduAdministrativePeriod item = new EduAdministrativePeriod();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addAdministrativePeriod(item);
            return NCreated.ofNew(item);
        });
    }

}
