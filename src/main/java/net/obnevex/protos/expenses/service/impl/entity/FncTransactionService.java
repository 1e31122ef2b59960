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
import net.obnevex.protos.expenses.dal.api.FncTransactionRepo;
import net.obnevex.protos.expenses.infra.entity.FncTransaction;
import net.obnevex.protos.expenses.infra.query.FncTransactionQuery;
import net.obnevex.protos.expenses.infra.ref.FncTransactionRef;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Banks")
@AppEntityService(entityType = FncTransaction.class)
public class FncTransactionService   {
    @Autowired
    private FncTransactionRepo repo;

    @Autowired
    private AppInstitutionsModule institutions;

    @Autowired
    private FncBanksModule banksModule;

    @Autowired
    private AppEntityManager entityManager;

    public FncTransaction addTransaction(FncTransaction value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncTransaction updateTransaction(FncTransaction value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTransaction(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTransactionById(id).get(),removeStrategy, repo);
    }

    /**
     * Checks that every id exists before removing any of them.
     */
    public Map<String, Boolean> removeTransactions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findTransactionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTransaction(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FncTransactionRef> findTransactionRefByName(String name) {
        return findTransactionByName(name).map(FncTransaction::toRef);
    }

    public NOptional<FncTransactionRef> findTransactionRefById(String id) {
        return findTransactionById(id).map(FncTransaction::toRef);
    }

    public NOptional<FncTransaction> findTransactionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("bankType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncTransaction> findTransactionByRef(FncTransactionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("bankType"));
        }
        return findTransactionById(ref.getId());
    }

    public NOptional<FncTransaction> findTransactionByName(String name) {
        return NOptional.ofNamedSingleton(findTransactionsByQuery(new FncTransactionQuery().whereName().is(name)), "bankType " + name);
    }

    public List<FncTransactionRef> findTransactionRefsByQuery(FncTransactionQuery query) {
        return findTransactionsByQuery(query).stream().map(FncTransaction::toRef).collect(Collectors.toList());
    }

    public List<FncTransaction> findTransactionsByQuery(FncTransactionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncTransaction> findPaginatedTransactionsByQuery(FncTransactionQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
