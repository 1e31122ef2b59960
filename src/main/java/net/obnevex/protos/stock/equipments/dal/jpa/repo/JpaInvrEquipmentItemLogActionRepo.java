package net.obnevex.protos.stock.equipments.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentItemLogActionRepo;
import net.obnevex.protos.stock.equipments.dal.jpa.entity.JpaInvrEquipmentItemLogAction;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLogAction;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogActionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogActionRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentItemLogActionRepo extends JpaAppEntityRepoBase<InvrEquipmentItemLogAction, InvrEquipmentItemLogActionRef, InvrEquipmentItemLogActionQuery, JpaInvrEquipmentItemLogAction>
        implements InvrEquipmentItemLogActionRepo {

    public JpaInvrEquipmentItemLogActionRepo() {
        super(InvrEquipmentItemLogAction.class, InvrEquipmentItemLogActionRef.class, InvrEquipmentItemLogActionQuery.class, JpaInvrEquipmentItemLogAction.class);
    }


    @Override
    public JpaQueryBuilder<InvrEquipmentItemLogAction, InvrEquipmentItemLogActionRef, InvrEquipmentItemLogActionQuery, JpaInvrEquipmentItemLogAction> queryBuilder(InvrEquipmentItemLogActionQuery q) {
        if (q == null) {
            q = new InvrEquipmentItemLogActionQuery();
        }
        return super.queryBuilder(q);
    }
}
