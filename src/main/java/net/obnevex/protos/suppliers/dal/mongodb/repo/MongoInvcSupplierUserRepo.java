package net.obnevex.protos.suppliers.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.dal.api.InvcSupplierUserRepo;
import net.obnevex.protos.suppliers.dal.mongodb.entity.MongoInvcSupplierUser;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierUser;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierUserQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierUserRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvcSupplierUserRepo extends MongoRepoBase<InvcSupplierUser,InvcSupplierUserRef,InvcSupplierUserQuery, MongoInvcSupplierUser> implements InvcSupplierUserRepo {
    public MongoInvcSupplierUserRepo(){
        super(InvcSupplierUser.class, InvcSupplierUserRef.class,InvcSupplierUserQuery.class,MongoInvcSupplierUser.class);
    }

    //GENERATED: QUERY_BUILDER
    @Override
    public MongoQueryBuilderWithRepo<InvcSupplierUser,InvcSupplierUserRef, InvcSupplierUserQuery, MongoInvcSupplierUser> queryBuilder(InvcSupplierUserQuery q){
        if(q==null){
            q=new InvcSupplierUserQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("supplier",q.whereSupplier())
                .whereRefQuerySelector("user",q.whereUser())

                ;
    }






}
