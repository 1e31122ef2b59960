/*
 * Entity service for accounts in the Accounting module, a thin layer over the account repository.
 * It adds, updates and removes accounts, and looks them up by id, ref, name, short name or query.
 * Lookups return NOptional values that carry a message when empty. Blank ids or refs return empty
 * without calling the repository. findOrCreateAccount chains the id lookup and the short-name
 * lookup before inserting a new account.
 */
package net.obnevex.protos.accounting.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.accounting.dal.api.AccAccountRepo;
import net.obnevex.protos.accounting.infra.entity.AccAccount;
import net.obnevex.protos.accounting.infra.query.AccAccountQuery;
import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Accounting")
@AppEntityService(entityType = AccAccount.class)
public class AccAccountService
{

    @Autowired
    private AccAccountRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    public AccAccount addAccount(AccAccount value) {
        // Stores through the repository's traced add and returns the same instance it was given,
        // so callers keep working with their own object.
        repo.addWithTrace(value);
        return value;
    }

    public AccAccount updateAccount(AccAccount value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeAccount(String id, RemoveStrategy removeStrategy) {
        // Resolves the account with get() before removal, then hands the entity, the strategy and
        // this repository to the shared entity manager.
        return entityManager.removeWithTrace(findAccountById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeAccounts(String[] ids) {
        // LinkedHashMap keeps the removal results in the order the ids were given.
        Map<String, Boolean> result = new LinkedHashMap<>();
        // This first pass resolves every id before anything is removed, so if get() fails on a
        // blank or unknown id, the batch stops with nothing deleted.
        for (String id : ids) {
            findAccountById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeAccount(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    
    public NOptional<AccAccountRef> findAccountRefByName(String name) {
        return findAccountByName(name).map(AccAccount::toRef);
    }

    
    public NOptional<AccAccountRef> findAccountRefById(String id) {
        return findAccountById(id).map(AccAccount::toRef);
    }

    
    public NOptional<AccAccount> findAccountById(String id) {
        // A blank id returns an empty value with a missing-id message, without a repository call.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Account"));
        }
        return repo.findById(id);
    }


    
    public NOptional<AccAccount> findAccountByQuery(AccAccountQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    
    public NOptional<AccAccount> findAccountByRef(AccAccountRef ref) {
        // A blank ref is handled like a blank id; otherwise only the ref's id is used for the
        // lookup.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Account"));
        }
        return findAccountById(ref.getId());
    }

    
    
    /**
     * The label "Account " plus the name identifies the value in the messages that NOptional
     * carries.
     */
    public NOptional<AccAccount> findAccountByName(String name) {
        //returns at most one element
        return NOptional.ofNamedSingleton(
                findAccountsByQuery(
                        new AccAccountQuery().whereName().is(name)

                ),
                "Account " + name
        );
    }

    
    /**
     * Same as the name lookup but matches the short name; it uses the same "Account " label.
     */
    public NOptional<AccAccount> findAccountByShortName(String name) {
        return NOptional.ofNamedSingleton(
                findAccountsByQuery(
                        new AccAccountQuery().whereShortName().is(name)

                ),
                "Account " + name
        );
    }

    public List<AccAccountRef> findAccountRefsByQuery(AccAccountQuery query) {
        // Fetches full entities and maps each to its ref.
        return findAccountsByQuery(query).stream().map(AccAccount::toRef).collect(Collectors.toList());
    }

    public List<AccAccount> findAccountsByQuery(AccAccountQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AccAccount> findPaginatedAccountsByQuery(AccAccountQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<AccAccount> findOrCreateAccount(String idOrName) {
        // Tries the input as an id, then as a short name, but never as a name. If neither matches,
        // it creates an account whose name and short name are both the input. For example, "Cash"
        // with no match creates an account named Cash, and a later call with "Cash" finds it by
        // short name and returns it as existing.
        return findAccountById(idOrName).orElseGetOptionalFrom(() -> findAccountByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AccAccount item = new AccAccount();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addAccount(item);
                    return NCreated.ofNew(item);
                });
    }

    public List<AppTreeNode<AccAccount>> findAccountsTreeByQuery(AccAccountQuery query) {
        // Builds tree nodes from the flat list that the query returns.
        return AppTreeNodeUtils.toNodes(findAccountsByQuery(query));
    }


}
