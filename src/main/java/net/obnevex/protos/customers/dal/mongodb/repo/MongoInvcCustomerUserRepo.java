package net.obnevex.protos.customers.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.customers.dal.api.InvcCustomerUserRepo;
import net.obnevex.protos.customers.dal.mongodb.entity.MongoInvcCustomerUser;
import net.obnevex.protos.customers.infra.entity.InvcCustomerUser;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerUserRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoInvcCustomerUserRepo extends MongoRepoBase<InvcCustomerUser, InvcCustomerUserRef, InvcCustomerUserQuery, MongoInvcCustomerUser> implements InvcCustomerUserRepo {

    public MongoInvcCustomerUserRepo() {
        super(InvcCustomerUser.class, InvcCustomerUserRef.class, InvcCustomerUserQuery.class, MongoInvcCustomerUser.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvcCustomerUser, InvcCustomerUserRef, InvcCustomerUserQuery, MongoInvcCustomerUser> queryBuilder(InvcCustomerUserQuery q) {
        
        if(q==null){
            q=new InvcCustomerUserQuery();
        }
        return super.queryBuilder(q)
            .whereRefQuerySelector("user", q.whereUser())
.whereRefQuerySelector("customer", q.whereCustomer());
    }
    
}
