package net.obnevex.protos.banks.dal.mongodb.repo;

import net.obnevex.protos.banks.dal.api.FncBankRepo;
import net.obnevex.protos.banks.dal.mongodb.entity.MongoFncBank;
import net.obnevex.protos.banks.infra.entity.FncBank;
import net.obnevex.protos.banks.infra.query.FncBankQuery;
import net.obnevex.protos.banks.infra.ref.FncBankRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoFncBankRepo extends MongoRepoBase<FncBank, FncBankRef, FncBankQuery, MongoFncBank> implements FncBankRepo {
    public MongoFncBankRepo() {
        super(
                FncBank.class,
                FncBankRef.class,
                FncBankQuery.class,
                MongoFncBank.class
        );
    }

    @Override
    public MongoQueryBuilderWithRepo<FncBank, FncBankRef, FncBankQuery, MongoFncBank> queryBuilder(FncBankQuery q) {
        if (q == null) {
            q = new FncBankQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("bankType", q.whereType());
    }
}
