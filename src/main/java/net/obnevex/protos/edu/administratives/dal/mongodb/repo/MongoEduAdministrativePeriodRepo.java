package net.obnevex.protos.edu.administratives.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.administratives.dal.api.EduAdministrativePeriodRepo;
import net.obnevex.protos.edu.administratives.dal.mongodb.entity.MongoEduAdministrativePeriod;
import net.obnevex.protos.edu.administratives.infra.entity.EduAdministrativePeriod;
import net.obnevex.protos.edu.administratives.infra.query.EduAdministrativePeriodQuery;
import net.obnevex.protos.edu.administratives.infra.ref.EduAdministrativePeriodRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduAdministrativePeriodRepo
        extends MongoRepoBase<EduAdministrativePeriod, EduAdministrativePeriodRef, EduAdministrativePeriodQuery, MongoEduAdministrativePeriod>
        implements EduAdministrativePeriodRepo {

    public MongoEduAdministrativePeriodRepo() {
        super(EduAdministrativePeriod.class, EduAdministrativePeriodRef.class, EduAdministrativePeriodQuery.class, MongoEduAdministrativePeriod.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduAdministrativePeriod, EduAdministrativePeriodRef, EduAdministrativePeriodQuery, MongoEduAdministrativePeriod> queryBuilder(EduAdministrativePeriodQuery q) {
        if (q == null) {
            q = new EduAdministrativePeriodQuery();
        }
        return super.queryBuilder(q);
    }
}
