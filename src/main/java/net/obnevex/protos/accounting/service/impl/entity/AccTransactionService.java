/*
 * Entity service for accounting transactions, a thin layer over the transaction repository. It
 * offers traced add, update and remove, plus lookups by id, ref, name, short name and query, each
 * returning an NOptional, a list or a paginated result. Blank ids or refs return empty values with
 * a missing-id message before the repository is used. The recurring scheduler relies on
 * addTransaction and updateTransaction to store each copy and each advanced template.
 */
package net.obnevex.protos.accounting.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.accounting.dal.api.AccTransactionRepo;
import net.obnevex.protos.accounting.infra.entity.AccTransaction;
import net.obnevex.protos.accounting.infra.query.AccTransactionQuery;
import net.obnevex.protos.accounting.infra.ref.AccTransactionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Accounting")
@AppEntityService(entityType = AccTransaction.class)
public class AccTransactionService
{

    @Autowired
    private AccTransactionRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    public AccTransaction addTransaction(AccTransaction value) {
        // Prints a line to standard output on every add, including each copy the recurring
        // scheduler creates.
        System.out.println("creating account transaction");
        // Traced add through the repository; the same instance passed in is returned.
        repo.addWithTrace(value);
        return value;
    }

    public AccTransaction updateTransaction(AccTransaction value) {
        // The scheduler uses this to store a template's new next date, count and recurrence flag
        // in one call.
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTransaction(String id, RemoveStrategy removeStrategy) {
        // get() resolves the transaction first; the entity manager then removes it with the given
        // strategy through this repository.
        return entityManager.removeWithTrace(findTransactionById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeTransactions(String[] ids) {
        // Results keep the input order of the ids, each mapped to its removal outcome.
        Map<String, Boolean> result = new LinkedHashMap<>();
        // Every id is resolved before the first removal, so a get() failure on any id stops the
        // whole batch before anything is deleted.
        for (String id : ids) {
            findTransactionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTransaction(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    
    public NOptional<AccTransactionRef> findTransactionRefByName(String name) {
        return findTransactionByName(name).map(AccTransaction::toRef);
    }

    
    public NOptional<AccTransactionRef> findTransactionRefById(String id) {
        return findTransactionById(id).map(AccTransaction::toRef);
    }

    
    public NOptional<AccTransaction> findTransactionById(String id) {
        // Blank ids short-circuit to an empty value with a missing-id message and do not reach the
        // repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Transaction"));
        }
        return repo.findById(id);
    }


    
    public NOptional<AccTransaction> findTransactionByQuery(AccTransactionQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    
    public NOptional<AccTransaction> findTransactionByRef(AccTransactionRef ref) {
        // A blank ref gives the same empty result as a blank id; otherwise the lookup goes by the
        // ref's id alone.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Transaction"));
        }
        return findTransactionById(ref.getId());
    }

    
    
    /**
     * Wraps the query result list as a named singleton, labelled "Transaction " plus the name.
     */
    public NOptional<AccTransaction> findTransactionByName(String name) {
        //returns at most one element
        return NOptional.ofNamedSingleton(
                findTransactionsByQuery(
                        new AccTransactionQuery().whereName().is(name)

                ),
                "Transaction " + name
        );
    }

    
    /**
     * Matches on the short name instead of the name, with the same "Transaction " label.
     */
    public NOptional<AccTransaction> findTransactionByShortName(String name) {
        return NOptional.ofNamedSingleton(
                findTransactionsByQuery(
                        new AccTransactionQuery().whereShortName().is(name)

                ),
                "Transaction " + name
        );
    }

    public List<AccTransactionRef> findTransactionRefsByQuery(AccTransactionQuery query) {
        // Loads full transactions, then maps each to its ref.
        return findTransactionsByQuery(query).stream().map(AccTransaction::toRef).collect(Collectors.toList());
    }

    public List<AccTransaction> findTransactionsByQuery(AccTransactionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AccTransaction> findPaginatedTransactionsByQuery(AccTransactionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<AccTransaction> findOrCreateTransaction(String idOrName) {
        // Looks up the input as an id, then as a short name, never as a name. If both miss, it
        // creates a transaction with name and short name set to the input. For example, "Rent"
        // with no match adds a new transaction named Rent, and a second call with "Rent" finds it
        // by short name.
        return findTransactionById(idOrName).orElseGetOptionalFrom(() -> findTransactionByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AccTransaction item = new AccTransaction();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    // Goes through addTransaction, so the creation line is printed here as well.
                    addTransaction(item);
                    return NCreated.ofNew(item);
                });
    }


}
