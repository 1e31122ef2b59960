package net.obnevex.protos.stock.equipments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLogAction;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogActionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogActionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentItemLogActionRepo extends AppEntityRepo<InvrEquipmentItemLogAction, InvrEquipmentItemLogActionRef, InvrEquipmentItemLogActionQuery> {
}
