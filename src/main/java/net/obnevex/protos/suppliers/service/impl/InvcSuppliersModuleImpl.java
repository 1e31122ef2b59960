/*
 * Implements the suppliers module by forwarding calls to eight injected services: Lombok's
 * @Delegate on each field generates, at compile time, public methods that call that field's public
 * methods. The class declares no methods of its own and is not abstract, so every interface method
 * must exist on some delegate. Two delegates that expose the same signature would not compile.
 */
package net.obnevex.protos.suppliers.service.impl;

import lombok.experimental.Delegate;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.suppliers.service.impl.business.InvcSuppliersBusiness;
import net.obnevex.protos.suppliers.service.impl.entity.InvcSupplierActivityService;
import net.obnevex.protos.suppliers.service.impl.entity.InvcSupplierActivityTypeService;
import net.obnevex.protos.suppliers.service.impl.entity.InvcSupplierGroupService;
import net.obnevex.protos.suppliers.service.impl.entity.InvcSupplierService;
import net.obnevex.protos.suppliers.service.impl.entity.InvcSupplierTypeService;
import net.obnevex.protos.suppliers.service.impl.entity.InvcSupplierUserService;
import net.obnevex.protos.suppliers.service.impl.entity.InvcSuppliersConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Suppliers",
        moduleType = AppModuleType.UNIT,
        dependencies = {"Identities", "Users", "Institutions"})
@PulledUp
public class InvcSuppliersModuleImpl implements InvcSuppliersModule {
    // Spring injects these fields after construction, so an instance created with new has null
    // delegates, and its forwarding methods fail.
    @Autowired
    @Delegate
    private InvcSupplierService supplierService;
    @Autowired
    @Delegate
    private InvcSupplierTypeService supplierTypeService;
    @Autowired
    @Delegate
    private InvcSupplierGroupService supplierGroupService;
    @Autowired
    @Delegate
    private InvcSupplierActivityService activityService;
    @Autowired
    @Delegate
    private InvcSupplierActivityTypeService activityTypeService;
    @Autowired
    @Delegate
    private InvcSupplierUserService supplierUserService;
    @Autowired
    @Delegate
    private InvcSuppliersConfigModuleService configModuleService;
    @Autowired
    @Delegate
    private InvcSuppliersBusiness suppliersBusiness;
}
