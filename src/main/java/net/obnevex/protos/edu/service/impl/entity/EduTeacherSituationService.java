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
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduTeacherSituationRepo;
import net.obnevex.protos.edu.infra.entity.EduTeacherSituation;
import net.obnevex.protos.edu.infra.model.EduTeacherSituationType;
import net.obnevex.protos.edu.infra.query.EduTeacherSituationQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherSituationRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Edu")
@AppEntityService(entityType = EduTeacherSituation.class)
@Generated
public class EduTeacherSituationService {

    @Autowired
    private EduTeacherSituationRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduTeacherSituationService() {

    }

    public EduTeacherSituation addTeacherSituation(EduTeacherSituation value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduTeacherSituation updateTeacherSituation(EduTeacherSituation value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTeacherSituation(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTeacherSituationById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTeacherSituations(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            //check all exists
            findTeacherSituationById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTeacherSituation(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduTeacherSituationRef> findTeacherSituationRefByName(String name) {
        return findTeacherSituationByName(name).map(EduTeacherSituation::toRef);
    }

    public NOptional<EduTeacherSituationRef> findTeacherSituationRefById(String id) {
        return findTeacherSituationById(id).map(EduTeacherSituation::toRef);
    }

    public NOptional<EduTeacherSituation> findTeacherSituationById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("teacherSituation"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduTeacherSituation> findTeacherSituationByRef(EduTeacherSituationRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("teacherSituation"));
        }
        return findTeacherSituationById(ref.getId());
    }


    public NOptional<EduTeacherSituation> findTeacherSituationByName(String name) {
        return NOptional.ofNamedSingleton(findTeacherSituationsByQuery(new EduTeacherSituationQuery().whereName().is(name)),
                "teacherSituation " + name
        );
    }

    public List<EduTeacherSituationRef> findTeacherSituationRefsByQuery(EduTeacherSituationQuery query) {
        return findTeacherSituationsByQuery(query).stream().map(EduTeacherSituation::toRef).collect(Collectors.toList());
    }

    public List<EduTeacherSituation> findTeacherSituationsByQuery(EduTeacherSituationQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduTeacherSituation> findPaginatedTeacherSituationsByQuery(EduTeacherSituationQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduTeacherSituation> findOrCreateTeacherSituation(String idOrName, EduTeacherSituationType situationType) {
        return findTeacherSituationById(idOrName).orElseGetOptionalFrom(() -> findTeacherSituationByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduTeacherSituation item = new EduTeacherSituation();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setSituationType(situationType);
                    addTeacherSituation(item);
                    return NCreated.ofNew(item);
                });
    }

}
