package net.obnevex.protos.stock.equipments.stocktaking.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingStatus;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingStatusQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentStocktakingStatusRepo extends AppEntityRepo<InvrEquipmentStocktakingStatus, InvrEquipmentStocktakingStatusRef, InvrEquipmentStocktakingStatusQuery> {
}
