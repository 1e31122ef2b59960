package net.obnevex.protos.banks.dal.mongodb.repo;

import net.obnevex.protos.banks.dal.api.FncBankAccountTypeRepo;
import net.obnevex.protos.banks.dal.mongodb.entity.MongoFncBankAccountType;
import net.obnevex.protos.banks.infra.entity.FncBankAccountType;
import net.obnevex.protos.banks.infra.query.FncBankAccountTypeQuery;
import net.obnevex.protos.banks.infra.ref.FncBankAccountTypeRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoFncBankAccountTypeRepo extends MongoRepoBase<FncBankAccountType, FncBankAccountTypeRef, FncBankAccountTypeQuery, MongoFncBankAccountType> implements FncBankAccountTypeRepo {
    public MongoFncBankAccountTypeRepo() {
        super(
                FncBankAccountType.class,
                FncBankAccountTypeRef.class,
                FncBankAccountTypeQuery.class,
                MongoFncBankAccountType.class
        );
    }

    @Override
    public MongoQueryBuilderWithRepo<FncBankAccountType, FncBankAccountTypeRef, FncBankAccountTypeQuery, MongoFncBankAccountType> queryBuilder(FncBankAccountTypeQuery q) {
        if (q == null) {
            q = new FncBankAccountTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
