package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppHomeInstitutionRepo extends AppEntityRepo<AppHomeInstitution, AppHomeInstitutionRef, AppHomeInstitutionQuery> {
}
