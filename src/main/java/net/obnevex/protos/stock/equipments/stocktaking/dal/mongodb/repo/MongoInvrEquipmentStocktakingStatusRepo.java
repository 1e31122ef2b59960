package net.obnevex.protos.stock.equipments.stocktaking.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.stocktaking.dal.api.InvrEquipmentStocktakingStatusRepo;
import net.obnevex.protos.stock.equipments.stocktaking.dal.mongodb.entity.MongoInvrEquipmentStocktakingStatus;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingStatus;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingStatusQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoInvrEquipmentStocktakingStatusRepo
        extends MongoRepoBase<InvrEquipmentStocktakingStatus, InvrEquipmentStocktakingStatusRef, InvrEquipmentStocktakingStatusQuery, MongoInvrEquipmentStocktakingStatus>
        implements InvrEquipmentStocktakingStatusRepo {

public MongoInvrEquipmentStocktakingStatusRepo() {
        super(InvrEquipmentStocktakingStatus.class, InvrEquipmentStocktakingStatusRef.class, InvrEquipmentStocktakingStatusQuery.class, MongoInvrEquipmentStocktakingStatus.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentStocktakingStatus, InvrEquipmentStocktakingStatusRef, InvrEquipmentStocktakingStatusQuery, MongoInvrEquipmentStocktakingStatus> queryBuilder(InvrEquipmentStocktakingStatusQuery q) {
        if (q == null) {
            q = new InvrEquipmentStocktakingStatusQuery();
        }
        return super.queryBuilder(q);
    }
}
