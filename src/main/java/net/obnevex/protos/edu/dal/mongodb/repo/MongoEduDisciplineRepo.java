package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduDisciplineRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduDiscipline;
import net.obnevex.protos.edu.infra.entity.EduDiscipline;
import net.obnevex.protos.edu.infra.query.EduDisciplineQuery;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduDisciplineRepo extends MongoRepoBase<EduDiscipline, EduDisciplineRef, EduDisciplineQuery, MongoEduDiscipline>
        implements EduDisciplineRepo {

    public MongoEduDisciplineRepo() {
        super(EduDiscipline.class, EduDisciplineRef.class, EduDisciplineQuery.class,
                MongoEduDiscipline.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduDiscipline, EduDisciplineRef, EduDisciplineQuery, MongoEduDiscipline> queryBuilder(EduDisciplineQuery q) {
        if (q == null) {
            q = new EduDisciplineQuery();
        }
        return super.queryBuilder(q);
    }
}
