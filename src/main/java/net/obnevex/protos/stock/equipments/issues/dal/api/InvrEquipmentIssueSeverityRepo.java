package net.obnevex.protos.stock.equipments.issues.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueSeverity;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueSeverityQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueSeverityRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentIssueSeverityRepo extends AppEntityRepo<InvrEquipmentIssueSeverity, InvrEquipmentIssueSeverityRef, InvrEquipmentIssueSeverityQuery> {
}
