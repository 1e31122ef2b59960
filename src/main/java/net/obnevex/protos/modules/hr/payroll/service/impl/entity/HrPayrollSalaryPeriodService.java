package net.obnevex.protos.modules.hr.payroll.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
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
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryPeriodRepo;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPeriod;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPeriodQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPeriodRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Payroll")
@AppEntityService(entityType = HrPayrollSalaryPeriod.class)
public class HrPayrollSalaryPeriodService {
    @Autowired
    private HrPayrollSalaryPeriodRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public HrPayrollSalaryPeriod addSalaryPeriod(HrPayrollSalaryPeriod value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrPayrollSalaryPeriod updateSalaryPeriod(HrPayrollSalaryPeriod value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSalaryPeriod(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSalaryPeriodById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSalaryPeriods(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSalaryPeriodById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSalaryPeriod(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<HrPayrollSalaryPeriodRef> findSalaryPeriodRefByName(String name) {
        return findSalaryPeriodByName(name).map(HrPayrollSalaryPeriod::toRef);
    }

    public NOptional<HrPayrollSalaryPeriodRef> findSalaryPeriodRefById(String id) {
        return findSalaryPeriodById(id).map(HrPayrollSalaryPeriod::toRef);
    }

    public NOptional<HrPayrollSalaryPeriod> findSalaryPeriodById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalaryPeriod"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<HrPayrollSalaryPeriod> findSalaryPeriodByRef(HrPayrollSalaryPeriodRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalaryPeriod"));
        }
        return findSalaryPeriodById(ref.getId());
    }

    public NOptional<HrPayrollSalaryPeriod> findSalaryPeriodByName(String name) {
        return NOptional.ofNamedSingleton(
                findSalaryPeriodsByQuery(new HrPayrollSalaryPeriodQuery().whereName().is(name)),
                "hrPayrollSalaryPeriod " + name);
    }

    public NOptional<HrPayrollSalaryPeriod> findSalaryPeriodByShortName(String name) {
        return NOptional.ofNamedSingleton(
                findSalaryPeriodsByQuery(new HrPayrollSalaryPeriodQuery().whereShortName().is(name)),
                "hrPayrollSalaryPeriod " + name);
    }

    public List<HrPayrollSalaryPeriodRef> findSalaryPeriodRefsByQuery(HrPayrollSalaryPeriodQuery query) {
        return findSalaryPeriodsByQuery(query).stream().map(HrPayrollSalaryPeriod::toRef).collect(Collectors.toList());
    }

    public List<HrPayrollSalaryPeriod> findSalaryPeriodsByQuery(HrPayrollSalaryPeriodQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<HrPayrollSalaryPeriod> findPaginatedSalaryPeriodsByQuery(HrPayrollSalaryPeriodQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<HrPayrollSalaryPeriod> findOrCreateSalaryPeriod(HrPayrollSalaryPeriodRef ref,
            Supplier<HrPayrollSalaryPeriod> example) {
        return repo.findOrCreate(ref, example);
    }

    public NCreated<HrPayrollSalaryPeriod> findOrCreateSalaryPeriod(HrPayrollSalaryPeriod example) {
        return repo.findOrCreate(example);
    }

}
