package net.obnevex.protos.stock.equipments.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentTypeRepo;
import net.obnevex.protos.stock.equipments.dal.mongodb.entity.MongoInvrEquipmentType;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentType;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentTypeQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

import org.springframework.stereotype.Repository;

@Repository 
@Generated
public class MongoInvrEquipmentTypeRepo extends MongoRepoBase<
        InvrEquipmentType,
        InvrEquipmentTypeRef,
        InvrEquipmentTypeQuery,
        MongoInvrEquipmentType
        > implements InvrEquipmentTypeRepo{

    public MongoInvrEquipmentTypeRepo() {
        super(
                InvrEquipmentType.class,
                InvrEquipmentTypeRef.class,
                InvrEquipmentTypeQuery.class,
                MongoInvrEquipmentType.class

        );
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentType, InvrEquipmentTypeRef, InvrEquipmentTypeQuery, MongoInvrEquipmentType> queryBuilder(InvrEquipmentTypeQuery q) {
        if(q==null){
            q=new InvrEquipmentTypeQuery();
        }
        
        return super.queryBuilder(q);
    }
}
