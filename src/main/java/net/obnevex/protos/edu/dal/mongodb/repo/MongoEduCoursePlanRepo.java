package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCoursePlanRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCoursePlan;
import net.obnevex.protos.edu.infra.entity.EduCoursePlan;
import net.obnevex.protos.edu.infra.query.EduCoursePlanQuery;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCoursePlanRepo extends MongoRepoBase<EduCoursePlan, EduCoursePlanRef, EduCoursePlanQuery, MongoEduCoursePlan>
        implements EduCoursePlanRepo {

    public MongoEduCoursePlanRepo() {
        super(EduCoursePlan.class, EduCoursePlanRef.class, EduCoursePlanQuery.class,
                MongoEduCoursePlan.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCoursePlan, EduCoursePlanRef, EduCoursePlanQuery, MongoEduCoursePlan> queryBuilder(EduCoursePlanQuery q) {
        if (q == null) {
            q = new EduCoursePlanQuery();
        }
        MongoQueryBuilderWithRepo<EduCoursePlan, EduCoursePlanRef, EduCoursePlanQuery, MongoEduCoursePlan> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("period", q.wherePeriod())
.whereRefQuerySelector("department", q.whereDepartment())
.whereRefQuerySelector("program", q.whereProgram())
.whereRefQuerySelector("programType", q.whereProgramType())
.whereRefQuerySelector("programLevel", q.whereProgramLevel())
.whereRefQuerySelector("courseGroup", q.whereCourseGroup())
.whereContainsVal("level", q.whereLevel())
.whereContainsVal("responsibleAvailability", q.whereResponsibleAvailability())
;
    }
}
