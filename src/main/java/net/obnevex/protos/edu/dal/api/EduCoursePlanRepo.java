package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCoursePlan;
import net.obnevex.protos.edu.infra.query.EduCoursePlanQuery;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCoursePlanRepo extends AppEntityRepo<EduCoursePlan, EduCoursePlanRef, EduCoursePlanQuery> {
}
