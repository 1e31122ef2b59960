package net.obnevex.protos.stock.equipments.issues.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssue;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentIssueRepo extends AppEntityRepo<InvrEquipmentIssue, InvrEquipmentIssueRef, InvrEquipmentIssueQuery> {
}
