package net.obnevex.protos.stock.equipments.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentAcquisitionStatusRepo;
import net.obnevex.protos.stock.equipments.dal.mongodb.entity.MongoInvrEquipmentAcquisitionStatus;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisitionStatus;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionStatusQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrEquipmentAcquisitionStatusRepo extends MongoRepoBase<
        InvrEquipmentAcquisitionStatus,
        InvrEquipmentAcquisitionStatusRef,
        InvrEquipmentAcquisitionStatusQuery,
        MongoInvrEquipmentAcquisitionStatus
        > implements InvrEquipmentAcquisitionStatusRepo {

    public MongoInvrEquipmentAcquisitionStatusRepo() {
        super(
                InvrEquipmentAcquisitionStatus.class,
                InvrEquipmentAcquisitionStatusRef.class,
                InvrEquipmentAcquisitionStatusQuery.class,
                MongoInvrEquipmentAcquisitionStatus.class

        );
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentAcquisitionStatus, InvrEquipmentAcquisitionStatusRef, InvrEquipmentAcquisitionStatusQuery, MongoInvrEquipmentAcquisitionStatus> queryBuilder(InvrEquipmentAcquisitionStatusQuery q) {
        if (q == null) {
            q = new InvrEquipmentAcquisitionStatusQuery();
        }

        return super.queryBuilder(q);
    }
}
