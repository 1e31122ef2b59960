package net.obnevex.protos.stock.equipments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentType;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentTypeQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentTypeRepo extends AppEntityRepo<InvrEquipmentType, InvrEquipmentTypeRef, InvrEquipmentTypeQuery> {
}
