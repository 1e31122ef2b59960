package net.obnevex.protos.stores.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stores.infra.entity.InvrStore;
import net.obnevex.protos.stores.infra.query.InvrStoreQuery;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrStoreRepo extends AppEntityRepo<InvrStore, InvrStoreRef, InvrStoreQuery> {
}
