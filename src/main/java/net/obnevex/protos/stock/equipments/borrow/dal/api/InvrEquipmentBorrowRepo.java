package net.obnevex.protos.stock.equipments.borrow.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrow;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrEquipmentBorrowRepo extends AppEntityRepo<InvrEquipmentBorrow, InvrEquipmentBorrowRef, InvrEquipmentBorrowQuery> {
}
