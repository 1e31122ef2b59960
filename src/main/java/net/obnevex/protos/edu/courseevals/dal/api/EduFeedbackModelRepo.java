package net.obnevex.protos.edu.courseevals.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModel;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduFeedbackModelRepo extends AppEntityRepo<EduFeedbackModel, EduFeedbackModelRef, EduFeedbackModelQuery> {
}
