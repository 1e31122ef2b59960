package net.obnevex.protos.banks.dal.mongodb.repo;

import net.obnevex.protos.banks.dal.api.FncBankTypeRepo;
import net.obnevex.protos.banks.dal.mongodb.entity.MongoFncBankType;
import net.obnevex.protos.banks.infra.entity.FncBankType;
import net.obnevex.protos.banks.infra.query.FncBankTypeQuery;
import net.obnevex.protos.banks.infra.ref.FncBankTypeRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoFncBankTypeRepo extends MongoRepoBase<FncBankType, FncBankTypeRef, FncBankTypeQuery, MongoFncBankType> implements FncBankTypeRepo {
    public MongoFncBankTypeRepo() {
        super(
                FncBankType.class,
                FncBankTypeRef.class,
                FncBankTypeQuery.class,
                MongoFncBankType.class
        );
    }

    @Override
    public MongoQueryBuilderWithRepo<FncBankType, FncBankTypeRef, FncBankTypeQuery, MongoFncBankType> queryBuilder(FncBankTypeQuery q) {
        if (q == null) {
            q = new FncBankTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
