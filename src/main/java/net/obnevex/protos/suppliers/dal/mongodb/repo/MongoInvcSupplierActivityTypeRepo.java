package net.obnevex.protos.suppliers.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.dal.api.InvcSupplierActivityTypeRepo;
import net.obnevex.protos.suppliers.dal.mongodb.entity.MongoInvcSupplierActivityType;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivityType;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityTypeQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvcSupplierActivityTypeRepo extends MongoRepoBase<InvcSupplierActivityType,InvcSupplierActivityTypeRef,InvcSupplierActivityTypeQuery, MongoInvcSupplierActivityType> implements InvcSupplierActivityTypeRepo {
    public MongoInvcSupplierActivityTypeRepo(){
        super(InvcSupplierActivityType.class, InvcSupplierActivityTypeRef.class,InvcSupplierActivityTypeQuery.class,MongoInvcSupplierActivityType.class);
    }

    //GENERATED: QUERY_BUILDER
    @Override
    public MongoQueryBuilderWithRepo<InvcSupplierActivityType,InvcSupplierActivityTypeRef, InvcSupplierActivityTypeQuery, MongoInvcSupplierActivityType> queryBuilder(InvcSupplierActivityTypeQuery q){
        if(q==null){
            q=new InvcSupplierActivityTypeQuery();
        }
        return super.queryBuilder(q);
    }









}
