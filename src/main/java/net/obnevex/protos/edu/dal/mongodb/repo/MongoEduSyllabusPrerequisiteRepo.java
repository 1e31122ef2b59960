package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduSyllabusPrerequisiteRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduSyllabusPrerequisite;
import net.obnevex.protos.edu.infra.entity.EduSyllabusPrerequisite;
import net.obnevex.protos.edu.infra.query.EduSyllabusPrerequisiteQuery;
import net.obnevex.protos.edu.infra.ref.EduSyllabusPrerequisiteRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduSyllabusPrerequisiteRepo extends MongoRepoBase<EduSyllabusPrerequisite, EduSyllabusPrerequisiteRef, EduSyllabusPrerequisiteQuery, MongoEduSyllabusPrerequisite>
        implements EduSyllabusPrerequisiteRepo {

    public MongoEduSyllabusPrerequisiteRepo() {
        super(EduSyllabusPrerequisite.class, EduSyllabusPrerequisiteRef.class, EduSyllabusPrerequisiteQuery.class,
                MongoEduSyllabusPrerequisite.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduSyllabusPrerequisite, EduSyllabusPrerequisiteRef, EduSyllabusPrerequisiteQuery, MongoEduSyllabusPrerequisite> queryBuilder(EduSyllabusPrerequisiteQuery q) {
        if (q == null) {
            q = new EduSyllabusPrerequisiteQuery();
        }
        MongoQueryBuilderWithRepo<EduSyllabusPrerequisite, EduSyllabusPrerequisiteRef, EduSyllabusPrerequisiteQuery, MongoEduSyllabusPrerequisite> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("module", q.whereModule())
.whereRefQuerySelector("competency", q.whereCompetency())
;
    }
}
