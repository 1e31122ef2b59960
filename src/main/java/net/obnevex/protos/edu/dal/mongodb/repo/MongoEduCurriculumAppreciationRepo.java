package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCurriculumAppreciationRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCurriculumAppreciation;
import net.obnevex.protos.edu.infra.entity.EduCurriculumAppreciation;
import net.obnevex.protos.edu.infra.query.EduCurriculumAppreciationQuery;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCurriculumAppreciationRepo extends MongoRepoBase<EduCurriculumAppreciation, EduCurriculumAppreciationRef, EduCurriculumAppreciationQuery, MongoEduCurriculumAppreciation>
        implements EduCurriculumAppreciationRepo {

    public MongoEduCurriculumAppreciationRepo() {
        super(EduCurriculumAppreciation.class, EduCurriculumAppreciationRef.class, EduCurriculumAppreciationQuery.class,
                MongoEduCurriculumAppreciation.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCurriculumAppreciation, EduCurriculumAppreciationRef, EduCurriculumAppreciationQuery, MongoEduCurriculumAppreciation> queryBuilder(EduCurriculumAppreciationQuery q) {
        if (q == null) {
            q = new EduCurriculumAppreciationQuery();
        }
        return super.queryBuilder(q);
    }
}
