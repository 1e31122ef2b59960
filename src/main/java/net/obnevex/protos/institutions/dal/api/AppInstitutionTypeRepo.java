package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionTypeQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionTypeRepo extends AppEntityRepo<AppInstitutionType, AppInstitutionTypeRef, AppInstitutionTypeQuery> {
}
