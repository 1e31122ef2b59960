/*
 * Provides add, update, remove and lookup operations for account group types over a repository,
 * sending removals through a shared entity manager. Lookups by ref, name and short name all reduce
 * to findAccountGroupTypeById or findAccountGroupTypesByQuery. findOrCreateAccountGroupType chains
 * the id lookup, the short-name lookup and, if both fail, an insert.
 */
package net.obnevex.protos.accounting.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.accounting.dal.api.AccountGroupTypeRepo;
import net.obnevex.protos.accounting.infra.entity.AccountGroupType;
import net.obnevex.protos.accounting.infra.query.AccountGroupTypeQuery;
import net.obnevex.protos.accounting.infra.ref.AccountGroupTypeRef;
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
@AppEntityService(entityType = AccountGroupType.class)
public class AccountGroupTypeService {
    @Autowired
    private AccountGroupTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    
    /**
     * Returns the same instance passed in after the traced add. It does not read the stored entity
     * back.
     */
    public AccountGroupType addAccountGroupType(AccountGroupType value) {
        repo.addWithTrace(value);
        return value;
    }

    public AccountGroupType updateAccountGroupType(AccountGroupType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeAccountGroupType(String id, RemoveStrategy removeStrategy) {
        // Calls get() on the lookup first, so a blank or unknown id fails here and never reaches
        // the entity manager.
        return entityManager.removeWithTrace(findAccountGroupTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeAccountGroupsType(String[] ids) {
        // LinkedHashMap keeps the results in the order the ids were given. Each id is removed with
        // the DEFAULT strategy.
        Map<String, Boolean> result = new LinkedHashMap<>();
        // The first pass resolves every id before anything is removed, so one bad id in the array
        // stops the batch with nothing deleted.
        for (String id : ids) {
            findAccountGroupTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeAccountGroupType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AccountGroupTypeRef> findAccountGroupTypeRefByName(String name) {
        return findAccountGroupTypeByName(name).map(AccountGroupType::toRef);
    }

    public NOptional<AccountGroupTypeRef> findAccountGroupTypeRefById(String id) {
        return findAccountGroupTypeById(id).map(AccountGroupType::toRef);
    }

    public NOptional<AccountGroupType> findAccountGroupTypeById(String id) {
        // A blank id never reaches the repository. The empty result carries a missing-id message
        // naming the entity type.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("AccountGroupType"));
        }
        return repo.findById(id);
    }

    public NOptional<AccountGroupType> findAccountGroupTypeByQuery(AccountGroupTypeQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<AccountGroupType> findAccountGroupTypeByRef(AccountGroupTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("AccountGroupType"));
        }
        return findAccountGroupTypeById(ref.getId());
    }

    public NOptional<AccountGroupType> findAccountGroupTypeByName(String name) {
        // Runs a list query on the exact name and wraps the matches as one result, labelled with
        // the searched value.
        return NOptional.ofNamedSingleton(findAccountGroupTypesByQuery(new AccountGroupTypeQuery().whereName().is(name)), "AccountGroupType " + name);
    }

    public NOptional<AccountGroupType> findAccountGroupTypeByShortName(String name) {
        return NOptional.ofNamedSingleton(findAccountGroupTypesByQuery(new AccountGroupTypeQuery().whereShortName().is(name)), "AccountGroupType " + name);
    }

    public List<AccountGroupTypeRef> findAccountGroupTypeRefsByQuery(AccountGroupTypeQuery query) {
        return findAccountGroupTypesByQuery(query).stream().map(AccountGroupType::toRef).collect(Collectors.toList());
    }

    public List<AccountGroupType> findAccountGroupTypesByQuery(AccountGroupTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AccountGroupType> findPaginatedAccountGroupTypesByQuery(AccountGroupTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<AccountGroupType> findOrCreateAccountGroupType(String idOrName) {
        // The id is tried first, then the short name; the full name is not searched. Input
        // "Assets" that matches neither is stored with name and short name both "Assets" and
        // returned marked as new. A blank input skips straight to the short-name search.
        return findAccountGroupTypeById(idOrName)
                .orElseGetOptionalFrom(() -> findAccountGroupTypeByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AccountGroupType item = new AccountGroupType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addAccountGroupType(item);
                    return NCreated.ofNew(item);
                });
    }

    public boolean isEmptyAccountGroupTypeByQuery(AccountGroupTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }
}
