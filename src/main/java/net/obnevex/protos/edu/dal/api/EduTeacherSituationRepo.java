package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduTeacherSituation;
import net.obnevex.protos.edu.infra.query.EduTeacherSituationQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherSituationRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduTeacherSituationRepo extends AppEntityRepo<EduTeacherSituation, EduTeacherSituationRef, EduTeacherSituationQuery> {
}
