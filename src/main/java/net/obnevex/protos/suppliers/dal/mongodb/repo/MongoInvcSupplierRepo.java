package net.obnevex.protos.suppliers.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.dal.api.InvcSupplierRepo;
import net.obnevex.protos.suppliers.dal.mongodb.entity.MongoInvcSupplier;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvcSupplierRepo extends MongoRepoBase<InvcSupplier,InvcSupplierRef,InvcSupplierQuery, MongoInvcSupplier> implements InvcSupplierRepo {
    public MongoInvcSupplierRepo(){
        super(InvcSupplier.class, InvcSupplierRef.class,InvcSupplierQuery.class,MongoInvcSupplier.class);
    }

    //GENERATED: QUERY_BUILDER
    @Override
    public MongoQueryBuilderWithRepo<InvcSupplier,InvcSupplierRef, InvcSupplierQuery, MongoInvcSupplier> queryBuilder(InvcSupplierQuery q){
        if(q==null){
            q=new InvcSupplierQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("supplierType", q.whereType())
                .whereRefQuerySelector("supplierGroup", q.whereGroup())
                .whereRefQuerySelector("activity", q.whereActivity());
    }









}
