package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionLegalStatusRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionLegalStatus;
import net.obnevex.protos.institutions.infra.query.AppInstitutionLegalStatusQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionLegalStatusRepo extends AppEntityRepo<AppInstitutionLegalStatus, AppInstitutionLegalStatusRef, AppInstitutionLegalStatusQuery> {
}
