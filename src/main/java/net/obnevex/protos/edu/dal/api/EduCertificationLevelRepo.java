package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCertificationLevel;
import net.obnevex.protos.edu.infra.query.EduCertificationLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduCertificationLevelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCertificationLevelRepo extends AppEntityRepo<EduCertificationLevel, EduCertificationLevelRef, EduCertificationLevelQuery> {
}
