package net.obnevex.protos.stock.equipments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentStatus;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentStatusQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentStatusRepo extends AppEntityRepo<InvrEquipmentStatus, InvrEquipmentStatusRef, InvrEquipmentStatusQuery> {
}
