/*
 * Keeps a subscription suspension consistent with its subscription and contract before it is
 * saved. Before an add or update, it copies the subscription type, contract and vehicle
 * registration number from the referenced subscription onto the suspension. It then rejects the
 * save with an IllegalArgumentException if the suspension dates fall outside the contract dates.
 * The contract lookup reads the contract field after the copy has run, so the copy must come
 * first. After-change phases are received but change nothing.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionSuspension;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager", types = {
    VeoSubscriptionSuspension.class
})
@Component
public class VeoSubscriptionSuspensionInterceptor {

    // Injected lazily, so the module bean is resolved on first use rather than when this component
    // is built.
    @Autowired
    @Lazy
    private FvmModule veoModule;

    @AppEntityInterceptor(phases = {
        AppEntityInterceptorPhase.BEFORE_ADD,
        AppEntityInterceptorPhase.BEFORE_UPDATE
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        VeoSubscriptionSuspension suspension = event.getUserValue();
        event.getPrincipal();
        // When no subscription is found for the reference, the suspension keeps the type, contract
        // and registration it already carries.
        VeoSubscription subscription = veoModule.findSubscriptionByRef(suspension.getSubscription()).orNull();
        if (subscription != null) {
            suspension.setSubscriptionType(subscription.getSubscriptionType());
            suspension.setContract(subscription.getContract());
            suspension.setVehicleRegistrationNumber(subscription.getVehicleRegistrationNumber());
        }
        // Used only to print the dates in the error messages, as day/month/year in the server's
        // default zone.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                .withZone(ZoneId.systemDefault());
        // If no contract is found, or either contract date is null, no date check runs and the
        // save goes ahead.
        VeoCustomerContract c = veoModule.findCustomerContractByRef(suspension.getContract()).orNull();
        Instant contractStartDate = c == null ? null : c.getStartDate();
        Instant contractEndDate = c == null ? null : c.getEndDate();
        // the suspension period must lie within the contract period
        if (contractStartDate != null && contractEndDate != null) {
            // Only a start strictly before the contract start fails, so a start equal to it
            // passes.
            if (suspension.getStartDate().isBefore(contractStartDate)) {
                throw new IllegalArgumentException("La date de début de suspension " + formatter.format(suspension.getStartDate())
                        + " doit être après la date de début du contrat " + formatter.format(contractStartDate)
                );
            }
            // Only an end strictly after the contract end fails, so an end equal to it passes. The
            // suspension's start and end are not compared with each other here.
            if (suspension.getEndDate().isAfter(contractEndDate)) {
                throw new IllegalArgumentException("La date de fin de suspension " + formatter.format(suspension.getEndDate())
                        + " doit être avant la date de fin du contrat " + formatter.format(contractEndDate)
                );
            }
        }

    }

    // Runs after add, update, soft and hard remove and unremove, reading the event value and
    // principal without acting on them.
    @AppEntityInterceptor(phases = {
        AppEntityInterceptorPhase.AFTER_ADD,
        AppEntityInterceptorPhase.AFTER_SOFT_REMOVE,
        AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
        AppEntityInterceptorPhase.AFTER_UNREMOVE,
        AppEntityInterceptorPhase.AFTER_UPDATE
    })
    public void onAfterAdd(AppInterceptorEvent event) {
        VeoSubscriptionSuspension suspension = event.getUserValue();
        event.getPrincipal();
        //do nothing
    }

}
