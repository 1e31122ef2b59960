package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCourseType;
import net.obnevex.protos.edu.infra.query.EduCourseTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCourseTypeRepo extends AppEntityRepo<EduCourseType, EduCourseTypeRef, EduCourseTypeQuery> {
}
