package net.obnevex.protos.stock.equipments.borrow.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowWorkflow;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowWorkflowQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowWorkflowRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentBorrowWorkflowRepo extends AppEntityRepo<InvrEquipmentBorrowWorkflow, InvrEquipmentBorrowWorkflowRef, InvrEquipmentBorrowWorkflowQuery> {
}
