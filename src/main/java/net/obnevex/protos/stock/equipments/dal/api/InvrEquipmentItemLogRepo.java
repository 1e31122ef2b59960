package net.obnevex.protos.stock.equipments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLog;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentItemLogRepo extends AppEntityRepo<InvrEquipmentItemLog, InvrEquipmentItemLogRef, InvrEquipmentItemLogQuery> {
}
