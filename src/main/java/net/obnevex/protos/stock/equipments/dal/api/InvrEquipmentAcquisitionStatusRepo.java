package net.obnevex.protos.stock.equipments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisitionStatus;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionStatusQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentAcquisitionStatusRepo extends AppEntityRepo<InvrEquipmentAcquisitionStatus, InvrEquipmentAcquisitionStatusRef, InvrEquipmentAcquisitionStatusQuery> {
}
