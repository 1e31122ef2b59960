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
import net.obnevex.protos.edu.dal.api.EduCourseTypeRepo;
import net.obnevex.protos.edu.infra.entity.EduCourseType;
import net.obnevex.protos.edu.infra.query.EduCourseTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCourseType.class)
public class EduCourseTypeService {
    @Autowired
    private EduCourseTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduCourseType addCourseType(EduCourseType value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduCourseType updateCourseType(EduCourseType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCourseType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCourseTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCourseTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCourseTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCourseType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduCourseTypeRef> findCourseTypeRefByName(String name) {
        return findCourseTypeByName(name).map(EduCourseType::toRef);
    }

    public NOptional<EduCourseTypeRef> findCourseTypeRefById(String id) {
        return findCourseTypeById(id).map(EduCourseType::toRef);
    }

    public NOptional<EduCourseType> findCourseTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("courseType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduCourseType> findCourseTypeByRef(EduCourseTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("courseType"));
        }
        return findCourseTypeById(ref.getId());
    }

    public NOptional<EduCourseType> findCourseTypeByName(String name) {
        return NOptional.ofNamedSingleton(findCourseTypesByQuery(
                new EduCourseTypeQuery().whereName().is(name)
        ), "courseType " + name);
    }

    public List<EduCourseTypeRef> findCourseTypeRefsByQuery(EduCourseTypeQuery query) {
        return findCourseTypesByQuery(query).stream().map(EduCourseType::toRef).collect(Collectors.toList());
    }

    public List<EduCourseType> findCourseTypesByQuery(EduCourseTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCourseType> findPaginatedCourseTypesByQuery(EduCourseTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduCourseType> findOrCreateCourseType(String idOrName) {
        return findCourseTypeById(idOrName)
                .orElseGetOptionalFrom(() -> findCourseTypeByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduCourseType item = new EduCourseType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addCourseType(item);
                    return NCreated.ofNew(item);
                });
    }
}
