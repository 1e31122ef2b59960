package net.obnevex.protos.institutions.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionArea;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppInstitutionAreaRepo extends AppEntityRepo<AppInstitutionArea, AppInstitutionAreaRef, AppInstitutionAreaQuery> {
}
