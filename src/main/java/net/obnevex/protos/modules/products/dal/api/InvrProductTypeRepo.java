package net.obnevex.protos.modules.products.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.infra.query.InvrProductTypeQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrProductTypeRepo extends AppEntityRepo<InvrProductType, InvrProductTypeRef, InvrProductTypeQuery> {
}
