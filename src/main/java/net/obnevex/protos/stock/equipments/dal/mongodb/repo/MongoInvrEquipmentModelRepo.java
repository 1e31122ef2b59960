package net.obnevex.protos.stock.equipments.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentModelRepo;
import net.obnevex.protos.stock.equipments.dal.mongodb.entity.MongoInvrEquipmentModel;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentModel;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentModelQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;

import org.springframework.stereotype.Repository;

@Repository 
@Generated
public class MongoInvrEquipmentModelRepo extends MongoRepoBase<
        InvrEquipmentModel,
        InvrEquipmentModelRef,
        InvrEquipmentModelQuery,
        MongoInvrEquipmentModel
        > implements InvrEquipmentModelRepo{

    public MongoInvrEquipmentModelRepo() {
        super(
                InvrEquipmentModel.class,
                InvrEquipmentModelRef.class,
                InvrEquipmentModelQuery.class,
                MongoInvrEquipmentModel.class

        );
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentModel, InvrEquipmentModelRef, InvrEquipmentModelQuery, MongoInvrEquipmentModel> queryBuilder(InvrEquipmentModelQuery q) {
        if(q==null){
            q=new InvrEquipmentModelQuery();
        }
        
        return super.queryBuilder(q);
    }
}
