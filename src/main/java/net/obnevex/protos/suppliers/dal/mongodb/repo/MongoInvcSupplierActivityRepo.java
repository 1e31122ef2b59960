package net.obnevex.protos.suppliers.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.dal.api.InvcSupplierActivityRepo;
import net.obnevex.protos.suppliers.dal.mongodb.entity.MongoInvcSupplierActivity;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivity;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvcSupplierActivityRepo extends MongoRepoBase<InvcSupplierActivity,InvcSupplierActivityRef,InvcSupplierActivityQuery, MongoInvcSupplierActivity> implements InvcSupplierActivityRepo {
    public MongoInvcSupplierActivityRepo(){
        super(InvcSupplierActivity.class, InvcSupplierActivityRef.class,InvcSupplierActivityQuery.class,MongoInvcSupplierActivity.class);
    }

    //GENERATED: QUERY_BUILDER
    @Override
    public MongoQueryBuilderWithRepo<InvcSupplierActivity,InvcSupplierActivityRef, InvcSupplierActivityQuery, MongoInvcSupplierActivity> queryBuilder(InvcSupplierActivityQuery q){
        if(q==null){
            q=new InvcSupplierActivityQuery();
        }
        return super.queryBuilder(q);
    }









}
