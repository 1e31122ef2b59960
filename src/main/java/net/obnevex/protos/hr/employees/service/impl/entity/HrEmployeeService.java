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
import net.obnevex.protos.hr.employees.infra.entity.HrEmployee;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.hr.employees.dal.api.HrEmployeeRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Employees")
@AppEntityService(entityType = HrEmployee.class)
public class HrEmployeeService {
    @Autowired
    private HrEmployeeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public HrEmployee addEmployee(HrEmployee value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrEmployee updateEmployee(HrEmployee value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEmployee(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEmployeeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeEmployees(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {// first validate ids
            findEmployeeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeEmployee(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<HrEmployeeRef> findEmployeeRefByName(String name, AppHomeInstitutionRef home) {
        return findEmployeeByName(name, home).map(HrEmployee::toRef);
    }

    public NOptional<HrEmployeeRef> findEmployeeRefById(String id) {
        return findEmployeeById(id).map(HrEmployee::toRef);
    }

    public NOptional<HrEmployee> findEmployeeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrEmployee"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<HrEmployee> findEmployeeByRef(HrEmployeeRef name) {
        if (NBlankable.isBlank(name)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrEmployee"));
        }
        return findEmployeeById(name.getId());
    }

    public NOptional<HrEmployee> findEmployeeByName(String name, AppHomeInstitutionRef home) {
        return NOptional.ofNamedSingleton(findEmployeesByQuery(
                        new HrEmployeeQuery().whereName().is(name)
                                .whereHomeInstitution().is(home)
                )
                ,
                "hrEmployee " + name
        );
    }

    public List<HrEmployeeRef> findEmployeeRefsByQuery(HrEmployeeQuery query) {
        return findEmployeesByQuery(query).stream().map(HrEmployee::toRef).collect(Collectors.toList());
    }

    public List<HrEmployee> findEmployeesByQuery(HrEmployeeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<HrEmployee> findPaginatedEmployeesByQuery(HrEmployeeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<HrEmployee> findOrCreateEmployee(String idOrName, AppHomeInstitutionRef institution) {
        return findEmployeeById(idOrName).orElseGetOptionalFrom(() -> findEmployeeByName(idOrName, institution))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    HrEmployee item = new HrEmployee();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setHomeInstitution(institution);
                    addEmployee(item);
                    return NCreated.ofNew(item);
                });
    }

}
