package net.obnevex.protos.stock.equipments.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentItemRepo;
import net.obnevex.protos.stock.equipments.dal.mongodb.entity.MongoInvrEquipmentItem;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItem;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;

import org.springframework.stereotype.Repository;

@Repository 
@Generated
public class MongoInvrEquipmentItemRepo extends MongoRepoBase<
        InvrEquipmentItem,
        InvrEquipmentItemRef,
        InvrEquipmentItemQuery,
        MongoInvrEquipmentItem
        > implements InvrEquipmentItemRepo{

    public MongoInvrEquipmentItemRepo() {
        super(
                InvrEquipmentItem.class,
                InvrEquipmentItemRef.class,
                InvrEquipmentItemQuery.class,
                MongoInvrEquipmentItem.class

        );
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentItem, InvrEquipmentItemRef, InvrEquipmentItemQuery, MongoInvrEquipmentItem> queryBuilder(InvrEquipmentItemQuery q) {
        if(q==null){
            q=new InvrEquipmentItemQuery();
        }
        
        // put specific required prerequisites
        return super.queryBuilder(q)
                    .whereRefQuerySelector("equipment",q.whereEquipment())
                    .whereRefQuerySelector("institution",q.whereInstitution())
                    .whereRefQuerySelector("department",q.whereDepartment())
                    .whereRefQuerySelector("type",q.whereType())
                    .whereRefQuerySelector("model",q.whereModel())
                            ;
    }
}
