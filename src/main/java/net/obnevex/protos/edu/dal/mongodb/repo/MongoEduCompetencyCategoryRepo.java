package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCompetencyCategoryRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCompetencyCategory;
import net.obnevex.protos.edu.infra.entity.EduCompetencyCategory;
import net.obnevex.protos.edu.infra.query.EduCompetencyCategoryQuery;
import net.obnevex.protos.edu.infra.ref.EduCompetencyCategoryRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCompetencyCategoryRepo extends MongoRepoBase<EduCompetencyCategory, EduCompetencyCategoryRef, EduCompetencyCategoryQuery, MongoEduCompetencyCategory>
        implements EduCompetencyCategoryRepo {

    public MongoEduCompetencyCategoryRepo() {
        super(EduCompetencyCategory.class, EduCompetencyCategoryRef.class, EduCompetencyCategoryQuery.class,
                MongoEduCompetencyCategory.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCompetencyCategory, EduCompetencyCategoryRef, EduCompetencyCategoryQuery, MongoEduCompetencyCategory> queryBuilder(EduCompetencyCategoryQuery q) {
        if (q == null) {
            q = new EduCompetencyCategoryQuery();
        }
        return super.queryBuilder(q);
    }
}
