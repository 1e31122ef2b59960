package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCertificationLevelRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCertificationLevel;
import net.obnevex.protos.edu.infra.entity.EduCertificationLevel;
import net.obnevex.protos.edu.infra.query.EduCertificationLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduCertificationLevelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCertificationLevelRepo extends MongoRepoBase<EduCertificationLevel, EduCertificationLevelRef, EduCertificationLevelQuery, MongoEduCertificationLevel>
        implements EduCertificationLevelRepo {

    public MongoEduCertificationLevelRepo() {
        super(EduCertificationLevel.class, EduCertificationLevelRef.class, EduCertificationLevelQuery.class,
                MongoEduCertificationLevel.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCertificationLevel, EduCertificationLevelRef, EduCertificationLevelQuery, MongoEduCertificationLevel> queryBuilder(EduCertificationLevelQuery q) {
        if (q == null) {
            q = new EduCertificationLevelQuery();
        }
        return super.queryBuilder(q);
    }
}
