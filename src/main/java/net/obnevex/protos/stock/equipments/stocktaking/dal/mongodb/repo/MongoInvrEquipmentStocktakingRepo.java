package net.obnevex.protos.stock.equipments.stocktaking.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.stocktaking.dal.api.InvrEquipmentStocktakingRepo;
import net.obnevex.protos.stock.equipments.stocktaking.dal.mongodb.entity.MongoInvrEquipmentStocktaking;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktaking;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoInvrEquipmentStocktakingRepo
        extends MongoRepoBase<InvrEquipmentStocktaking, InvrEquipmentStocktakingRef, InvrEquipmentStocktakingQuery, MongoInvrEquipmentStocktaking>
        implements InvrEquipmentStocktakingRepo {

public MongoInvrEquipmentStocktakingRepo() {
        super(InvrEquipmentStocktaking.class, InvrEquipmentStocktakingRef.class, InvrEquipmentStocktakingQuery.class, MongoInvrEquipmentStocktaking.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentStocktaking, InvrEquipmentStocktakingRef, InvrEquipmentStocktakingQuery, MongoInvrEquipmentStocktaking> queryBuilder(InvrEquipmentStocktakingQuery q) {
        if (q == null) {
            q = new InvrEquipmentStocktakingQuery();
        }
        return super.queryBuilder(q);
    }
}
