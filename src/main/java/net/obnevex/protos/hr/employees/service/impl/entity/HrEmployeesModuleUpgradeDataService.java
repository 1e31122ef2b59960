/*
 * Spring component for the Employees module, marked as a module-started upgrade-data task, whose
 * run method does nothing.
 */
package net.obnevex.protos.hr.employees.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

    @Component
    @ForModule("Employees")
    @AppModuleStarted
    @AppModuleUpgradeDataService
    public class HrEmployeesModuleUpgradeDataService implements Runnable {
        /**
         * Spring injects this after construction, so it is still null inside a constructor.
         */
        @Autowired
        private AppInstitutionsModule institutions;
        @Autowired
        HrEmployeesModule module;


        /**
         * The body is empty, so running this task changes no data.
         */
        @Override
        public void run() {
        }
    }
