package net.obnevex.protos.banks.dal.api;

import net.obnevex.protos.banks.infra.entity.FncBankAccount;
import net.obnevex.protos.banks.infra.query.FncBankAccountQuery;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncBankAccountRepo extends AppEntityRepo<FncBankAccount, FncBankAccountRef, FncBankAccountQuery> {
}
