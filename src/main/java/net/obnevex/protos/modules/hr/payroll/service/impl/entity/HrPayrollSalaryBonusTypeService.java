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
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryBonusTypeRepo;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryBonusType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryBonusTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Payroll")
@AppEntityService(entityType = HrPayrollSalaryBonusType.class)
public class HrPayrollSalaryBonusTypeService {
    @Autowired
    private HrPayrollSalaryBonusTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public HrPayrollSalaryBonusType addSalaryBonusType(HrPayrollSalaryBonusType value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrPayrollSalaryBonusType updateSalaryBonusType(HrPayrollSalaryBonusType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSalaryBonusType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSalaryBonusTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSalaryBonusTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSalaryBonusTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSalaryBonusType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<HrPayrollSalaryBonusTypeRef> findSalaryBonusTypeRefByName(String name) {
        return findSalaryBonusTypeByName(name).map(HrPayrollSalaryBonusType::toRef);
    }

    public NOptional<HrPayrollSalaryBonusTypeRef> findSalaryBonusTypeRefById(String id) {
        return findSalaryBonusTypeById(id).map(HrPayrollSalaryBonusType::toRef);
    }

    public NOptional<HrPayrollSalaryBonusType> findSalaryBonusTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalaryBonusType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<HrPayrollSalaryBonusType> findSalaryBonusTypeByRef(HrPayrollSalaryBonusTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalaryBonusType"));
        }
        return findSalaryBonusTypeById(ref.getId());
    }

    public NOptional<HrPayrollSalaryBonusType> findSalaryBonusTypeByName(String name) {
        return NOptional.ofNamedSingleton(
                findSalaryBonusTypesByQuery(new HrPayrollSalaryBonusTypeQuery().whereName().is(name)),
                "hrPayrollSalaryBonusType " + name);
    }

    public List<HrPayrollSalaryBonusTypeRef> findSalaryBonusTypeRefsByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<HrPayrollSalaryBonusType> findSalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<HrPayrollSalaryBonusType> findPaginatedSalaryBonusTypesByQuery(
            HrPayrollSalaryBonusTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countSalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptySalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsSalaryBonusTypesByQuery(HrPayrollSalaryBonusTypeQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<HrPayrollSalaryBonusType> findOrCreateSalaryBonusType(String idOrName) {
        return this.findSalaryBonusTypeById(idOrName).orElseGetOptionalFrom(() -> this.findSalaryBonusTypeByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            HrPayrollSalaryBonusType item = new HrPayrollSalaryBonusType();
            item.setName(idOrName);
            item.setShortName(idOrName);

            this.addSalaryBonusType(item);

            return NCreated.ofNew(item);
        });
    }

}
