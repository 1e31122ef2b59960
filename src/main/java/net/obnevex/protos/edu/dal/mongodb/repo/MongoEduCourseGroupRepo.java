package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCourseGroupRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCourseGroup;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.query.EduCourseGroupQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCourseGroupRepo extends MongoRepoBase<EduCourseGroup, EduCourseGroupRef, EduCourseGroupQuery, MongoEduCourseGroup>
        implements EduCourseGroupRepo {

    public MongoEduCourseGroupRepo() {
        super(EduCourseGroup.class, EduCourseGroupRef.class, EduCourseGroupQuery.class,
                MongoEduCourseGroup.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCourseGroup, EduCourseGroupRef, EduCourseGroupQuery, MongoEduCourseGroup> queryBuilder(EduCourseGroupQuery q) {
        if (q == null) {
            q = new EduCourseGroupQuery();
        }
        MongoQueryBuilderWithRepo<EduCourseGroup, EduCourseGroupRef, EduCourseGroupQuery, MongoEduCourseGroup> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("period", q.wherePeriod())
.whereRefQuerySelector("department", q.whereDepartment())
.whereRefQuerySelector("program", q.whereProgram())
.whereRefQuerySelector("programType", q.whereProgramType())
;
    }
}
