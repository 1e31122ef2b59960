package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCurriculumLevelRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCurriculumLevel;
import net.obnevex.protos.edu.infra.entity.EduCurriculumLevel;
import net.obnevex.protos.edu.infra.query.EduCurriculumLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduCurriculumLevelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCurriculumLevelRepo extends MongoRepoBase<EduCurriculumLevel, EduCurriculumLevelRef, EduCurriculumLevelQuery, MongoEduCurriculumLevel>
        implements EduCurriculumLevelRepo {

    public MongoEduCurriculumLevelRepo() {
        super(EduCurriculumLevel.class, EduCurriculumLevelRef.class, EduCurriculumLevelQuery.class,
                MongoEduCurriculumLevel.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCurriculumLevel, EduCurriculumLevelRef, EduCurriculumLevelQuery, MongoEduCurriculumLevel> queryBuilder(EduCurriculumLevelQuery q) {
        if (q == null) {
            q = new EduCurriculumLevelQuery();
        }
        return super.queryBuilder(q);
    }
}
