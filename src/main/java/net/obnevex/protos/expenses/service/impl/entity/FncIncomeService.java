package net.obnevex.protos.expenses.service.impl.entity;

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
import net.obnevex.protos.expenses.dal.api.FncIncomeRepo;
import net.obnevex.protos.expenses.infra.entity.FncIncome;
import net.obnevex.protos.expenses.infra.query.FncIncomeQuery;
import net.obnevex.protos.expenses.infra.ref.FncIncomeRef;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Expenses")
@AppEntityService(entityType = net.obnevex.protos.expenses.infra.entity.FncIncome.class)
public class FncIncomeService {
    @Autowired
    private FncIncomeRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private FncBanksModule banksModule;
    public FncIncome addIncome(FncIncome income){
        repo.addWithTrace(income);
        return income;
    }
    public FncIncome updateIncome(FncIncome income){
        
        repo.updateWithTrace(income);
        return income;
    }
    public boolean removeIncome(String incomeId,RemoveStrategy strategy){
        return entityManager.removeWithTrace(findIncomeById(incomeId).get(),strategy,repo);
    }
    public Map<String,Boolean> removeIncomes(String[] incomeRefs){
        Map<String,Boolean> ret=new LinkedHashMap<>();
        for (String ref : incomeRefs) {
            findIncomeById(ref).get();
        }
        for (String ref : incomeRefs) {
            ret.put(ref,removeIncome(ref, RemoveStrategy.DEFAULT));
        }
        return ret;
    }
    public NOptional<FncIncomeRef> findIncomeRefByName(String income){
        return findIncomeByName(income).map(FncIncome::toRef);
    }
    public NOptional<FncIncomeRef> findIncomeRefById(String income){
        return findIncomeById(income).map(FncIncome::toRef);
    }
    public NOptional<FncIncome> findIncomeById(String income){
        if(NBlankable.isBlank(income)){
            return NOptional.ofEmpty(AppErrMsg.missingId("hrIncome"));
        }
        return repo.findById(income);
    }
    @GeneratorDiscard("ws")
    public NOptional<FncIncome> findIncomeByRef(FncIncomeRef income){
        if(NBlankable.isBlank(income)){
            return NOptional.ofEmpty(AppErrMsg.missingId("hrIncome"));
        }
        return findIncomeById(income.getId());
    }
    public NOptional<FncIncome> findIncomeByName(String incomeName){
        return NOptional.ofNamedSingleton(
                findIncomesByQuery(
                        new FncIncomeQuery().whereName().is(incomeName)),
                "hrIncome "+incomeName);
    }
    public List<FncIncomeRef> findIncomeRefsByQuery(FncIncomeQuery queryObject){
        return findIncomesByQuery(queryObject).stream().map(FncIncome::toRef).collect(Collectors.toList());
    }
    public List<FncIncome> findIncomesByQuery(FncIncomeQuery queryObject){
        return repo.findByQuery(queryObject);
    }
    public AppPaginated<FncIncome> findPaginatedIncomesByQuery(FncIncomeQuery queryObject){
        return repo.findPaginatedByQuery(queryObject);
    }
}
