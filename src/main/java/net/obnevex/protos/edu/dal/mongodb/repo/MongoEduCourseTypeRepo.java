package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCourseTypeRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCourseType;
import net.obnevex.protos.edu.infra.entity.EduCourseType;
import net.obnevex.protos.edu.infra.query.EduCourseTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCourseTypeRepo extends MongoRepoBase<EduCourseType, EduCourseTypeRef, EduCourseTypeQuery, MongoEduCourseType>
        implements EduCourseTypeRepo {

    public MongoEduCourseTypeRepo() {
        super(EduCourseType.class, EduCourseTypeRef.class, EduCourseTypeQuery.class,
                MongoEduCourseType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCourseType, EduCourseTypeRef, EduCourseTypeQuery, MongoEduCourseType> queryBuilder(EduCourseTypeQuery q) {
        if (q == null) {
            q = new EduCourseTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
