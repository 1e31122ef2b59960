package net.obnevex.protos.stock.equipments.stocktaking.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktaking;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentStocktakingRepo extends AppEntityRepo<InvrEquipmentStocktaking, InvrEquipmentStocktakingRef, InvrEquipmentStocktakingQuery> {
}
