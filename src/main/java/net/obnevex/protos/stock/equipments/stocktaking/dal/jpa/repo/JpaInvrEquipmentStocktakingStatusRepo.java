package net.obnevex.protos.stock.equipments.stocktaking.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.stocktaking.dal.api.InvrEquipmentStocktakingStatusRepo;
import net.obnevex.protos.stock.equipments.stocktaking.dal.jpa.entity.JpaInvrEquipmentStocktakingStatus;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingStatus;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingStatusQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentStocktakingStatusRepo
        extends JpaAppEntityRepoBase<InvrEquipmentStocktakingStatus, InvrEquipmentStocktakingStatusRef, InvrEquipmentStocktakingStatusQuery, JpaInvrEquipmentStocktakingStatus>
        implements InvrEquipmentStocktakingStatusRepo {

    public JpaInvrEquipmentStocktakingStatusRepo() {
        super(InvrEquipmentStocktakingStatus.class, InvrEquipmentStocktakingStatusRef.class, InvrEquipmentStocktakingStatusQuery.class, JpaInvrEquipmentStocktakingStatus.class);
    }

    @Override
    public JpaQueryBuilder<InvrEquipmentStocktakingStatus, InvrEquipmentStocktakingStatusRef, InvrEquipmentStocktakingStatusQuery, JpaInvrEquipmentStocktakingStatus> queryBuilder(InvrEquipmentStocktakingStatusQuery q) {
        if (q == null) {
            q = new InvrEquipmentStocktakingStatusQuery();
        }
        return super.queryBuilder(q);
    }
}
