package net.obnevex.protos.banks.dal.api;

import net.obnevex.protos.banks.infra.entity.FncBankType;
import net.obnevex.protos.banks.infra.query.FncBankTypeQuery;
import net.obnevex.protos.banks.infra.ref.FncBankTypeRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncBankTypeRepo extends AppEntityRepo<FncBankType, FncBankTypeRef, FncBankTypeQuery> {
}
