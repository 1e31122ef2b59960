package net.obnevex.protos.stock.equipments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipment;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentRepo extends AppEntityRepo<InvrEquipment, InvrEquipmentRef, InvrEquipmentQuery> {
}
