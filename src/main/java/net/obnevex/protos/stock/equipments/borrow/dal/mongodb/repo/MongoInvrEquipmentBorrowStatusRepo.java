package net.obnevex.protos.stock.equipments.borrow.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.borrow.dal.api.InvrEquipmentBorrowStatusRepo;
import net.obnevex.protos.stock.equipments.borrow.dal.mongodb.entity.MongoInvrEquipmentBorrowStatus;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowStatus;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowStatusQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrEquipmentBorrowStatusRepo extends MongoRepoBase<InvrEquipmentBorrowStatus, InvrEquipmentBorrowStatusRef, InvrEquipmentBorrowStatusQuery, MongoInvrEquipmentBorrowStatus> implements InvrEquipmentBorrowStatusRepo {

    public MongoInvrEquipmentBorrowStatusRepo() {
        super(InvrEquipmentBorrowStatus.class, InvrEquipmentBorrowStatusRef.class, InvrEquipmentBorrowStatusQuery.class, MongoInvrEquipmentBorrowStatus.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentBorrowStatus, InvrEquipmentBorrowStatusRef, InvrEquipmentBorrowStatusQuery, MongoInvrEquipmentBorrowStatus> queryBuilder(InvrEquipmentBorrowStatusQuery q) {
        if (q == null) {
            q = new InvrEquipmentBorrowStatusQuery();
        }
        return super.queryBuilder(q);
    }

}
