package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCompetencyRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCompetency;
import net.obnevex.protos.edu.infra.entity.EduCompetency;
import net.obnevex.protos.edu.infra.query.EduCompetencyQuery;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCompetencyRepo extends MongoRepoBase<EduCompetency, EduCompetencyRef, EduCompetencyQuery, MongoEduCompetency>
        implements EduCompetencyRepo {

    public MongoEduCompetencyRepo() {
        super(EduCompetency.class, EduCompetencyRef.class, EduCompetencyQuery.class,
                MongoEduCompetency.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCompetency, EduCompetencyRef, EduCompetencyQuery, MongoEduCompetency> queryBuilder(EduCompetencyQuery q) {
        if (q == null) {
            q = new EduCompetencyQuery();
        }
        MongoQueryBuilderWithRepo<EduCompetency, EduCompetencyRef, EduCompetencyQuery, MongoEduCompetency> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("level", q.whereLevel())
.whereRefQuerySelector("type", q.whereType())
;
    }
}
