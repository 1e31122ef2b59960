package net.obnevex.protos.stock.equipments.stocktaking.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.stocktaking.dal.api.InvrEquipmentStocktakingRepo;
import net.obnevex.protos.stock.equipments.stocktaking.dal.jpa.entity.JpaInvrEquipmentStocktaking;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktaking;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentStocktakingRepo
        extends JpaAppEntityRepoBase<InvrEquipmentStocktaking, InvrEquipmentStocktakingRef, InvrEquipmentStocktakingQuery, JpaInvrEquipmentStocktaking>
        implements InvrEquipmentStocktakingRepo {

    public JpaInvrEquipmentStocktakingRepo() {
        super(InvrEquipmentStocktaking.class, InvrEquipmentStocktakingRef.class, InvrEquipmentStocktakingQuery.class, JpaInvrEquipmentStocktaking.class);
    }

    @Override
    public JpaQueryBuilder<InvrEquipmentStocktaking, InvrEquipmentStocktakingRef, InvrEquipmentStocktakingQuery, JpaInvrEquipmentStocktaking> queryBuilder(InvrEquipmentStocktakingQuery q) {
        if (q == null) {
            q = new InvrEquipmentStocktakingQuery();
        }
        return super.queryBuilder(q);
    }
}
