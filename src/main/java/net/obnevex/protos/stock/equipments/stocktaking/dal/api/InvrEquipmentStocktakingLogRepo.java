package net.obnevex.protos.stock.equipments.stocktaking.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingLog;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingLogQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingLogRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentStocktakingLogRepo extends AppEntityRepo<InvrEquipmentStocktakingLog, InvrEquipmentStocktakingLogRef, InvrEquipmentStocktakingLogQuery> {
}
