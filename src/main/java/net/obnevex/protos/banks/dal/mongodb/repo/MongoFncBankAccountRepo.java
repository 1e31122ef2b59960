package net.obnevex.protos.banks.dal.mongodb.repo;

import net.obnevex.protos.banks.dal.api.FncBankAccountRepo;
import net.obnevex.protos.banks.dal.mongodb.entity.MongoFncBankAccount;
import net.obnevex.protos.banks.infra.entity.FncBankAccount;
import net.obnevex.protos.banks.infra.query.FncBankAccountQuery;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoFncBankAccountRepo extends MongoRepoBase<FncBankAccount, FncBankAccountRef, FncBankAccountQuery, MongoFncBankAccount> implements FncBankAccountRepo {
    public MongoFncBankAccountRepo() {
        super(
                FncBankAccount.class,
                FncBankAccountRef.class,
                FncBankAccountQuery.class,
                MongoFncBankAccount.class
        );
    }

    @Override
    public MongoQueryBuilderWithRepo<FncBankAccount, FncBankAccountRef, FncBankAccountQuery, MongoFncBankAccount> queryBuilder(FncBankAccountQuery q) {
        if (q == null) {
            q = new FncBankAccountQuery();
        }
        return super.queryBuilder(q);
    }
}
