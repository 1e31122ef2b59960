package net.obnevex.protos.edu.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduCompetencyLevelRepo;
import net.obnevex.protos.edu.infra.entity.EduCompetencyLevel;
import net.obnevex.protos.edu.infra.query.EduCompetencyLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduCompetencyLevelRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCompetencyLevel.class)
public class EduCompetencyLevelService {

    @Autowired
    private EduCompetencyLevelRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduCompetencyLevel addCompetencyLevel(EduCompetencyLevel o) {
        repo.addWithTrace(o);
        return o;
    }

    public EduCompetencyLevel updateCompetencyLevel(EduCompetencyLevel o) {
        repo.updateWithTrace(o);
        return o;
    }

    public boolean removeCompetencyLevel(String id, RemoveStrategy strategy) {
        return entityManager.removeWithTrace(findCompetencyLevelById(id).get(), strategy, repo);
    }

    public Map<String, Boolean> removeCompetencyLevels(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCompetencyLevelById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCompetencyLevel(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduCompetencyLevelRef> findCompetencyLevelRefByName(String name) {
        return findCompetencyLevelByName(name).map(EduCompetencyLevel::toRef);
    }

    public NOptional<EduCompetencyLevelRef> findCompetencyLevelRefById(String id) {
        return findCompetencyLevelById(id).map(EduCompetencyLevel::toRef);
    }

    public NOptional<EduCompetencyLevel> findCompetencyLevelById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("competencyLevel"));
        }
        return repo.findById(id);
    }

    public NOptional<EduCompetencyLevel> findCompetencyLevelByRef(EduCompetencyLevelRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("competencyLevel"));
        }
        return findCompetencyLevelById(ref.getId());
    }

    public NOptional<EduCompetencyLevel> findCompetencyLevelByName(String name) {
        return NOptional.ofNamedSingleton(findCompetencyLevelsByQuery(new EduCompetencyLevelQuery().whereName().is(name)), "competencyLevel " + name);
    }

    public List<EduCompetencyLevelRef> findCompetencyLevelRefsByQuery(EduCompetencyLevelQuery query) {
        return findCompetencyLevelsByQuery(query).stream().map(EduCompetencyLevel::toRef).collect(Collectors.toList());
    }

    public List<EduCompetencyLevel> findCompetencyLevelsByQuery(EduCompetencyLevelQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCompetencyLevel> findPaginatedCompetencyLevelsByQuery(EduCompetencyLevelQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduCompetencyLevel> findOrCreateCompetencyLevel(String name, AppIdentityRef owner) {
        return findCompetencyLevelById(name)
                .orElseGetOptionalFrom(() -> findCompetencyLevelByName(name))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduCompetencyLevel o = new EduCompetencyLevel();
                    o.setName(name);
                    o.setShortName(name);
                    addCompetencyLevel(o);
                    return NCreated.ofNew(o);
                });
    }
}
