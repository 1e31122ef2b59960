package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaTypeRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionAreaType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaTypeQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionAreaTypeRepo extends AppEntityRepo<AppInstitutionAreaType, AppInstitutionAreaTypeRef, AppInstitutionAreaTypeQuery> {
}
