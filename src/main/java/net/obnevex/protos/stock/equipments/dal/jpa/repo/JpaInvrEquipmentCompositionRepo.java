package net.obnevex.protos.stock.equipments.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentCompositionRepo;
import net.obnevex.protos.stock.equipments.dal.jpa.entity.JpaInvrEquipmentComposition;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentComposition;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentCompositionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentCompositionRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentCompositionRepo extends JpaAppEntityRepoBase<InvrEquipmentComposition, InvrEquipmentCompositionRef, InvrEquipmentCompositionQuery, JpaInvrEquipmentComposition>
        implements InvrEquipmentCompositionRepo {

    public JpaInvrEquipmentCompositionRepo() {
        super(InvrEquipmentComposition.class, InvrEquipmentCompositionRef.class, InvrEquipmentCompositionQuery.class, JpaInvrEquipmentComposition.class);
    }


    @Override
    public JpaQueryBuilder<InvrEquipmentComposition, InvrEquipmentCompositionRef, InvrEquipmentCompositionQuery, JpaInvrEquipmentComposition> queryBuilder(InvrEquipmentCompositionQuery q) {
        if (q == null) {
            q = new InvrEquipmentCompositionQuery();
        }
        return super.queryBuilder(q);
    }
}
