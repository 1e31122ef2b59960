package net.obnevex.protos.modules.hr.payroll.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryVarTypeRepo;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryVarType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryVarTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryVarTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Payroll")
@AppEntityService(entityType = HrPayrollSalaryVarType.class)
public class HrPayrollSalaryVarTypeService {
    @Autowired
    private HrPayrollSalaryVarTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public HrPayrollSalaryVarType addSalaryVarType(HrPayrollSalaryVarType value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrPayrollSalaryVarType updateSalaryVarType(HrPayrollSalaryVarType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSalaryVarType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSalaryVarTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSalaryVarTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSalaryVarTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSalaryVarType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<HrPayrollSalaryVarTypeRef> findSalaryVarTypeRefByName(String name, AppHomeInstitutionRef institution) {
        return findSalaryVarTypeByName(name, institution).map(HrPayrollSalaryVarType::toRef);
    }

    public NOptional<HrPayrollSalaryVarTypeRef> findSalaryVarTypeRefById(String id) {
        return findSalaryVarTypeById(id).map(HrPayrollSalaryVarType::toRef);
    }

    public NOptional<HrPayrollSalaryVarType> findSalaryVarTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalaryVarType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<HrPayrollSalaryVarType> findSalaryVarTypeByRef(HrPayrollSalaryVarTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalaryVarType"));
        }
        return findSalaryVarTypeById(ref.getId());
    }

    public NOptional<HrPayrollSalaryVarType> findSalaryVarTypeByName(String name, AppHomeInstitutionRef institution
    ) {
        return NOptional.ofNamedSingleton(findSalaryVarTypesByQuery(new HrPayrollSalaryVarTypeQuery()
                .whereName().is(name)
                .whereHomeInstitution().is(institution)
        ), "hrPayrollSalaryVarType " + name);
    }

    public List<HrPayrollSalaryVarTypeRef> findSalaryVarTypeRefsByQuery(HrPayrollSalaryVarTypeQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<HrPayrollSalaryVarType> findSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<HrPayrollSalaryVarType> findPaginatedSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptySalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsSalaryVarTypesByQuery(HrPayrollSalaryVarTypeQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<HrPayrollSalaryVarType> findOrCreateSalaryVarType(String idOrName, AppHomeInstitutionRef institution) {
        return findSalaryVarTypeById(idOrName).orElseGetOptionalFrom(() -> findSalaryVarTypeByName(idOrName, institution)).map(NCreated::ofExisting).orElseGet(() -> {
            HrPayrollSalaryVarType item = new HrPayrollSalaryVarType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setHomeInstitution(institution);
            addSalaryVarType(item);
            return NCreated.ofNew(item);
        });
    }

}
