package net.obnevex.protos.suppliers.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.dal.api.InvcSupplierGroupRepo;
import net.obnevex.protos.suppliers.dal.mongodb.entity.MongoInvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierGroupQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierGroupRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvcSupplierGroupRepo extends MongoRepoBase<InvcSupplierGroup,InvcSupplierGroupRef,InvcSupplierGroupQuery, MongoInvcSupplierGroup> implements InvcSupplierGroupRepo {
    public MongoInvcSupplierGroupRepo(){
        super(InvcSupplierGroup.class, InvcSupplierGroupRef.class,InvcSupplierGroupQuery.class,MongoInvcSupplierGroup.class);
    }

    //GENERATED: QUERY_BUILDER
    @Override
    public MongoQueryBuilderWithRepo<InvcSupplierGroup,InvcSupplierGroupRef, InvcSupplierGroupQuery, MongoInvcSupplierGroup> queryBuilder(InvcSupplierGroupQuery q){
        if(q==null){
            q=new InvcSupplierGroupQuery();
        }
        return super.queryBuilder(q);
    }









}
