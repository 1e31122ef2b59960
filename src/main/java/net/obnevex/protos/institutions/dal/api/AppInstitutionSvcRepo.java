package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionSvc;
import net.obnevex.protos.institutions.infra.query.AppInstitutionSvcQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionSvcRepo extends AppEntityRepo<AppInstitutionSvc, AppInstitutionSvcRef, AppInstitutionSvcQuery> {
}
