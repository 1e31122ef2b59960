/*
 * Builds one module object whose public methods Lombok's @Delegate forwards to three
 * Spring-injected entity services: borrows, borrow statuses and borrow workflow. Each call on the
 * module runs the matching service method, and the module keeps no state of its own beyond these
 * references.
 */
package net.obnevex.protos.stock.equipments.borrow.service.impl;

import lombok.experimental.Delegate;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.stock.equipments.borrow.service.api.InvrEquipmentsBorrowModule;
import net.obnevex.protos.stock.equipments.borrow.service.impl.entity.InvrEquipmentBorrowService;
import net.obnevex.protos.stock.equipments.borrow.service.impl.entity.InvrEquipmentBorrowStatusService;
import net.obnevex.protos.stock.equipments.borrow.service.impl.entity.InvrEquipmentBorrowWorkflowService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(
  name = "EquipmentsBorrow",
  dependencies = {"Equipments"},
  prefix = "InvrEquipment",
  moduleType = AppModuleType.MAIN
)
@PulledUp
public class InvrEquipmentsBorrowModuleImpl implements InvrEquipmentsBorrowModule {
    // Every delegated method reads this field, so a call made before Spring injects it throws
    // NullPointerException.
    @Autowired
    @Delegate
    private InvrEquipmentBorrowService equipmentBorrowService;
    @Autowired
    @Delegate
    private InvrEquipmentBorrowStatusService equipmentBorrowStatusService;
    @Autowired
    @Delegate
    private InvrEquipmentBorrowWorkflowService equipmentBorrowWorkflowService;
}
