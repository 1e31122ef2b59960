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
import net.obnevex.protos.edu.dal.api.EduTeacherDegreeRepo;
import net.obnevex.protos.edu.infra.entity.EduTeacherDegree;
import net.obnevex.protos.edu.infra.query.EduTeacherDegreeQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherDegreeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Edu")
@AppEntityService(entityType = EduTeacherDegree.class)
@Generated
public class EduTeacherDegreeService {

    @Autowired
    private EduTeacherDegreeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduTeacherDegreeService() {

    }

    public EduTeacherDegree addTeacherDegree(EduTeacherDegree value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduTeacherDegree updateTeacherDegree(EduTeacherDegree value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTeacherDegree(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTeacherDegreeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTeacherDegrees(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            //check all exists
            findTeacherDegreeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTeacherDegree(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduTeacherDegreeRef> findTeacherDegreeRefByName(String name) {
        return findTeacherDegreeByName(name).map(EduTeacherDegree::toRef);
    }

    public NOptional<EduTeacherDegreeRef> findTeacherDegreeRefById(String id) {
        return findTeacherDegreeById(id).map(EduTeacherDegree::toRef);
    }

    public NOptional<EduTeacherDegree> findTeacherDegreeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("teacherDegree"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduTeacherDegree> findTeacherDegreeByRef(EduTeacherDegreeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("teacherDegree"));
        }
        return findTeacherDegreeById(ref.getId());
    }


    public NOptional<EduTeacherDegree> findTeacherDegreeByName(String name) {
        return NOptional.ofNamedSingleton(findTeacherDegreesByQuery(new EduTeacherDegreeQuery().whereName().is(name)),
                "teacherDegree " + name
        );
    }

    public List<EduTeacherDegreeRef> findTeacherDegreeRefsByQuery(EduTeacherDegreeQuery query) {
        return findTeacherDegreesByQuery(query).stream().map(EduTeacherDegree::toRef).collect(Collectors.toList());
    }

    public List<EduTeacherDegree> findTeacherDegreesByQuery(EduTeacherDegreeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduTeacherDegree> findPaginatedTeacherDegreesByQuery(EduTeacherDegreeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduTeacherDegree> findOrCreateTeacherDegree(String idOrName) {
        return findTeacherDegreeById(idOrName).orElseGetOptionalFrom(() -> findTeacherDegreeByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduTeacherDegree item = new EduTeacherDegree();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addTeacherDegree(item);
                    return NCreated.ofNew(item);
                });
    }

}
