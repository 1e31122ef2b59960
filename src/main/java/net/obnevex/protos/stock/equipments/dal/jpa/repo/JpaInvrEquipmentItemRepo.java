package net.obnevex.protos.stock.equipments.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentItemRepo;
import net.obnevex.protos.stock.equipments.dal.jpa.entity.JpaInvrEquipmentItem;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItem;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentItemRepo extends JpaAppEntityRepoBase<InvrEquipmentItem, InvrEquipmentItemRef, InvrEquipmentItemQuery, JpaInvrEquipmentItem>
        implements InvrEquipmentItemRepo {

    public JpaInvrEquipmentItemRepo() {
        super(InvrEquipmentItem.class, InvrEquipmentItemRef.class, InvrEquipmentItemQuery.class, JpaInvrEquipmentItem.class);
    }


    @Override
    public JpaQueryBuilder<InvrEquipmentItem, InvrEquipmentItemRef, InvrEquipmentItemQuery, JpaInvrEquipmentItem> queryBuilder(InvrEquipmentItemQuery q) {
        if (q == null) {
            q = new InvrEquipmentItemQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("equipment", q.whereEquipment())
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("department", q.whereDepartment())
                .whereRefQuerySelector("type", q.whereType())
                .whereRefQuerySelector("model", q.whereModel())
                ;
    }
}
