package net.obnevex.protos.stock.equipments.issues.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.issues.dal.api.InvrEquipmentIssueSeverityRepo;
import net.obnevex.protos.stock.equipments.issues.dal.jpa.entity.JpaInvrEquipmentIssueSeverity;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueSeverity;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueSeverityQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueSeverityRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentIssueSeverityRepo extends JpaAppEntityRepoBase<InvrEquipmentIssueSeverity, InvrEquipmentIssueSeverityRef, InvrEquipmentIssueSeverityQuery, JpaInvrEquipmentIssueSeverity>
        implements InvrEquipmentIssueSeverityRepo {

    public JpaInvrEquipmentIssueSeverityRepo() {
        super(InvrEquipmentIssueSeverity.class, InvrEquipmentIssueSeverityRef.class, InvrEquipmentIssueSeverityQuery.class, JpaInvrEquipmentIssueSeverity.class);
    }
}
