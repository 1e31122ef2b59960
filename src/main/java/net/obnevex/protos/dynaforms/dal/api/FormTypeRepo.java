package net.obnevex.protos.dynaforms.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.infra.entity.FormType;
import net.obnevex.protos.dynaforms.infra.query.FormTypeQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FormTypeRepo extends AppEntityRepo<FormType, FormTypeRef, FormTypeQuery> {
}
