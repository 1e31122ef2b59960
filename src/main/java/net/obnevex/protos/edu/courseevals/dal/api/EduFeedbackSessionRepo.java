package net.obnevex.protos.edu.courseevals.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackSession;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackSessionQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackSessionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduFeedbackSessionRepo extends AppEntityRepo<EduFeedbackSession, EduFeedbackSessionRef, EduFeedbackSessionQuery> {
}
