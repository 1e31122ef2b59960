package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscription;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionQuery;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduStudentSubscriptionRepo extends AppEntityRepo<EduStudentSubscription, EduStudentSubscriptionRef, EduStudentSubscriptionQuery> {
}
