package net.obnevex.protos.stock.equipments.borrow.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowStatus;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowStatusQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentBorrowStatusRepo extends AppEntityRepo<InvrEquipmentBorrowStatus, InvrEquipmentBorrowStatusRef, InvrEquipmentBorrowStatusQuery> {
}
