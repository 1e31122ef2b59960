package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduStudentMilestoneRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduStudentMilestone;
import net.obnevex.protos.edu.infra.entity.EduStudentMilestone;
import net.obnevex.protos.edu.infra.query.EduStudentMilestoneQuery;
import net.obnevex.protos.edu.infra.ref.EduStudentMilestoneRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduStudentMilestoneRepo extends MongoRepoBase<EduStudentMilestone, EduStudentMilestoneRef, EduStudentMilestoneQuery, MongoEduStudentMilestone>
        implements EduStudentMilestoneRepo {

    public MongoEduStudentMilestoneRepo() {
        super(EduStudentMilestone.class, EduStudentMilestoneRef.class, EduStudentMilestoneQuery.class,
                MongoEduStudentMilestone.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduStudentMilestone, EduStudentMilestoneRef, EduStudentMilestoneQuery, MongoEduStudentMilestone> queryBuilder(EduStudentMilestoneQuery q) {
        if (q == null) {
            q = new EduStudentMilestoneQuery();
        }
        MongoQueryBuilderWithRepo<EduStudentMilestone, EduStudentMilestoneRef, EduStudentMilestoneQuery, MongoEduStudentMilestone> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("identity", q.whereIdentity())
.whereRefQuerySelector("program", q.whereProgram())
.whereRefQuerySelector("programLevel", q.whereProgramLevel())
.whereRefQuerySelector("programType", q.whereProgramType())
.whereContainsVal("from", q.whereFrom())
.whereContainsVal("to", q.whereTo())
.whereContainsVal("rank", q.whereRank())
.whereContainsVal("score", q.whereScore())
.whereRefQuerySelector("curriculumAppreciation", q.whereCurriculumAppreciation())
.whereRefQuerySelector("status", q.whereStatus())
.whereRefQuerySelector("institution", q.whereInstitution())
;
    }
}
