package net.obnevex.protos.stock.equipments.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentStatusRepo;
import net.obnevex.protos.stock.equipments.dal.mongodb.entity.MongoInvrEquipmentStatus;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentStatus;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentStatusQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrEquipmentStatusRepo extends MongoRepoBase<
        InvrEquipmentStatus,
        InvrEquipmentStatusRef,
        InvrEquipmentStatusQuery,
        MongoInvrEquipmentStatus
        > implements InvrEquipmentStatusRepo {

    public MongoInvrEquipmentStatusRepo() {
        super(
                InvrEquipmentStatus.class,
                InvrEquipmentStatusRef.class,
                InvrEquipmentStatusQuery.class,
                MongoInvrEquipmentStatus.class

        );
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentStatus, InvrEquipmentStatusRef, InvrEquipmentStatusQuery, MongoInvrEquipmentStatus> queryBuilder(InvrEquipmentStatusQuery q) {
        if (q == null) {
            q = new InvrEquipmentStatusQuery();
        }

        return super.queryBuilder(q);
    }
}
