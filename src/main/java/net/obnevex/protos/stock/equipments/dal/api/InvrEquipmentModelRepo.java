package net.obnevex.protos.stock.equipments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentModel;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentModelQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentModelRepo extends AppEntityRepo<InvrEquipmentModel, InvrEquipmentModelRef, InvrEquipmentModelQuery> {
}
