package net.obnevex.protos.stock.equipments.borrow.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.borrow.dal.api.InvrEquipmentBorrowWorkflowRepo;
import net.obnevex.protos.stock.equipments.borrow.dal.mongodb.entity.MongoInvrEquipmentBorrowWorkflow;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowWorkflow;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowWorkflowQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowWorkflowRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrEquipmentBorrowWorkflowRepo extends MongoRepoBase<InvrEquipmentBorrowWorkflow, InvrEquipmentBorrowWorkflowRef, InvrEquipmentBorrowWorkflowQuery, MongoInvrEquipmentBorrowWorkflow> implements InvrEquipmentBorrowWorkflowRepo {

    public MongoInvrEquipmentBorrowWorkflowRepo() {
        super(InvrEquipmentBorrowWorkflow.class, InvrEquipmentBorrowWorkflowRef.class, InvrEquipmentBorrowWorkflowQuery.class, MongoInvrEquipmentBorrowWorkflow.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrEquipmentBorrowWorkflow, InvrEquipmentBorrowWorkflowRef, InvrEquipmentBorrowWorkflowQuery, MongoInvrEquipmentBorrowWorkflow> queryBuilder(InvrEquipmentBorrowWorkflowQuery q) {
        if (q == null) {
            q = new InvrEquipmentBorrowWorkflowQuery();
        }
        return super.queryBuilder(q);
    }
}
