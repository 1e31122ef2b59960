package net.obnevex.protos.stock.equipments.stocktaking.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.stocktaking.dal.api.InvrEquipmentStocktakingLogRepo;
import net.obnevex.protos.stock.equipments.stocktaking.dal.jpa.entity.JpaInvrEquipmentStocktakingLog;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingLog;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingLogQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingLogRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrEquipmentStocktakingLogRepo
        extends JpaAppEntityRepoBase<InvrEquipmentStocktakingLog, InvrEquipmentStocktakingLogRef, InvrEquipmentStocktakingLogQuery, JpaInvrEquipmentStocktakingLog>
        implements InvrEquipmentStocktakingLogRepo {

    public JpaInvrEquipmentStocktakingLogRepo() {
        super(InvrEquipmentStocktakingLog.class, InvrEquipmentStocktakingLogRef.class, InvrEquipmentStocktakingLogQuery.class, JpaInvrEquipmentStocktakingLog.class);
    }

    @Override
    public JpaQueryBuilder<InvrEquipmentStocktakingLog, InvrEquipmentStocktakingLogRef, InvrEquipmentStocktakingLogQuery, JpaInvrEquipmentStocktakingLog> queryBuilder(InvrEquipmentStocktakingLogQuery q) {
        if (q == null) {
            q = new InvrEquipmentStocktakingLogQuery();
        }
        return super.queryBuilder(q);
    }
}
