package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduStudentSubscriptionStatusRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduStudentSubscriptionStatus;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscriptionStatus;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionStatusQuery;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduStudentSubscriptionStatusRepo extends MongoRepoBase<EduStudentSubscriptionStatus, EduStudentSubscriptionStatusRef, EduStudentSubscriptionStatusQuery, MongoEduStudentSubscriptionStatus>
        implements EduStudentSubscriptionStatusRepo {

    public MongoEduStudentSubscriptionStatusRepo() {
        super(EduStudentSubscriptionStatus.class, EduStudentSubscriptionStatusRef.class, EduStudentSubscriptionStatusQuery.class,
                MongoEduStudentSubscriptionStatus.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduStudentSubscriptionStatus, EduStudentSubscriptionStatusRef, EduStudentSubscriptionStatusQuery, MongoEduStudentSubscriptionStatus> queryBuilder(EduStudentSubscriptionStatusQuery q) {
        if (q == null) {
            q = new EduStudentSubscriptionStatusQuery();
        }
        return super.queryBuilder(q);
    }
}
