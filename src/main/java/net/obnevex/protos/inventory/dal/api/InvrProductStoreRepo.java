package net.obnevex.protos.inventory.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.infra.entity.InvrProductStore;
import net.obnevex.protos.inventory.infra.query.InvrProductStoreQuery;
import net.obnevex.protos.inventory.infra.ref.InvrProductStoreRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrProductStoreRepo extends AppEntityRepo<InvrProductStore, InvrProductStoreRef, InvrProductStoreQuery> {

}
