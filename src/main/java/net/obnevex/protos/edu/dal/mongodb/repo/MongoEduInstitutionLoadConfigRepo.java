package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduInstitutionLoadConfigRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduInstitutionLoadConfig;
import net.obnevex.protos.edu.infra.entity.EduInstitutionLoadConfig;
import net.obnevex.protos.edu.infra.query.EduInstitutionLoadConfigQuery;
import net.obnevex.protos.edu.infra.ref.EduInstitutionLoadConfigRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduInstitutionLoadConfigRepo extends MongoRepoBase<EduInstitutionLoadConfig, EduInstitutionLoadConfigRef, EduInstitutionLoadConfigQuery, MongoEduInstitutionLoadConfig>
        implements EduInstitutionLoadConfigRepo {

    public MongoEduInstitutionLoadConfigRepo() {
        super(EduInstitutionLoadConfig.class, EduInstitutionLoadConfigRef.class, EduInstitutionLoadConfigQuery.class,
                MongoEduInstitutionLoadConfig.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduInstitutionLoadConfig, EduInstitutionLoadConfigRef, EduInstitutionLoadConfigQuery, MongoEduInstitutionLoadConfig> queryBuilder(EduInstitutionLoadConfigQuery q) {
        if (q == null) {
            q = new EduInstitutionLoadConfigQuery();
        }
        return super.queryBuilder(q);
    }
}
