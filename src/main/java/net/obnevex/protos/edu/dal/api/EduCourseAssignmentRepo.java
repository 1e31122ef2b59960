package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCourseAssignment;
import net.obnevex.protos.edu.infra.query.EduCourseAssignmentQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseAssignmentRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCourseAssignmentRepo extends AppEntityRepo<EduCourseAssignment, EduCourseAssignmentRef, EduCourseAssignmentQuery> {
}
