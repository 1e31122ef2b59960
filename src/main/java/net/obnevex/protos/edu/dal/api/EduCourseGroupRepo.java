package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.query.EduCourseGroupQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCourseGroupRepo extends AppEntityRepo<EduCourseGroup, EduCourseGroupRef, EduCourseGroupQuery> {
}
