package net.obnevex.protos.edu.courseevals.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedback;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduFeedbackRepo extends AppEntityRepo<EduFeedback, EduFeedbackRef, EduFeedbackQuery> {
}
