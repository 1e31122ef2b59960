package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduStudentMilestone;
import net.obnevex.protos.edu.infra.query.EduStudentMilestoneQuery;
import net.obnevex.protos.edu.infra.ref.EduStudentMilestoneRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduStudentMilestoneRepo extends AppEntityRepo<EduStudentMilestone, EduStudentMilestoneRef, EduStudentMilestoneQuery> {
}
