package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduTeacherSituationRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduTeacherSituation;
import net.obnevex.protos.edu.infra.entity.EduTeacherSituation;
import net.obnevex.protos.edu.infra.query.EduTeacherSituationQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherSituationRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduTeacherSituationRepo extends MongoRepoBase<EduTeacherSituation, EduTeacherSituationRef, EduTeacherSituationQuery, MongoEduTeacherSituation>
        implements EduTeacherSituationRepo {

    public MongoEduTeacherSituationRepo() {
        super(EduTeacherSituation.class, EduTeacherSituationRef.class, EduTeacherSituationQuery.class,
                MongoEduTeacherSituation.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduTeacherSituation, EduTeacherSituationRef, EduTeacherSituationQuery, MongoEduTeacherSituation> queryBuilder(EduTeacherSituationQuery q) {
        if (q == null) {
            q = new EduTeacherSituationQuery();
        }
        return super.queryBuilder(q);
    }
}
