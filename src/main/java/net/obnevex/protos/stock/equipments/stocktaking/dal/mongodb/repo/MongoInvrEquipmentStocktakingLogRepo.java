package net.obnevex.protos.stock.equipments.stocktaking.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.stocktaking.dal.api.InvrEquipmentStocktakingLogRepo;
import net.obnevex.protos.stock.equipments.stocktaking.dal.mongodb.entity.MongoInvrEquipmentStocktakingLog;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingLog;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingLogQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingLogRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoInvrEquipmentStocktakingLogRepo
        extends MongoRepoBase<InvrEquipmentStocktakingLog, InvrEquipmentStocktakingLogRef, InvrEquipmentStocktakingLogQuery, MongoInvrEquipmentStocktakingLog>
        implements InvrEquipmentStocktakingLogRepo {

public MongoInvrEquipmentStocktakingLogRepo() {
        super(InvrEquipmentStocktakingLog.class, InvrEquipmentStocktakingLogRef.class, InvrEquipmentStocktakingLogQuery.class, MongoInvrEquipmentStocktakingLog.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentStocktakingLog, InvrEquipmentStocktakingLogRef, InvrEquipmentStocktakingLogQuery, MongoInvrEquipmentStocktakingLog> queryBuilder(InvrEquipmentStocktakingLogQuery q) {
        if (q == null) {
            q = new InvrEquipmentStocktakingLogQuery();
        }
        return super.queryBuilder(q);
    }
}
