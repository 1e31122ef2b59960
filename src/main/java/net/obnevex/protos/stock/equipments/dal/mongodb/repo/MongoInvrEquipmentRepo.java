package net.obnevex.protos.stock.equipments.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentRepo;
import net.obnevex.protos.stock.equipments.dal.mongodb.entity.MongoInvrEquipment;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipment;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrEquipmentRepo extends MongoRepoBase<
        InvrEquipment,
        InvrEquipmentRef,
        InvrEquipmentQuery,
        MongoInvrEquipment
        > implements InvrEquipmentRepo{

    public MongoInvrEquipmentRepo() {
        super(
                InvrEquipment.class,
                InvrEquipmentRef.class,
                InvrEquipmentQuery.class,
                MongoInvrEquipment.class

        );
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipment, InvrEquipmentRef, InvrEquipmentQuery, MongoInvrEquipment> queryBuilder(InvrEquipmentQuery q) {
        if(q==null){
            q=new InvrEquipmentQuery();
        }
        
        // put specific required prerequisites
        return super.queryBuilder(q)
                    .whereRefQuerySelector("institution",q.whereInstitution())
                    .whereRefQuerySelector("department",q.whereDepartment())
                    .whereRefQuerySelector("type",q.whereType())
                    .whereRefQuerySelector("model",q.whereModel())
                            ;
    }
}
