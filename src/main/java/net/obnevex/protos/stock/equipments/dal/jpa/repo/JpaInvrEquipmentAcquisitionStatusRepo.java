package net.obnevex.protos.stock.equipments.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentAcquisitionStatusRepo;
import net.obnevex.protos.stock.equipments.dal.jpa.entity.JpaInvrEquipmentAcquisitionStatus;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisitionStatus;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionStatusQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionStatusRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentAcquisitionStatusRepo extends JpaAppEntityRepoBase<InvrEquipmentAcquisitionStatus, InvrEquipmentAcquisitionStatusRef, InvrEquipmentAcquisitionStatusQuery, JpaInvrEquipmentAcquisitionStatus>
        implements InvrEquipmentAcquisitionStatusRepo {

    public JpaInvrEquipmentAcquisitionStatusRepo() {
        super(InvrEquipmentAcquisitionStatus.class, InvrEquipmentAcquisitionStatusRef.class, InvrEquipmentAcquisitionStatusQuery.class, JpaInvrEquipmentAcquisitionStatus.class);
    }


    @Override
    public JpaQueryBuilder<InvrEquipmentAcquisitionStatus, InvrEquipmentAcquisitionStatusRef, InvrEquipmentAcquisitionStatusQuery, JpaInvrEquipmentAcquisitionStatus> queryBuilder(InvrEquipmentAcquisitionStatusQuery q) {
        if (q == null) {
            q = new InvrEquipmentAcquisitionStatusQuery();
        }
        return super.queryBuilder(q);
    }
}
