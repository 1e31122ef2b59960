package net.obnevex.protos.modules.hr.payroll.service.impl.entity;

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
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryRepo;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalary;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Payroll")
@AppEntityService(entityType = HrPayrollSalary.class)
public class HrPayrollSalaryService {
    @Autowired
    private HrPayrollSalaryRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public HrPayrollSalary addSalary(HrPayrollSalary value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrPayrollSalary updateSalary(HrPayrollSalary value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSalary(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSalaryById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSalaries(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSalaryById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSalary(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<HrPayrollSalaryRef> findSalaryRefByName(String name, AppHomeInstitutionRef institution) {
        return findSalaryByName(name, institution).map(HrPayrollSalary::toRef);
    }

    public NOptional<HrPayrollSalaryRef> findSalaryRefById(String id) {
        return findSalaryById(id).map(HrPayrollSalary::toRef);
    }

    public NOptional<HrPayrollSalary> findSalaryById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalary"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<HrPayrollSalary> findSalaryByRef(HrPayrollSalaryRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalary"));
        }
        return findSalaryById(ref.getId());
    }

    public NOptional<HrPayrollSalary> findSalaryByName(String name, AppHomeInstitutionRef institution) {
        return NOptional.ofNamedSingleton(
                findSalariesByQuery(new HrPayrollSalaryQuery().whereName().is(name).whereHomeInstitution().is(institution)),
                "hrPayrollSalary " + name);
    }

    public List<HrPayrollSalaryRef> findSalaryRefsByQuery(HrPayrollSalaryQuery query) {
        return findSalariesByQuery(query).stream().map(HrPayrollSalary::toRef).collect(Collectors.toList());
    }

    public List<HrPayrollSalary> findSalariesByQuery(HrPayrollSalaryQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<HrPayrollSalary> findPaginatedSalariesByQuery(HrPayrollSalaryQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<HrPayrollSalary> findOrCreateSalary(String idOrName, AppHomeInstitutionRef institution) {
        return this.findSalaryById(idOrName).orElseGetOptionalFrom(() -> this.findSalaryByName(idOrName, institution)).map(NCreated::ofExisting).orElseGet(() -> {
            HrPayrollSalary item = new HrPayrollSalary();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setHomeInstitution(institution);

            this.addSalary(item);

            return NCreated.ofNew(item);
        });
    }

}
