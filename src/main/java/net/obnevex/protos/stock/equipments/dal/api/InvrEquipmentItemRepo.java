package net.obnevex.protos.stock.equipments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItem;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentItemRepo extends AppEntityRepo<InvrEquipmentItem, InvrEquipmentItemRef, InvrEquipmentItemQuery> {
}
