package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCourseIntentRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCourseIntent;
import net.obnevex.protos.edu.infra.entity.EduCourseIntent;
import net.obnevex.protos.edu.infra.query.EduCourseIntentQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseIntentRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCourseIntentRepo extends MongoRepoBase<EduCourseIntent, EduCourseIntentRef, EduCourseIntentQuery, MongoEduCourseIntent>
        implements EduCourseIntentRepo {

    public MongoEduCourseIntentRepo() {
        super(EduCourseIntent.class, EduCourseIntentRef.class, EduCourseIntentQuery.class,
                MongoEduCourseIntent.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCourseIntent, EduCourseIntentRef, EduCourseIntentQuery, MongoEduCourseIntent> queryBuilder(EduCourseIntentQuery q) {
        if (q == null) {
            q = new EduCourseIntentQuery();
        }
        return super.queryBuilder(q);
    }
}
