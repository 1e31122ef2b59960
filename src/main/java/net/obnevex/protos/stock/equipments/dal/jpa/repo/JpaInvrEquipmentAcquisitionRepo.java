package net.obnevex.protos.stock.equipments.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentAcquisitionRepo;
import net.obnevex.protos.stock.equipments.dal.jpa.entity.JpaInvrEquipmentAcquisition;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisition;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentAcquisitionRepo extends JpaAppEntityRepoBase<InvrEquipmentAcquisition, InvrEquipmentAcquisitionRef, InvrEquipmentAcquisitionQuery, JpaInvrEquipmentAcquisition>
        implements InvrEquipmentAcquisitionRepo {

    public JpaInvrEquipmentAcquisitionRepo() {
        super(InvrEquipmentAcquisition.class, InvrEquipmentAcquisitionRef.class, InvrEquipmentAcquisitionQuery.class, JpaInvrEquipmentAcquisition.class);
    }


    @Override
    public JpaQueryBuilder<InvrEquipmentAcquisition, InvrEquipmentAcquisitionRef, InvrEquipmentAcquisitionQuery, JpaInvrEquipmentAcquisition> queryBuilder(InvrEquipmentAcquisitionQuery q) {
        if (q == null) {
            q = new InvrEquipmentAcquisitionQuery();
        }
        return super.queryBuilder(q);
    }
}
