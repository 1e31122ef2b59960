package net.obnevex.protos.edu.courseevals.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModelGroup;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelGroupQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelGroupRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduFeedbackModelGroupRepo extends AppEntityRepo<EduFeedbackModelGroup, EduFeedbackModelGroupRef, EduFeedbackModelGroupQuery> {
}
