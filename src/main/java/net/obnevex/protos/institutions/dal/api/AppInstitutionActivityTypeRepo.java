package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityTypeRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivityType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityTypeQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionActivityTypeRepo extends AppEntityRepo<AppInstitutionActivityType, AppInstitutionActivityTypeRef, AppInstitutionActivityTypeQuery> {
}
