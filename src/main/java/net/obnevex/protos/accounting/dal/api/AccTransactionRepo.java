package net.obnevex.protos.accounting.dal.api;

import net.obnevex.protos.accounting.infra.entity.AccTransaction;
import net.obnevex.protos.accounting.infra.query.AccTransactionQuery;
import net.obnevex.protos.accounting.infra.ref.AccTransactionRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AccTransactionRepo extends AppEntityRepo<AccTransaction, AccTransactionRef, AccTransactionQuery> {
}
