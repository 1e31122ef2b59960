package net.obnevex.protos.suppliers.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.dal.api.InvcSupplierTypeRepo;
import net.obnevex.protos.suppliers.dal.mongodb.entity.MongoInvcSupplierType;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierType;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierTypeQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvcSupplierTypeRepo extends MongoRepoBase<InvcSupplierType,InvcSupplierTypeRef,InvcSupplierTypeQuery, MongoInvcSupplierType> implements InvcSupplierTypeRepo {
    public MongoInvcSupplierTypeRepo(){
        super(InvcSupplierType.class, InvcSupplierTypeRef.class,InvcSupplierTypeQuery.class,MongoInvcSupplierType.class);
    }

    //GENERATED: QUERY_BUILDER
    @Override
    public MongoQueryBuilderWithRepo<InvcSupplierType,InvcSupplierTypeRef, InvcSupplierTypeQuery, MongoInvcSupplierType> queryBuilder(InvcSupplierTypeQuery q){
        if(q==null){
            q=new InvcSupplierTypeQuery();
        }
        return super.queryBuilder(q);
    }









}
