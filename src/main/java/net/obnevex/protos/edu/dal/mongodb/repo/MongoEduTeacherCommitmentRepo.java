package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduTeacherCommitmentRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduTeacherCommitment;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.edu.infra.query.EduTeacherCommitmentQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduTeacherCommitmentRepo extends MongoRepoBase<EduTeacherCommitment, EduTeacherCommitmentRef, EduTeacherCommitmentQuery, MongoEduTeacherCommitment>
        implements EduTeacherCommitmentRepo {

    public MongoEduTeacherCommitmentRepo() {
        super(EduTeacherCommitment.class, EduTeacherCommitmentRef.class, EduTeacherCommitmentQuery.class,
                MongoEduTeacherCommitment.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduTeacherCommitment, EduTeacherCommitmentRef, EduTeacherCommitmentQuery, MongoEduTeacherCommitment> queryBuilder(EduTeacherCommitmentQuery q) {
        if (q == null) {
            q = new EduTeacherCommitmentQuery();
        }
        MongoQueryBuilderWithRepo<EduTeacherCommitment, EduTeacherCommitmentRef, EduTeacherCommitmentQuery, MongoEduTeacherCommitment> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("institution", q.whereInstitution())
.whereRefQuerySelector("department", q.whereDepartment())
.whereRefQuerySelector("situation", q.whereSituation())
.whereRefQuerySelector("degree", q.whereDegree())
.whereRefQuerySelector("period", q.wherePeriod())
.whereRefQuerySelector("identity", q.whereIdentity())
;
    }
}
