/*
 * Exposes the Customers module as a Spring service registered as a unit module that depends on
 * Identities and Users. Its whole public API comes from Lombok, which generates forwarding methods
 * for each delegated field's type.
 */
package net.obnevex.protos.customers.service.impl;

import lombok.experimental.Delegate;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.customers.service.impl.business.InvcCustomersBusiness;
import net.obnevex.protos.customers.service.impl.entity.InvcCustomerService;
import net.obnevex.protos.customers.service.impl.entity.InvcCustomerUserService;
import net.obnevex.protos.customers.service.impl.entity.InvcCustomersConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Customers",
        moduleType = AppModuleType.UNIT,
        dependencies = {"Identities", "Users"})
@PulledUp
public class InvcCustomersModuleImpl implements InvcCustomersModule {
    // Lombok @Delegate forwards every public method of these four injected services. Their types
    // must not share a method signature, or Lombok cannot generate the forwarding methods.
    @Autowired
    @Delegate
    private InvcCustomerService accCustomerService;
    @Autowired
    @Delegate
    private InvcCustomerUserService customerUserService;
    @Autowired
    @Delegate
    private InvcCustomersConfigModuleService configModuleService;
    @Autowired
    @Delegate
    private InvcCustomersBusiness customersBusiness;
}
