package net.obnevex.protos.modules.fncperiods.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.fncperiods.dal.api.FncPeriodRepo;
import net.obnevex.protos.modules.fncperiods.dal.mongodb.entity.MongoFncPeriod;
import net.obnevex.protos.modules.fncperiods.infra.entity.FncPeriod;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoFncPeriodRepo extends MongoRepoBase<FncPeriod, FncPeriodRef, FncPeriodQuery, MongoFncPeriod>
        implements FncPeriodRepo {
    public MongoFncPeriodRepo() {
        super(FncPeriod.class, FncPeriodRef.class, FncPeriodQuery.class, MongoFncPeriod.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FncPeriod, FncPeriodRef, FncPeriodQuery, MongoFncPeriod> queryBuilder(FncPeriodQuery q) {
        if (q == null) {
            q = new FncPeriodQuery();
        }
        return super.queryBuilder(q)
                .whereInstantDateSelector("startDate", q.whereStartDate())
                .whereInstantDateSelector("endDate", q.whereEndDate())
                ;
    }

}
