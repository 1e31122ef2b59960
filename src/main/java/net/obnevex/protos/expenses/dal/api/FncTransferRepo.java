package net.obnevex.protos.expenses.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.expenses.infra.entity.FncTransfer;
import net.obnevex.protos.expenses.infra.query.FncTransferQuery;
import net.obnevex.protos.expenses.infra.ref.FncTransferRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncTransferRepo extends AppEntityRepo<FncTransfer, FncTransferRef, FncTransferQuery> {
}
