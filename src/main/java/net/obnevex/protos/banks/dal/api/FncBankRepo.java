package net.obnevex.protos.banks.dal.api;

import net.obnevex.protos.banks.infra.entity.FncBank;
import net.obnevex.protos.banks.infra.query.FncBankQuery;
import net.obnevex.protos.banks.infra.ref.FncBankRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncBankRepo extends AppEntityRepo<FncBank, FncBankRef, FncBankQuery> {
}
