package net.obnevex.protos.edu.service.impl.entity;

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
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduOutcomeRepo;
import net.obnevex.protos.edu.infra.entity.EduOutcome;
import net.obnevex.protos.edu.infra.query.EduOutcomeQuery;
import net.obnevex.protos.edu.infra.ref.EduOutcomeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduOutcome.class)
public class EduOutcomeService {

    @Autowired
    private EduOutcomeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduOutcome addOutcome(EduOutcome value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduOutcome updateOutcome(EduOutcome value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeOutcome(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findOutcomeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeOutcomes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findOutcomeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeOutcome(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduOutcomeRef> findOutcomeRefByName(String name) {
        return findOutcomeByName(name)
                .map(EduOutcome::toRef);
    }

    public NOptional<EduOutcomeRef> findOutcomeRefById(String id) {
        return findOutcomeById(id)
                .map(EduOutcome::toRef);
    }

    public NOptional<EduOutcome> findOutcomeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Outcome"));
        }
        return repo.findById(id);
    }

    public NOptional<EduOutcome> findOutcomeByRef(EduOutcomeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Outcome"));
        }
        return findOutcomeById(ref.getId());
    }

    public NOptional<EduOutcome> findOutcomeByName(String name) {
        return NOptional.ofNamedSingleton(findOutcomesByQuery(new EduOutcomeQuery()
                .whereName().is(name)), "Outcome " + name);
    }

    public List<EduOutcomeRef> findOutcomeRefsByQuery(EduOutcomeQuery query) {
        return findOutcomesByQuery(query).stream().map(EduOutcome::toRef).collect(Collectors.toList());
    }

    public List<EduOutcome> findOutcomesByQuery(EduOutcomeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduOutcome> findPaginatedOutcomesByQuery(EduOutcomeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduOutcome> findOrCreateOutcome(String idOrName) {
        return findOutcomeById(idOrName).orElseGetOptionalFrom(() -> findOutcomeByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            EduOutcome item = new EduOutcome();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addOutcome(item);
            return NCreated.ofNew(item);
        });
    }

}
