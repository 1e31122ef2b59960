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
import net.obnevex.protos.modules.hr.payroll.dal.api.HrPayrollLoanTypeRepo;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Payroll")
@AppEntityService(entityType = HrPayrollLoanType.class)
public class HrPayrollLoanTypeService {
    @Autowired
    private HrPayrollLoanTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public HrPayrollLoanType addLoanType(HrPayrollLoanType value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public HrPayrollLoanType updateLoanType(HrPayrollLoanType value) {
        repo.updateWithTrace(value);
        return value;
    }
    
    public boolean removeLoanType(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findLoanTypeById(id).get(),removeStrategy,repo);
    }

    public Map<String,Boolean> removeLoanTypes(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findLoanTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeLoanType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
    
    public NOptional<HrPayrollLoanTypeRef> findLoanTypeRefByName(String name) {
        return findLoanTypeByName(name).map(x -> x.toRef());
    }

    public NOptional<HrPayrollLoanTypeRef> findLoanTypeRefById(String id) {
        return findLoanTypeById(id).map(x -> x.toRef());
    }
    
    public NOptional<HrPayrollLoanType> findLoanTypeById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollLoanType"));
        }
        return repo.findById(id);
    }
    
    @GeneratorDiscard("ws")
    public NOptional<HrPayrollLoanType> findLoanTypeByRef(HrPayrollLoanTypeRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("hrPayrollLoanType"));
        }
        return findLoanTypeById(ref.getId());
    }


    public NOptional<HrPayrollLoanType> findLoanTypeByName(String name) {
        return NOptional.ofNamedSingleton(findLoanTypesByQuery(new HrPayrollLoanTypeQuery().whereName().is(name)
        ),
                "hrPayrollLoanType "+name);
    }
    
    public List<HrPayrollLoanTypeRef> findLoanTypeRefsByQuery(HrPayrollLoanTypeQuery query) {
        return repo.findRefsByQuery(query);
    }
    
    public List<HrPayrollLoanType> findLoanTypesByQuery(HrPayrollLoanTypeQuery query) {
        return repo.findByQuery(query);
    }
    
    public AppPaginated<HrPayrollLoanType> findPaginatedLoanTypesByQuery(HrPayrollLoanTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countLoanTypesByQuery(HrPayrollLoanTypeQuery query) {
        return repo.countByQuery(query);
    }
    
    public boolean existsLoanTypesByQuery(HrPayrollLoanTypeQuery query) {
        return repo.existsByQuery(query);
    }
    
    public boolean isEmptyLoanTypesByQuery(HrPayrollLoanTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }
    
    public NCreated<HrPayrollLoanType> findOrCreateLoanType(String idOrName) {
        return findLoanTypeById(idOrName)
                .orElseGetOptionalFrom(() -> findLoanTypeByName(idOrName))
                .map(x -> NCreated.ofExisting(x))
                .orElseGet(() -> {
                    HrPayrollLoanType item = new HrPayrollLoanType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addLoanType(item);
                    return NCreated.ofNew(item);
                });
    }
}
