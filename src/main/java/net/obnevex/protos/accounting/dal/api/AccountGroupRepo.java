package net.obnevex.protos.accounting.dal.api;

import net.obnevex.protos.accounting.infra.entity.AccountGroup;
import net.obnevex.protos.accounting.infra.query.AccountGroupQuery;
import net.obnevex.protos.accounting.infra.ref.AccountGroupRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AccountGroupRepo extends AppEntityRepo<AccountGroup, AccountGroupRef, AccountGroupQuery> {
}
