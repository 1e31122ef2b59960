package net.obnevex.protos.stock.equipments.issues.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueStatus;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueStatusQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentIssueStatusRepo extends AppEntityRepo<InvrEquipmentIssueStatus, InvrEquipmentIssueStatusRef, InvrEquipmentIssueStatusQuery> {
}
