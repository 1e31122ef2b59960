package net.obnevex.protos.stock.equipments.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentAcquisitionRepo;
import net.obnevex.protos.stock.equipments.dal.mongodb.entity.MongoInvrEquipmentAcquisition;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisition;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;

import org.springframework.stereotype.Repository;

@Repository 
@Generated
public class MongoInvrEquipmentAcquisitionRepo extends MongoRepoBase<
        InvrEquipmentAcquisition,
        InvrEquipmentAcquisitionRef,
        InvrEquipmentAcquisitionQuery,
        MongoInvrEquipmentAcquisition
        > implements InvrEquipmentAcquisitionRepo{

    public MongoInvrEquipmentAcquisitionRepo() {
        super(
                InvrEquipmentAcquisition.class,
                InvrEquipmentAcquisitionRef.class,
                InvrEquipmentAcquisitionQuery.class,
                MongoInvrEquipmentAcquisition.class

        );
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentAcquisition, InvrEquipmentAcquisitionRef, InvrEquipmentAcquisitionQuery, MongoInvrEquipmentAcquisition> queryBuilder(InvrEquipmentAcquisitionQuery q) {
        if(q==null){
            q=new InvrEquipmentAcquisitionQuery();
        }
        
        return super.queryBuilder(q);
    }
}
