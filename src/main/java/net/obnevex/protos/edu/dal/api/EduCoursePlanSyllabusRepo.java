package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCoursePlanSyllabus;
import net.obnevex.protos.edu.infra.query.EduCoursePlanSyllabusQuery;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanSyllabusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCoursePlanSyllabusRepo extends AppEntityRepo<EduCoursePlanSyllabus, EduCoursePlanSyllabusRef, EduCoursePlanSyllabusQuery> {
}
