package net.obnevex.protos.stock.equipments.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentItemLogRepo;
import net.obnevex.protos.stock.equipments.dal.mongodb.entity.MongoInvrEquipmentItemLog;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLog;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogRef;

import org.springframework.stereotype.Repository;

@Repository 
@Generated
public class MongoInvrEquipmentItemLogRepo extends MongoRepoBase<
        InvrEquipmentItemLog,
        InvrEquipmentItemLogRef,
        InvrEquipmentItemLogQuery,
        MongoInvrEquipmentItemLog
        > implements InvrEquipmentItemLogRepo{

    public MongoInvrEquipmentItemLogRepo() {
        super(
                InvrEquipmentItemLog.class,
                InvrEquipmentItemLogRef.class,
                InvrEquipmentItemLogQuery.class,
                MongoInvrEquipmentItemLog.class

        );
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentItemLog, InvrEquipmentItemLogRef, InvrEquipmentItemLogQuery, MongoInvrEquipmentItemLog> queryBuilder(InvrEquipmentItemLogQuery q) {
        if(q==null){
            q=new InvrEquipmentItemLogQuery();
        }
        
        return super.queryBuilder(q);
    }
}
