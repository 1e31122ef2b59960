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
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollLoanRepo;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoan;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Payroll")
@AppEntityService(entityType = HrPayrollLoan.class)
public class HrPayrollLoanService {
    @Autowired
    private HrPayrollLoanRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public HrPayrollLoan addLoan(HrPayrollLoan value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public HrPayrollLoan updateLoan(HrPayrollLoan value) {
        repo.updateWithTrace(value);
        return value;
    }
    
    public boolean removeLoan(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findLoanById(id).get(),removeStrategy,repo);
    }

    public Map<String,Boolean> removeLoans(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findLoanById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeLoan(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
    
    public NOptional<HrPayrollLoanRef> findLoanRefByName(String name,AppHomeInstitutionRef institution) {
        return findLoanByName(name, institution).map(x -> x.toRef());
    }

    public NOptional<HrPayrollLoanRef> findLoanRefById(String id) {
        return findLoanById(id).map(x -> x.toRef());
    }
    
    public NOptional<HrPayrollLoan> findLoanById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollLoan"));
        }
        return repo.findById(id);
    }
    
    @GeneratorDiscard("ws")
    public NOptional<HrPayrollLoan> findLoanByRef(HrPayrollLoanRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollLoan"));
        }
        return findLoanById(ref.getId());
    }


    public NOptional<HrPayrollLoan> findLoanByName(String name,AppHomeInstitutionRef institution) {
        return NOptional.ofNamedSingleton(findLoansByQuery(new HrPayrollLoanQuery().whereName().is(name)
                .whereHomeInstitution().is(institution)
        ),
                "hrPayrollLoan "+name);
    }
    
    public List<HrPayrollLoanRef> findLoanRefsByQuery(HrPayrollLoanQuery query) {
        return findLoansByQuery(query).stream().map(x -> x.toRef()).collect(Collectors.toList());
    }
    
    public List<HrPayrollLoan> findLoansByQuery(HrPayrollLoanQuery query) {
        return repo.findByQuery(query);
    }
    
    public AppPaginated<HrPayrollLoan> findPaginatedLoansByQuery(HrPayrollLoanQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<HrPayrollLoan> findOrCreateLoan(String idOrName,AppHomeInstitutionRef institution) {
        return findLoanById(idOrName)
                .orElseGetOptionalFrom(() -> findLoanByName(idOrName,institution))
                .map(x -> NCreated.ofExisting(x))
                .orElseGet(() -> {
                    HrPayrollLoan item = new HrPayrollLoan();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setHomeInstitution(institution);
                    addLoan(item);
                    return NCreated.ofNew(item);
                });
    }
}
