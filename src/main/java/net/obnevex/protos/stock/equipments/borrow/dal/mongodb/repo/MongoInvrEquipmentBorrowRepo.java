package net.obnevex.protos.stock.equipments.borrow.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.borrow.dal.api.InvrEquipmentBorrowRepo;
import net.obnevex.protos.stock.equipments.borrow.dal.mongodb.entity.MongoInvrEquipmentBorrow;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrow;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrEquipmentBorrowRepo extends MongoRepoBase<InvrEquipmentBorrow, InvrEquipmentBorrowRef, InvrEquipmentBorrowQuery, MongoInvrEquipmentBorrow> implements InvrEquipmentBorrowRepo {

    public MongoInvrEquipmentBorrowRepo() {
        super(InvrEquipmentBorrow.class, InvrEquipmentBorrowRef.class, InvrEquipmentBorrowQuery.class, MongoInvrEquipmentBorrow.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentBorrow, InvrEquipmentBorrowRef, InvrEquipmentBorrowQuery, MongoInvrEquipmentBorrow> queryBuilder(InvrEquipmentBorrowQuery q) {
        if (q == null) {
            q = new InvrEquipmentBorrowQuery();
        }
        return super.queryBuilder(q);
    }

}
