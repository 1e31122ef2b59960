package net.obnevex.protos.banks.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.banks.dal.api.FncBankAccountRepo;
import net.obnevex.protos.banks.infra.entity.FncBankAccount;
import net.obnevex.protos.banks.infra.query.FncBankAccountQuery;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Banks")
@AppEntityService(entityType = FncBankAccount.class)
public class FncBankAccountService {

    @Autowired
    private FncBankAccountRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public FncBankAccountService() {
    }

    public FncBankAccount addBankAccount(FncBankAccount value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncBankAccount updateBankAccount(FncBankAccount value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeBankAccount(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findBankAccountById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeBankAccounts(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findBankAccountById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeBankAccount(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FncBankAccountRef> findBankAccountRefByName(String name) {
        return findBankAccountByName(name).map(FncBankAccount::toRef);
    }

    public NOptional<FncBankAccountRef> findBankAccountRefById(String id) {
        return findBankAccountById(id).map(FncBankAccount::toRef);
    }

    public NOptional<FncBankAccount> findBankAccountById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("BankAccount"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncBankAccount> findBankAccountByRef(FncBankAccountRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("BankAccount"));
        }
        return findBankAccountById(ref.getId());
    }

    public NOptional<FncBankAccount> findBankAccountByName(String name) {
        return NOptional.ofNamedSingleton(
                findBankAccountsByQuery(
                        new FncBankAccountQuery()
                                .whereName().is(name)
                ), "BankAccount " + name
        );
    }

    public List<FncBankAccountRef> findBankAccountRefsByQuery(FncBankAccountQuery query) {
        return findBankAccountsByQuery(query).stream().map(FncBankAccount::toRef).collect(Collectors.toList());
    }

    public List<FncBankAccount> findBankAccountsByQuery(FncBankAccountQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncBankAccount> findPaginatedBankAccountsByQuery(FncBankAccountQuery query) {
        return repo.findPaginatedByQuery(query);
    }


    public NCreated<FncBankAccount> findOrCreateBankAccount(String idOrName) {
        return findBankAccountById(idOrName)
                .orElseGetOptionalFrom(() -> findBankAccountByName(idOrName))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    FncBankAccount item = new FncBankAccount();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addBankAccount(item);
                    return NCreated.ofNew(item);
                });
    }

}
