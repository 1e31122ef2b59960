package net.obnevex.protos.banks.dal.api;

import net.obnevex.protos.banks.infra.entity.FncBankAccountType;
import net.obnevex.protos.banks.infra.query.FncBankAccountTypeQuery;
import net.obnevex.protos.banks.infra.ref.FncBankAccountTypeRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncBankAccountTypeRepo extends AppEntityRepo<FncBankAccountType, FncBankAccountTypeRef, FncBankAccountTypeQuery> {
}
