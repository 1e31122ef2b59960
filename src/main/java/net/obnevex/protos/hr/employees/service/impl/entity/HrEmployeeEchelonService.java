package net.obnevex.protos.hr.employees.service.impl.entity;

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
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeEchelon;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeEchelonQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeEchelonRef;
import net.obnevex.protos.modules.hr.employees.dal.api.HrEmployeeEchelonRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Employees")
@AppEntityService(entityType = HrEmployeeEchelon.class)
public class HrEmployeeEchelonService {
    @Autowired
    private HrEmployeeEchelonRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public HrEmployeeEchelon addEchelon(HrEmployeeEchelon value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrEmployeeEchelon updateEchelon(HrEmployeeEchelon value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEchelon(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEchelonById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeEchelons(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {// first validate ids
            findEchelonById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeEchelon(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<HrEmployeeEchelonRef> findEchelonRefByName(String name, AppHomeInstitutionRef home) {
        return findEchelonByName(name, home).map(HrEmployeeEchelon::toRef);
    }

    public NOptional<HrEmployeeEchelonRef> findEchelonRefById(String id) {
        return findEchelonById(id).map(HrEmployeeEchelon::toRef);
    }

    public NOptional<HrEmployeeEchelon> findEchelonById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrEmployeeEchelon"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<HrEmployeeEchelon> findEchelonByRef(HrEmployeeEchelonRef name) {
        if (NBlankable.isBlank(name)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrEmployeeEchelon"));
        }
        return findEchelonById(name.getId());
    }

    public NOptional<HrEmployeeEchelon> findEchelonByName(String name, AppHomeInstitutionRef home) {
        return NOptional.ofNamedSingleton(findEchelonsByQuery(
                        new HrEmployeeEchelonQuery().whereName().is(name)
                                .whereHomeInstitution().is(home)
                )
                ,
                "hrEmployeeEchelon " + name
        );
    }

    public List<HrEmployeeEchelonRef> findEchelonRefsByQuery(HrEmployeeEchelonQuery query) {
        return findEchelonsByQuery(query).stream().map(HrEmployeeEchelon::toRef).collect(Collectors.toList());
    }

    public List<HrEmployeeEchelon> findEchelonsByQuery(HrEmployeeEchelonQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<HrEmployeeEchelon> findPaginatedEchelonsByQuery(HrEmployeeEchelonQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<HrEmployeeEchelon> findOrCreateEchelon(String idOrName, AppHomeInstitutionRef institution) {
        return findEchelonById(idOrName).orElseGetOptionalFrom(() -> findEchelonByName(idOrName, institution))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    HrEmployeeEchelon item = new HrEmployeeEchelon();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setHomeInstitution(institution);
                    addEchelon(item);
                    return NCreated.ofNew(item);
                });
    }

}
