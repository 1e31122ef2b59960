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
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeFunction;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeFunctionQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeFunctionRef;
import net.obnevex.protos.modules.hr.employees.dal.api.HrEmployeeFunctionRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Employees")
@AppEntityService(entityType = HrEmployeeFunction.class)
public class HrEmployeeFunctionService {
    @Autowired
    private HrEmployeeFunctionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public HrEmployeeFunction addFunction(HrEmployeeFunction value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrEmployeeFunction updateFunction(HrEmployeeFunction value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeFunction(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFunctionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeFunctions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {// first validate ids
            findFunctionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeFunction(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<HrEmployeeFunctionRef> findFunctionRefByName(String name, AppHomeInstitutionRef home) {
        return findFunctionByName(name, home).map(HrEmployeeFunction::toRef);
    }

    public NOptional<HrEmployeeFunctionRef> findFunctionRefById(String id) {
        return findFunctionById(id).map(HrEmployeeFunction::toRef);
    }

    public NOptional<HrEmployeeFunction> findFunctionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrEmployeeFunction"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<HrEmployeeFunction> findFunctionByRef(HrEmployeeFunctionRef name) {
        if (NBlankable.isBlank(name)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrEmployeeFunction"));
        }
        return findFunctionById(name.getId());
    }

    public NOptional<HrEmployeeFunction> findFunctionByName(String name, AppHomeInstitutionRef home) {
        return NOptional.ofNamedSingleton(findFunctionsByQuery(
                        new HrEmployeeFunctionQuery().whereName().is(name)
                                .whereHomeInstitution().is(home)
                )
                ,
                "hrEmployeeFunction " + name
        );
    }

    public List<HrEmployeeFunctionRef> findFunctionRefsByQuery(HrEmployeeFunctionQuery query) {
        return findFunctionsByQuery(query).stream().map(HrEmployeeFunction::toRef).collect(Collectors.toList());
    }

    public List<HrEmployeeFunction> findFunctionsByQuery(HrEmployeeFunctionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<HrEmployeeFunction> findPaginatedFunctionsByQuery(HrEmployeeFunctionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<HrEmployeeFunction> findOrCreateFunction(String idOrName, AppHomeInstitutionRef institution) {
        return findFunctionById(idOrName).orElseGetOptionalFrom(() -> findFunctionByName(idOrName, institution))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    HrEmployeeFunction item = new HrEmployeeFunction();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setHomeInstitution(institution);
                    addFunction(item);
                    return NCreated.ofNew(item);
                });
    }

}
