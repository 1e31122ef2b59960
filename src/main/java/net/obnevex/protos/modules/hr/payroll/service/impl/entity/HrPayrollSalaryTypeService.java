package net.obnevex.protos.modules.hr.payroll.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryTypeRepo;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Payroll")
@AppEntityService(entityType = HrPayrollSalaryType.class)
public class HrPayrollSalaryTypeService {
    @Autowired
    private HrPayrollSalaryTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public HrPayrollSalaryType addSalaryType(HrPayrollSalaryType value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrPayrollSalaryType updateSalaryType(HrPayrollSalaryType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSalaryType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSalaryTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSalaryTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSalaryTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSalaryType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<HrPayrollSalaryTypeRef> findSalaryTypeRefByName(String name) {
        return findSalaryTypeByName(name).map(HrPayrollSalaryType::toRef);
    }

    public NOptional<HrPayrollSalaryTypeRef> findSalaryTypeRefById(String id) {
        return findSalaryTypeById(id).map(HrPayrollSalaryType::toRef);
    }

    public NOptional<HrPayrollSalaryType> findSalaryTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalaryType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<HrPayrollSalaryType> findSalaryTypeByRef(HrPayrollSalaryTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalaryType"));
        }
        return findSalaryTypeById(ref.getId());
    }

    public NOptional<HrPayrollSalaryType> findSalaryTypeByName(String name
    ) {
        return NOptional.ofNamedSingleton(findSalaryTypesByQuery(new HrPayrollSalaryTypeQuery()
                .whereName().is(name)
        ), "hrPayrollSalaryType " + name);
    }

    public List<HrPayrollSalaryTypeRef> findSalaryTypeRefsByQuery(HrPayrollSalaryTypeQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<HrPayrollSalaryType> findSalaryTypesByQuery(HrPayrollSalaryTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<HrPayrollSalaryType> findPaginatedSalaryTypesByQuery(HrPayrollSalaryTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countSalaryTypesByQuery(HrPayrollSalaryTypeQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptySalaryTypesByQuery(HrPayrollSalaryTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsSalaryTypesByQuery(HrPayrollSalaryTypeQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<HrPayrollSalaryType> findOrCreateSalaryType(String idOrName) {
        return findSalaryTypeById(idOrName).orElseGetOptionalFrom(() -> findSalaryTypeByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            HrPayrollSalaryType item = new HrPayrollSalaryType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addSalaryType(item);
            return NCreated.ofNew(item);
        });
    }

}
