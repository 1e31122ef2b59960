package net.obnevex.protos.stock.equipments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisition;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentAcquisitionRepo extends AppEntityRepo<InvrEquipmentAcquisition, InvrEquipmentAcquisitionRef, InvrEquipmentAcquisitionQuery> {
}
