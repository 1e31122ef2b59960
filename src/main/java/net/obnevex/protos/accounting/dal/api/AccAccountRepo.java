package net.obnevex.protos.accounting.dal.api;

import net.obnevex.protos.accounting.infra.entity.AccAccount;
import net.obnevex.protos.accounting.infra.query.AccAccountQuery;
import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AccAccountRepo extends AppEntityRepo<AccAccount, AccAccountRef, AccAccountQuery> {
}
