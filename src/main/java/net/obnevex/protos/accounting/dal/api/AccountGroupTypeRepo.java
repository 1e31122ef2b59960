package net.obnevex.protos.accounting.dal.api;

import net.obnevex.protos.accounting.infra.entity.AccountGroupType;
import net.obnevex.protos.accounting.infra.query.AccountGroupTypeQuery;
import net.obnevex.protos.accounting.infra.ref.AccountGroupTypeRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AccountGroupTypeRepo extends AppEntityRepo<AccountGroupType, AccountGroupTypeRef, AccountGroupTypeQuery> {
}
