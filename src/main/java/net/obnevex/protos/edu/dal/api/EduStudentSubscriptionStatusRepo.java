package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscriptionStatus;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionStatusQuery;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduStudentSubscriptionStatusRepo extends AppEntityRepo<EduStudentSubscriptionStatus, EduStudentSubscriptionStatusRef, EduStudentSubscriptionStatusQuery> {
}
