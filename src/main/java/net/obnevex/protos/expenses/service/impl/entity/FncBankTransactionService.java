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
import net.obnevex.protos.expenses.dal.api.FncBankTransactionRepo;
import net.obnevex.protos.expenses.infra.entity.FncBankTransaction;
import net.obnevex.protos.expenses.infra.query.FncBankTransactionQuery;
import net.obnevex.protos.expenses.infra.ref.FncBankTransactionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Banks")
@AppEntityService(entityType = FncBankTransaction.class)
public class FncBankTransactionService {
    @Autowired
    private FncBankTransactionRepo repo;
    @Autowired
    private FncBanksModule banksModule;
    @Autowired
    private AppEntityManager entityManager;
    public FncBankTransaction addBankTransaction(FncBankTransaction bankTransaction){
        repo.addWithTrace(bankTransaction);
        return bankTransaction;
    }
    public FncBankTransaction updateBankTransaction(FncBankTransaction bankTransaction){
        
        repo.updateWithTrace(bankTransaction);
        return bankTransaction;
    }
    public boolean removeBankTransaction(String bankTransactionId,RemoveStrategy strategy){
        return entityManager.removeWithTrace(findBankTransactionById(bankTransactionId).get(),strategy,repo);
    }
    public Map<String,Boolean> removeBankTransactions(String[] bankTransactionRefs){
        Map<String,Boolean> ret=new LinkedHashMap<>();
        for (String ref : bankTransactionRefs) {
            findBankTransactionById(ref).get();
        }
        for (String ref : bankTransactionRefs) {
            ret.put(ref,removeBankTransaction(ref, RemoveStrategy.DEFAULT));
        }
        return ret;
    }
    public NOptional<FncBankTransactionRef> findBankTransactionRefByName(String bankTransaction){
        return findBankTransactionByName(bankTransaction).map(FncBankTransaction::toRef);
    }
    public NOptional<FncBankTransactionRef> findBankTransactionRefById(String bankTransaction){
        return findBankTransactionById(bankTransaction).map(FncBankTransaction::toRef);
    }
    public NOptional<FncBankTransaction> findBankTransactionById(String bankTransaction){
        if(NBlankable.isBlank(bankTransaction)){
            return NOptional.ofEmpty(AppErrMsg.missingId("FncBankTransaction"));
        }
        return repo.findById(bankTransaction);
    }
    @GeneratorDiscard("ws")
    public NOptional<FncBankTransaction> findBankTransactionByRef(FncBankTransactionRef bankTransaction){
        if(NBlankable.isBlank(bankTransaction)){
            return NOptional.ofEmpty(AppErrMsg.missingId("FncBankTransaction"));
        }
        return findBankTransactionById(bankTransaction.getId());
    }
    public NOptional<FncBankTransaction> findBankTransactionByName(String bankTransactionName){
        return NOptional.ofNamedSingleton(
                findBankTransactionsByQuery(
                        new FncBankTransactionQuery().whereName().is(bankTransactionName)),
                "FncBankTransaction "+bankTransactionName);
    }
    public List<FncBankTransactionRef> findBankTransactionRefsByQuery(FncBankTransactionQuery queryObject){
        return findBankTransactionsByQuery(queryObject).stream().map(FncBankTransaction::toRef).collect(Collectors.toList());
    }
    public List<FncBankTransaction> findBankTransactionsByQuery(FncBankTransactionQuery queryObject){
        return repo.findByQuery(queryObject);
    }
    public AppPaginated<FncBankTransaction> findPaginatedBankTransactionsByQuery(FncBankTransactionQuery queryObject){
        return repo.findPaginatedByQuery(queryObject);
    }
}
