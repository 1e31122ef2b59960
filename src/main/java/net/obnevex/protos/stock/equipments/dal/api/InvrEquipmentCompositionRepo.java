package net.obnevex.protos.stock.equipments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentComposition;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentCompositionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentCompositionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentCompositionRepo extends AppEntityRepo<InvrEquipmentComposition, InvrEquipmentCompositionRef, InvrEquipmentCompositionQuery> {
}
