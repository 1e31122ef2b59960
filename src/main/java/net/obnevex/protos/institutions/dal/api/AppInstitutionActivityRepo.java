package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivity;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionActivityRepo extends AppEntityRepo<AppInstitutionActivity, AppInstitutionActivityRef, AppInstitutionActivityQuery> {
}
