package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionRepo extends AppEntityRepo<AppInstitution, AppInstitutionRef, AppInstitutionQuery> {
}
