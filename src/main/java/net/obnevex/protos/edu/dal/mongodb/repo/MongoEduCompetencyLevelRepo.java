package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCompetencyLevelRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCompetencyLevel;
import net.obnevex.protos.edu.infra.entity.EduCompetencyLevel;
import net.obnevex.protos.edu.infra.query.EduCompetencyLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduCompetencyLevelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCompetencyLevelRepo extends MongoRepoBase<EduCompetencyLevel, EduCompetencyLevelRef, EduCompetencyLevelQuery, MongoEduCompetencyLevel>
        implements EduCompetencyLevelRepo {

    public MongoEduCompetencyLevelRepo() {
        super(EduCompetencyLevel.class, EduCompetencyLevelRef.class, EduCompetencyLevelQuery.class,
                MongoEduCompetencyLevel.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCompetencyLevel, EduCompetencyLevelRef, EduCompetencyLevelQuery, MongoEduCompetencyLevel> queryBuilder(EduCompetencyLevelQuery q) {
        if (q == null) {
            q = new EduCompetencyLevelQuery();
        }
        MongoQueryBuilderWithRepo<EduCompetencyLevel, EduCompetencyLevelRef, EduCompetencyLevelQuery, MongoEduCompetencyLevel> b = super.queryBuilder(q);
        return b
.whereContainsVal("rank", q.whereRank())
;
    }
}
