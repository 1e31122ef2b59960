package net.obnevex.protos.stock.equipments.issues.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.issues.dal.api.InvrEquipmentIssueRepo;
import net.obnevex.protos.stock.equipments.issues.dal.jpa.entity.JpaInvrEquipmentIssue;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssue;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentIssueRepo extends JpaAppEntityRepoBase<InvrEquipmentIssue, InvrEquipmentIssueRef, InvrEquipmentIssueQuery, JpaInvrEquipmentIssue>
        implements InvrEquipmentIssueRepo {

    public JpaInvrEquipmentIssueRepo() {
        super(InvrEquipmentIssue.class, InvrEquipmentIssueRef.class, InvrEquipmentIssueQuery.class, JpaInvrEquipmentIssue.class);
    }
}
