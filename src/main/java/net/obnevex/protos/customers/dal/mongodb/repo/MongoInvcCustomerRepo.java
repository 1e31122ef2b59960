package net.obnevex.protos.customers.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.customers.dal.api.InvcCustomerRepo;
import net.obnevex.protos.customers.dal.mongodb.entity.MongoInvcCustomer;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoInvcCustomerRepo extends MongoRepoBase<InvcCustomer, InvcCustomerRef, InvcCustomerQuery, MongoInvcCustomer> implements InvcCustomerRepo {

    public MongoInvcCustomerRepo() {
        super(InvcCustomer.class, InvcCustomerRef.class, InvcCustomerQuery.class, MongoInvcCustomer.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvcCustomer, InvcCustomerRef, InvcCustomerQuery, MongoInvcCustomer> queryBuilder(InvcCustomerQuery q) {
        
        if(q==null){
            q=new InvcCustomerQuery();
        }
        return super.queryBuilder(q);
    }
    
}
