package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionUserRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionUser;
import net.obnevex.protos.institutions.infra.query.AppInstitutionUserQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionUserRepo extends AppEntityRepo<AppInstitutionUser, AppInstitutionUserRef, AppInstitutionUserQuery> {
}
