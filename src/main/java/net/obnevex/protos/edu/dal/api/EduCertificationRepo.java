package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCertification;
import net.obnevex.protos.edu.infra.query.EduCertificationQuery;
import net.obnevex.protos.edu.infra.ref.EduCertificationRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCertificationRepo extends AppEntityRepo<EduCertification, EduCertificationRef, EduCertificationQuery> {
}
