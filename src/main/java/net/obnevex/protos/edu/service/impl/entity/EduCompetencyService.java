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
import net.obnevex.protos.edu.dal.api.EduCompetencyRepo;
import net.obnevex.protos.edu.infra.entity.EduCompetency;
import net.obnevex.protos.edu.infra.query.EduCompetencyQuery;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCompetency.class)
public class EduCompetencyService {

    @Autowired
    private EduCompetencyRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduCompetency addCompetency(EduCompetency o) {
        repo.addWithTrace(o);
        return o;
    }

    public EduCompetency updateCompetency(EduCompetency o) {
        repo.updateWithTrace(o);
        return o;
    }

    public boolean removeCompetency(String id, RemoveStrategy strategy) {
        return entityManager.removeWithTrace(findCompetencyById(id).get(), strategy, repo);
    }

    public Map<String, Boolean> removeCompetencies(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCompetencyById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCompetency(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduCompetencyRef> findCompetencyRefByName(String name) {
        return findCompetencyByName(name).map(e -> e.toRef());
    }

    public NOptional<EduCompetencyRef> findCompetencyRefById(String id) {
        return findCompetencyById(id).map(e -> e.toRef());
    }

    public NOptional<EduCompetency> findCompetencyById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("competency"));
        }
        return repo.findById(id);
    }

    public NOptional<EduCompetency> findCompetencyByRef(EduCompetencyRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("competency"));
        }
        return findCompetencyById(ref.getId());
    }

    public NOptional<EduCompetency> findCompetencyByName(String name) {
        return NOptional.ofNamedSingleton(findCompetenciesByQuery(new EduCompetencyQuery().whereName().is(name)), "competency " + name);
    }

    public List<EduCompetencyRef> findCompetencyRefsByQuery(EduCompetencyQuery query) {
        return findCompetenciesByQuery(query).stream().map(e -> e.toRef()).collect(Collectors.toList());
    }

    public List<EduCompetency> findCompetenciesByQuery(EduCompetencyQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCompetency> findPaginatedCompetenciesByQuery(EduCompetencyQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduCompetency> findOrCreateCompetency(String name, AppIdentityRef owner) {
        return findCompetencyById(name)
                .orElseGetOptionalFrom(() -> findCompetencyByName(name))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduCompetency o = new EduCompetency();
                    o.setName(name);
                    o.setShortName(name);
                    addCompetency(o);
                    return NCreated.ofNew(o);
                });
    }
}
