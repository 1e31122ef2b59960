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
import net.obnevex.protos.expenses.dal.api.FncExpenseRepo;
import net.obnevex.protos.expenses.infra.entity.FncExpense;
import net.obnevex.protos.expenses.infra.query.FncExpenseQuery;
import net.obnevex.protos.expenses.infra.ref.FncExpenseRef;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Expenses")
@AppEntityService(entityType = net.obnevex.protos.expenses.infra.entity.FncExpense.class)
public class FncExpenseService {
    @Autowired
    private FncExpenseRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private FncBanksModule banksModule;
    public FncExpense addExpense(FncExpense expense){
        repo.addWithTrace(expense);
        return expense;
    }
    public FncExpense updateExpense(FncExpense expense){
        
        repo.updateWithTrace(expense);
        return expense;
    }
    public boolean removeExpense(String expenseId,RemoveStrategy strategy){
        return entityManager.removeWithTrace(findExpenseById(expenseId).get(),strategy,repo);
    }
    public Map<String,Boolean> removeExpenses(String[] expenseRefs){
        Map<String,Boolean> ret=new LinkedHashMap<>();
        for (String ref : expenseRefs) {
            findExpenseById(ref).get();
        }
        for (String ref : expenseRefs) {
            ret.put(ref,removeExpense(ref, RemoveStrategy.DEFAULT));
        }
        return ret;
    }
    public NOptional<FncExpenseRef> findExpenseRefByName(String expense){
        return findExpenseByName(expense).map(FncExpense::toRef);
    }
    public NOptional<FncExpenseRef> findExpenseRefById(String expense){
        return findExpenseById(expense).map(FncExpense::toRef);
    }
    public NOptional<FncExpense> findExpenseById(String expense){
        if(NBlankable.isBlank(expense)){
            return NOptional.ofEmpty(AppErrMsg.missingId("hrExpense"));
        }
        return repo.findById(expense);
    }
    @GeneratorDiscard("ws")
    public NOptional<FncExpense> findExpenseByRef(FncExpenseRef expense){
        if(NBlankable.isBlank(expense)){
            return NOptional.ofEmpty(AppErrMsg.missingId("hrExpense"));
        }
        return findExpenseById(expense.getId());
    }
    public NOptional<FncExpense> findExpenseByName(String expenseName){
        return NOptional.ofNamedSingleton(
                findExpensesByQuery(
                        new FncExpenseQuery().whereName().is(expenseName)),
                "hrExpense "+expenseName);
    }
    public List<FncExpenseRef> findExpenseRefsByQuery(FncExpenseQuery queryObject){
        return findExpensesByQuery(queryObject).stream().map(FncExpense::toRef).collect(Collectors.toList());
    }
    public List<FncExpense> findExpensesByQuery(FncExpenseQuery queryObject){
        return repo.findByQuery(queryObject);
    }
    public AppPaginated<FncExpense> findPaginatedExpensesByQuery(FncExpenseQuery queryObject){
        return repo.findPaginatedByQuery(queryObject);
    }
}
