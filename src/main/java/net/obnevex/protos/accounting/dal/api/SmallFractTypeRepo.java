package net.obnevex.protos.accounting.dal.api;

import net.obnevex.protos.accounting.infra.entity.SmallFractType;
import net.obnevex.protos.accounting.infra.query.SmallFractTypeQuery;
import net.obnevex.protos.accounting.infra.ref.SmallFractTypeRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface SmallFractTypeRepo extends AppEntityRepo<SmallFractType, SmallFractTypeRef, SmallFractTypeQuery> {
}
