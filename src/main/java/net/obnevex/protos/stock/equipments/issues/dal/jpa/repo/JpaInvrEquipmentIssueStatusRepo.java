package net.obnevex.protos.stock.equipments.issues.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.issues.dal.api.InvrEquipmentIssueStatusRepo;
import net.obnevex.protos.stock.equipments.issues.dal.jpa.entity.JpaInvrEquipmentIssueStatus;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueStatus;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueStatusQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueStatusRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentIssueStatusRepo extends JpaAppEntityRepoBase<InvrEquipmentIssueStatus, InvrEquipmentIssueStatusRef, InvrEquipmentIssueStatusQuery, JpaInvrEquipmentIssueStatus>
        implements InvrEquipmentIssueStatusRepo {

    public JpaInvrEquipmentIssueStatusRepo() {
        super(InvrEquipmentIssueStatus.class, InvrEquipmentIssueStatusRef.class, InvrEquipmentIssueStatusQuery.class, JpaInvrEquipmentIssueStatus.class);
    }
}
