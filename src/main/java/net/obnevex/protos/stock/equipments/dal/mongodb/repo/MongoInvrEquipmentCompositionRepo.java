package net.obnevex.protos.stock.equipments.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentCompositionRepo;
import net.obnevex.protos.stock.equipments.dal.mongodb.entity.MongoInvrEquipmentComposition;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentComposition;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentCompositionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentCompositionRef;

import org.springframework.stereotype.Repository;

@Repository 
@Generated
public class MongoInvrEquipmentCompositionRepo extends MongoRepoBase<
        InvrEquipmentComposition,
        InvrEquipmentCompositionRef,
        InvrEquipmentCompositionQuery,
        MongoInvrEquipmentComposition
        > implements InvrEquipmentCompositionRepo{

    public MongoInvrEquipmentCompositionRepo() {
        super(
                InvrEquipmentComposition.class,
                InvrEquipmentCompositionRef.class,
                InvrEquipmentCompositionQuery.class,
                MongoInvrEquipmentComposition.class

        );
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentComposition, InvrEquipmentCompositionRef, InvrEquipmentCompositionQuery, MongoInvrEquipmentComposition> queryBuilder(InvrEquipmentCompositionQuery q) {
        if(q==null){
            q=new InvrEquipmentCompositionQuery();
        }
        
        return super.queryBuilder(q);
    }
}
