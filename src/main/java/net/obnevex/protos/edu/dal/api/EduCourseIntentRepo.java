package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCourseIntent;
import net.obnevex.protos.edu.infra.query.EduCourseIntentQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseIntentRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCourseIntentRepo extends AppEntityRepo<EduCourseIntent, EduCourseIntentRef, EduCourseIntentQuery> {
}
