package net.obnevex.protos.stock.equipments.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentItemLogRepo;
import net.obnevex.protos.stock.equipments.dal.jpa.entity.JpaInvrEquipmentItemLog;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLog;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentItemLogRepo extends JpaAppEntityRepoBase<InvrEquipmentItemLog, InvrEquipmentItemLogRef, InvrEquipmentItemLogQuery, JpaInvrEquipmentItemLog>
        implements InvrEquipmentItemLogRepo {

    public JpaInvrEquipmentItemLogRepo() {
        super(InvrEquipmentItemLog.class, InvrEquipmentItemLogRef.class, InvrEquipmentItemLogQuery.class, JpaInvrEquipmentItemLog.class);
    }


    @Override
    public JpaQueryBuilder<InvrEquipmentItemLog, InvrEquipmentItemLogRef, InvrEquipmentItemLogQuery, JpaInvrEquipmentItemLog> queryBuilder(InvrEquipmentItemLogQuery q) {
        if (q == null) {
            q = new InvrEquipmentItemLogQuery();
        }
        return super.queryBuilder(q);
    }
}
