/*
 * Exposes the FncPeriods module as one Spring service: Lombok's @Delegate generates forwarding
 * methods here for the methods of the three injected beans, so calls made on FncPeriodsModule,
 * such as the nightly scheduler's findOrCreatePeriodFor, reach the entity service, the business
 * logic or the module configuration service.
 */
package net.obnevex.protos.modules.fncperiods.service.impl;

import lombok.experimental.Delegate;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.modules.fncperiods.service.impl.business.FncPeriodBusiness;
import net.obnevex.protos.modules.fncperiods.service.impl.entity.FncPeriodService;
import net.obnevex.protos.modules.fncperiods.service.impl.entity.FncPeriodsConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "FncPeriods", moduleType = AppModuleType.UNIT)
@PulledUp
public class FncPeriodsModuleImpl implements FncPeriodsModule {

    @Autowired
    @Delegate
    private FncPeriodService periodService;

    @Autowired
    @Delegate
    private FncPeriodBusiness periodBusiness;

    @Autowired
    @Delegate
    private FncPeriodsConfigModuleService config;
}
