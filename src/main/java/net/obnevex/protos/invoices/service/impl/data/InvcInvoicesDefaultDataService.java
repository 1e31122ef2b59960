/*
 * Runs once the Invoices module has started, as marked by @AppModuleStarted. Its only work is to
 * ask the institutions module for its configuration; the invoices facade and entity manager are
 * injected but not read by this class.
 */
package net.obnevex.protos.invoices.service.impl.data;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Slf4j
@Component
@AppModuleStarted(module = "Invoices")
public class InvcInvoicesDefaultDataService implements Runnable {

    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private InvcInvoicesModule invoices;
    @Autowired
    private AppEntityManager entityManager;


    @Override
    public void run() {
        // The returned configuration is not stored or checked here.
        institutions.findModuleConfig();
    }

    @Override
    public String toString() {
        // Returns just the simple class name, InvcInvoicesDefaultDataService, instead of Object's
        // default form, which appends a hash code.
        return getClass().getSimpleName();
    }



}
