package net.obnevex.protos.edu.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduProgramRepo;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.query.EduProgramQuery;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "Edu")
@AppEntityService(entityType = EduProgram.class)
public class EduProgramService {

    @Autowired
    private EduProgramRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduProgram addProgram(EduProgram value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduProgram updateProgram(EduProgram value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProgram(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProgramById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removePrograms(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findProgramById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProgram(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduProgramRef> findProgramRefByName(String name, AppHomeInstitutionRef institution, EduPeriodRef period) {
        return findProgramByName(name, institution, period).map(EduProgram::toRef);
    }

    public NOptional<EduProgramRef> findProgramRefById(String id) {
        return findProgramById(id).map(EduProgram::toRef);
    }

    public NOptional<EduProgram> findProgramById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("program"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduProgram> findProgramByRef(EduProgramRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("program"));
        }
        return findProgramById(ref.getId());
    }

    public NOptional<EduProgram> findProgramByName(String name, AppHomeInstitutionRef institution, EduPeriodRef period) {
        return NOptional.ofNamedSingleton(findProgramsByQuery(new EduProgramQuery()
                .whereName().is(name)
                .whereHomeInstitution().is(institution)
                .wherePeriod().is(period)
        ), "program " + name);
    }

    public List<EduProgramRef> findProgramRefsByQuery(EduProgramQuery query) {
        return findProgramsByQuery(query).stream().map(EduProgram::toRef).collect(Collectors.toList());
    }

    public List<EduProgram> findProgramsByQuery(EduProgramQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduProgram> findPaginatedProgramsByQuery(EduProgramQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduProgram> findOrCreateProgram(String idOrName, AppHomeInstitutionRef institution, EduPeriodRef period) {
        return findProgramById(idOrName).orElseGetOptionalFrom(() -> findProgramByName(idOrName, institution, period)).map(NCreated::ofExisting).orElseGet(() -> {
            EduProgram item = new EduProgram();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setHomeInstitution(institution);
            item.setPeriod(period);
            addProgram(item);
            return NCreated.ofNew(item);
        });
    }
}
