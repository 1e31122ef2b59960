package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCourseAssignmentRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCourseAssignment;
import net.obnevex.protos.edu.infra.entity.EduCourseAssignment;
import net.obnevex.protos.edu.infra.query.EduCourseAssignmentQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseAssignmentRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCourseAssignmentRepo extends MongoRepoBase<EduCourseAssignment, EduCourseAssignmentRef, EduCourseAssignmentQuery, MongoEduCourseAssignment>
        implements EduCourseAssignmentRepo {

    public MongoEduCourseAssignmentRepo() {
        super(EduCourseAssignment.class, EduCourseAssignmentRef.class, EduCourseAssignmentQuery.class,
                MongoEduCourseAssignment.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCourseAssignment, EduCourseAssignmentRef, EduCourseAssignmentQuery, MongoEduCourseAssignment> queryBuilder(EduCourseAssignmentQuery q) {
        if (q == null) {
            q = new EduCourseAssignmentQuery();
        }
        return super.queryBuilder(q);
    }
}
