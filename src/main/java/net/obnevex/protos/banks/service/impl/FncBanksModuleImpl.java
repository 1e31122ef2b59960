/*
 * Spring service that implements FncBanksModule by forwarding each call, with its argument and
 * result unchanged, to one of three entity services. Bank calls go to bankService, account lookups
 * and queries go to bankAccountService, and account type creation goes to bankAccountTypeService.
 * It adds no checks, caching or transaction handling of its own, so validation, errors and null
 * handling are those of the service it calls.
 */
package net.obnevex.protos.banks.service.impl;

import java.util.List;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.banks.infra.entity.FncBank;
import net.obnevex.protos.banks.infra.entity.FncBankAccount;
import net.obnevex.protos.banks.infra.entity.FncBankAccountType;
import net.obnevex.protos.banks.infra.query.FncBankAccountQuery;
import net.obnevex.protos.banks.infra.query.FncBankQuery;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.banks.service.impl.entity.FncBankAccountService;
import net.obnevex.protos.banks.service.impl.entity.FncBankAccountTypeService;
import net.obnevex.protos.banks.service.impl.entity.FncBankService;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.model.AppModuleType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Banks", moduleType = AppModuleType.UNIT)
public class FncBanksModuleImpl implements FncBanksModule {

    /**
     * The services are injected into fields after construction, so they are still null inside a
     * constructor and in any instance built with new outside the Spring context.
     */
    @Autowired
    private FncBankService bankService;
    @Autowired
    private FncBankAccountService bankAccountService;
    @Autowired
    private FncBankAccountTypeService bankAccountTypeService;

    @Override
    public FncBank updateBank(FncBank value) {
        return bankService.updateBank(value);
    }

    @Override
    public List<FncBank> findBanksByQuery(FncBankQuery query) {
        return bankService.findBanksByQuery(query);
    }

    @Override
    public boolean isEmptyBanksByQuery(FncBankQuery query) {
        return bankService.isEmptyBanksByQuery(query);
    }

    @Override
    public NCreated<FncBank> findOrCreateBank(String path) {
        // The path is passed through untouched; how it is read and what gets created are decided
        // by FncBankService.
        return bankService.findOrCreateBank(path);
    }

    @Override
    public NOptional<FncBankAccount> findBankAccountById(String id) {
        return bankAccountService.findBankAccountById(id);
    }

    @Override
    public NOptional<FncBankAccount> findBankAccountByRef(FncBankAccountRef ref) {
        return bankAccountService.findBankAccountByRef(ref);
    }

    @Override
    public NOptional<FncBankAccountRef> findBankAccountRefById(String id) {
        return bankAccountService.findBankAccountRefById(id);
    }

    @Override
    public List<FncBankAccount> findBankAccountsByQuery(FncBankAccountQuery query) {
        return bankAccountService.findBankAccountsByQuery(query);
    }

    @Override
    public NCreated<FncBankAccountType> findOrCreateBankAccountType(String idOrName) {
        // One string serves as either an id or a name; resolving which it is is left to
        // FncBankAccountTypeService.
        return bankAccountTypeService.findOrCreateBankAccountType(idOrName);
    }
}
