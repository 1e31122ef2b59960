package net.obnevex.protos.stock.equipments.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentItemLogActionRepo;
import net.obnevex.protos.stock.equipments.dal.mongodb.entity.MongoInvrEquipmentItemLogAction;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLogAction;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogActionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogActionRef;

import org.springframework.stereotype.Repository;

@Repository 
@Generated
public class MongoInvrEquipmentItemLogActionRepo extends MongoRepoBase<
        InvrEquipmentItemLogAction,
        InvrEquipmentItemLogActionRef,
        InvrEquipmentItemLogActionQuery,
        MongoInvrEquipmentItemLogAction
        > implements InvrEquipmentItemLogActionRepo{

    public MongoInvrEquipmentItemLogActionRepo() {
        super(
                InvrEquipmentItemLogAction.class,
                InvrEquipmentItemLogActionRef.class,
                InvrEquipmentItemLogActionQuery.class,
                MongoInvrEquipmentItemLogAction.class

        );
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentItemLogAction, InvrEquipmentItemLogActionRef, InvrEquipmentItemLogActionQuery, MongoInvrEquipmentItemLogAction> queryBuilder(InvrEquipmentItemLogActionQuery q) {
        if(q==null){
            q=new InvrEquipmentItemLogActionQuery();
        }
        
        return super.queryBuilder(q);
    }
}
