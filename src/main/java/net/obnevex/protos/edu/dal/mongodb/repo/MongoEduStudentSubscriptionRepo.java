package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduStudentSubscriptionRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduStudentSubscription;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscription;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionQuery;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduStudentSubscriptionRepo extends MongoRepoBase<EduStudentSubscription, EduStudentSubscriptionRef, EduStudentSubscriptionQuery, MongoEduStudentSubscription>
        implements EduStudentSubscriptionRepo {

    public MongoEduStudentSubscriptionRepo() {
        super(EduStudentSubscription.class, EduStudentSubscriptionRef.class, EduStudentSubscriptionQuery.class,
                MongoEduStudentSubscription.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduStudentSubscription, EduStudentSubscriptionRef, EduStudentSubscriptionQuery, MongoEduStudentSubscription> queryBuilder(EduStudentSubscriptionQuery q) {
        if (q == null) {
            q = new EduStudentSubscriptionQuery();
        }
        MongoQueryBuilderWithRepo<EduStudentSubscription, EduStudentSubscriptionRef, EduStudentSubscriptionQuery, MongoEduStudentSubscription> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("identity", q.whereIdentity())
.whereRefQuerySelector("period", q.wherePeriod())
.whereRefQuerySelector("department", q.whereDepartment())
.whereRefQuerySelector("program", q.whereProgram())
.whereRefQuerySelector("programLevel", q.whereProgramLevel())
.whereRefQuerySelector("eduClass", q.whereEduClass())
.whereContainsVal("subscriptionNumber", q.whereSubscriptionNumber())
.whereRefQuerySelector("status", q.whereStatus())
.whereRefQuerySelector("curriculumLevel", q.whereCurriculumLevel())
.whereRefQuerySelector("curriculumAppreciation", q.whereCurriculumAppreciation())
.whereContainsVal("enabled", q.whereEnabled())
;
    }
}
