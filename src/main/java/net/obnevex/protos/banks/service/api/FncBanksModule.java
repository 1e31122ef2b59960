/*
 * Declares the operations the program uses on banks and bank accounts: updating and querying
 * banks, finding or creating a bank from a path, looking up accounts by id, reference or query,
 * and finding or creating an account type from an id or a name.
 */
package net.obnevex.protos.banks.service.api;

import java.util.List;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.banks.infra.entity.FncBank;
import net.obnevex.protos.banks.infra.entity.FncBankAccount;
import net.obnevex.protos.banks.infra.entity.FncBankAccountType;
import net.obnevex.protos.banks.infra.query.FncBankAccountQuery;
import net.obnevex.protos.banks.infra.query.FncBankQuery;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;

public interface FncBanksModule {
    FncBank updateBank(FncBank value);
    List<FncBank> findBanksByQuery(FncBankQuery query);
    boolean isEmptyBanksByQuery(FncBankQuery query);
    NCreated<FncBank> findOrCreateBank(String path);
    NOptional<FncBankAccount> findBankAccountById(String id);
    NOptional<FncBankAccount> findBankAccountByRef(FncBankAccountRef ref);
    NOptional<FncBankAccountRef> findBankAccountRefById(String id);
    List<FncBankAccount> findBankAccountsByQuery(FncBankAccountQuery query);
    NCreated<FncBankAccountType> findOrCreateBankAccountType(String idOrName);
}
