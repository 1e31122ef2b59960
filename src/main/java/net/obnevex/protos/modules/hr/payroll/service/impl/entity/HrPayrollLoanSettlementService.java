package net.obnevex.protos.modules.hr.payroll.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollLoanSettlementRepo;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanSettlement;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanSettlementQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanSettlementRef;
import net.obnevex.protos.modules.hr.payroll.service.impl.business.HrPayrollLoanBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Payroll")
@AppEntityService(entityType = HrPayrollLoanSettlement.class)
public class HrPayrollLoanSettlementService {
    @Autowired
    private HrPayrollLoanSettlementRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    @Lazy
    private HrPayrollLoanService loanService;

    @Autowired
    @Lazy
    private HrPayrollLoanBusiness loanBusiness;

    public HrPayrollLoanSettlement addLoanSettlement(HrPayrollLoanSettlement value) {
        repo.addWithTrace(value);
        updateLoanFormulas(value);
        return value;
    }
    
    public HrPayrollLoanSettlement updateLoanSettlement(HrPayrollLoanSettlement value) {
        repo.updateWithTrace(value);
        updateLoanFormulas(value);
        return value;
    }
    
    public boolean removeLoanSettlement(String id,RemoveStrategy removeStrategy) {
        HrPayrollLoanSettlement old = findLoanSettlementById(id).get();
        // The loan lists its settlements, so it lets this one go before it is removed.
        loanService.findLoanByRef(old.getLoan()).ifPresent(loan -> {
            if (loan.getSettlements() != null && loan.getSettlements().removeIf(x -> id.equals(x.getId()))) {
                loanService.updateLoan(loan);
            }
        });
        boolean removed = entityManager.removeWithTrace(old,removeStrategy,repo);
        updateLoanFormulas(old);
        return removed;
    }

    /**
     * The loan's paid and remaining amounts follow its settlements.
     */
    private void updateLoanFormulas(HrPayrollLoanSettlement value) {
        loanService.findLoanByRef(value.getLoan()).ifPresent(loanBusiness::updateEmployeeLoadFormulas);
    }

    public Map<String,Boolean> removeLoanSettlements(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findLoanSettlementById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeLoanSettlement(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
    
    public NOptional<HrPayrollLoanSettlementRef> findLoanSettlementRefByName(String name) {
        return findLoanSettlementByName(name).map(x -> x.toRef());
    }

    public NOptional<HrPayrollLoanSettlementRef> findLoanSettlementRefById(String id) {
        return findLoanSettlementById(id).map(x -> x.toRef());
    }
    
    public NOptional<HrPayrollLoanSettlement> findLoanSettlementById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollLoanSettlement"));
        }
        return repo.findById(id);
    }
    
    @GeneratorDiscard("ws")
    public NOptional<HrPayrollLoanSettlement> findLoanSettlementByRef(HrPayrollLoanSettlementRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollLoanSettlement"));
        }
        return findLoanSettlementById(ref.getId());
    }


    public NOptional<HrPayrollLoanSettlement> findLoanSettlementByName(String name) {
        return NOptional.ofNamedSingleton(findLoanSettlementsByQuery(new HrPayrollLoanSettlementQuery().whereName().is(name)
        ),
                "hrPayrollLoanSettlement "+name);
    }
    
    public List<HrPayrollLoanSettlementRef> findLoanSettlementRefsByQuery(HrPayrollLoanSettlementQuery query) {
        return findLoanSettlementsByQuery(query).stream().map(x -> x.toRef()).collect(Collectors.toList());
    }
    
    public List<HrPayrollLoanSettlement> findLoanSettlementsByQuery(HrPayrollLoanSettlementQuery query) {
        return repo.findByQuery(query);
    }
    
    public AppPaginated<HrPayrollLoanSettlement> findPaginatedLoanSettlementsByQuery(HrPayrollLoanSettlementQuery query) {
        return repo.findPaginatedByQuery(query);
    }

}
