/*
 * Entity service for account groups in the Accounting module, delegating to the account group
 * repository. It covers traced add and update, removal through the shared entity manager, and
 * lookups by id, ref, name, short name and query. Lookups return NOptional values with a message
 * when empty, and a blank id or ref returns empty before any repository call.
 * findOrCreateAccountGroup chains the id and short-name lookups and inserts a new group when both
 * miss.
 */
package net.obnevex.protos.accounting.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.accounting.dal.api.AccountGroupRepo;
import net.obnevex.protos.accounting.infra.entity.AccountGroup;
import net.obnevex.protos.accounting.infra.query.AccountGroupQuery;
import net.obnevex.protos.accounting.infra.ref.AccountGroupRef;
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
@AppEntityService(entityType = AccountGroup.class)
public class AccountGroupService
{

    @Autowired
    private AccountGroupRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    public AccountGroup addAccountGroup(AccountGroup value) {
        // Traced add; the same instance passed in is returned to the caller.
        repo.addWithTrace(value);
        return value;
    }

    public AccountGroup updateAccountGroup(AccountGroup value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeAccountGroup(String id, RemoveStrategy removeStrategy) {
        // Resolves the group with get() first, then lets the entity manager remove it with the
        // strategy and this repository.
        return entityManager.removeWithTrace(findAccountGroupById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeAccountGroups(String[] ids) {
        // LinkedHashMap keeps one result per id, in the order the ids were given.
        Map<String, Boolean> result = new LinkedHashMap<>();
        // All ids are resolved before any removal, so if get() fails on one of them, no group has
        // been removed yet.
        for (String id : ids) {
            findAccountGroupById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeAccountGroup(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    
    public NOptional<AccountGroupRef> findAccountGroupRefByName(String name) {
        return findAccountGroupByName(name).map(AccountGroup::toRef);
    }

    
    public NOptional<AccountGroupRef> findAccountGroupRefById(String id) {
        return findAccountGroupById(id).map(AccountGroup::toRef);
    }

    
    public NOptional<AccountGroup> findAccountGroupById(String id) {
        // A blank id returns an empty value carrying a missing-id message, with no repository
        // call.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("AccountGroup"));
        }
        return repo.findById(id);
    }


    
    public NOptional<AccountGroup> findAccountGroupByQuery(AccountGroupQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    
    public NOptional<AccountGroup> findAccountGroupByRef(AccountGroupRef ref) {
        // A blank ref counts as a missing id; otherwise only its id is looked up.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("AccountGroup"));
        }
        return findAccountGroupById(ref.getId());
    }

    
    
    /**
     * Named singleton over the query result, labelled "AccountGroup " plus the name.
     */
    public NOptional<AccountGroup> findAccountGroupByName(String name) {
        //returns at most one element
        return NOptional.ofNamedSingleton(
                findAccountGroupsByQuery(
                        new AccountGroupQuery().whereName().is(name)

                ),
                "AccountGroup " + name
        );
    }

    
    /**
     * Same lookup by short name, using the same "AccountGroup " label.
     */
    public NOptional<AccountGroup> findAccountGroupByShortName(String name) {
        return NOptional.ofNamedSingleton(
                findAccountGroupsByQuery(
                        new AccountGroupQuery().whereShortName().is(name)

                ),
                "AccountGroup " + name
        );
    }

    public List<AccountGroupRef> findAccountGroupRefsByQuery(AccountGroupQuery query) {
        // Full groups are loaded, then mapped to refs.
        return findAccountGroupsByQuery(query).stream().map(AccountGroup::toRef).collect(Collectors.toList());
    }

    public List<AccountGroup> findAccountGroupsByQuery(AccountGroupQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AccountGroup> findPaginatedAccountGroupsByQuery(AccountGroupQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<AccountGroup> findOrCreateAccountGroup(String idOrName) {
        // Tries the input as an id, then as a short name, not as a name. When both miss, it adds a
        // group with name and short name set to the input. For example, "Assets" with no match
        // creates a group named Assets, and the next call with "Assets" finds it by short name and
        // returns it as existing.
        return findAccountGroupById(idOrName).orElseGetOptionalFrom(() -> findAccountGroupByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AccountGroup item = new AccountGroup();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    // Persists through addAccountGroup before the value is wrapped as new.
                    addAccountGroup(item);
                    return NCreated.ofNew(item);
                });
    }


}
