package net.obnevex.protos.modules.hr.payroll.service.impl.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollSalaryPaymentRepo;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPayment;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPaymentQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPaymentRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Payroll")
@AppEntityService(entityType = HrPayrollSalaryPayment.class)
public class HrPayrollSalaryPaymentService {
    @Autowired
    private HrPayrollSalaryPaymentRepo repo;
    @Autowired
    private FncBanksModule banksModule;
    @Autowired
    private FncPeriodsModule periodsModule;
    @Autowired
    private AppEntityManager entityManager;

    public HrPayrollSalaryPayment addSalaryPayment(HrPayrollSalaryPayment value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrPayrollSalaryPayment updateSalaryPayment(HrPayrollSalaryPayment value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSalaryPayment(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSalaryPaymentById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSalaryPayments(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSalaryPaymentById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSalaryPayment(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<HrPayrollSalaryPaymentRef> findSalaryPaymentRefByName(String name) {
        return findSalaryPaymentByName(name).map(HrPayrollSalaryPayment::toRef);
    }

    public NOptional<HrPayrollSalaryPaymentRef> findSalaryPaymentRefById(String id) {
        return findSalaryPaymentById(id).map(HrPayrollSalaryPayment::toRef);
    }

    public NOptional<HrPayrollSalaryPayment> findSalaryPaymentById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalaryPayment"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<HrPayrollSalaryPayment> findSalaryPaymentByRef(HrPayrollSalaryPaymentRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollSalaryPayment"));
        }
        return findSalaryPaymentById(ref.getId());
    }

    public NOptional<HrPayrollSalaryPayment> findSalaryPaymentByName(String name) {
        return NOptional.ofNamedSingleton(
                findSalaryPaymentsByQuery(new HrPayrollSalaryPaymentQuery().whereName().is(name)),
                "hrPayrollSalaryPayment " + name);
    }

    public List<HrPayrollSalaryPaymentRef> findSalaryPaymentRefsByQuery(HrPayrollSalaryPaymentQuery query) {
        return findSalaryPaymentsByQuery(query).stream().map(HrPayrollSalaryPayment::toRef).collect(Collectors.toList());
    }

    public List<HrPayrollSalaryPayment> findSalaryPaymentsByQuery(HrPayrollSalaryPaymentQuery query) {

        if(!query.whereFncPeriod().isEmptyDescendent()){
            List<FncPeriodRef> t = periodsModule.findPeriodRefsByQuery(new FncPeriodQuery().whereAncestorFrom(query.whereFncPeriod()));
            if(t.isEmpty()){
                return new ArrayList<>();
            }
            query.whereFncPeriod().includeAll(t);
        }
        return repo.findByQuery(query);
    }

    public AppPaginated<HrPayrollSalaryPayment> findPaginatedSalaryPaymentsByQuery(HrPayrollSalaryPaymentQuery query) {
        AppPaginated<HrPayrollSalaryPayment> res = new AppPaginated<>();
        res.setPageIndex(query.getPageIndex());
        res.setPageSize(query.getPageSize());
        res.setItems(findSalaryPaymentsByQuery(query));
        int old = query.getPageSize();
        try {
            res.setTotalRecords(findSalaryPaymentsByQuery(query.pageSize(0)).size());
        } finally {
            query.pageSize(old);
        }
        return res;
    }

}
