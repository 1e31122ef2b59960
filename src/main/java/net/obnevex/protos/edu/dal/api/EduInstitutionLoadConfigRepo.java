package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduInstitutionLoadConfig;
import net.obnevex.protos.edu.infra.query.EduInstitutionLoadConfigQuery;
import net.obnevex.protos.edu.infra.ref.EduInstitutionLoadConfigRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduInstitutionLoadConfigRepo extends AppEntityRepo<EduInstitutionLoadConfig, EduInstitutionLoadConfigRef, EduInstitutionLoadConfigQuery> {
}
