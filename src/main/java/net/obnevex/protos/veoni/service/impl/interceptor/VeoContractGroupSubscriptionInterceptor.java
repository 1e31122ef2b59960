/*
 * Keeps contract group subscription links unique and their derived fields current for the
 * FleetViewManager module. Before an add or update it rejects a second link for the same
 * subscription and contract group. It then copies customer and contract from the subscription and
 * builds the link name. After an add, update, either removal or an unremoval it recounts the
 * group's links and writes the count back to the group. Both handlers make every lookup and write
 * through the lazily injected module and share no other state.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;
import java.util.Objects;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Declares the class as an interceptor for VeoContractGroupSubscription entities in the
 * FleetViewManager module; each handler below names its own phases.
 */
@AppEntityInterceptor(
        module = "FleetViewManager"
        , types = {
        VeoContractGroupSubscription.class
}
)
@Component
public class VeoContractGroupSubscriptionInterceptor {

    // Lazy injection resolves the module on first use instead of when this bean is built.
    @Autowired
    @Lazy
    private FvmModule veoModule;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE,
    })

    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {

        VeoContractGroupSubscription value = (VeoContractGroupSubscription) event.getUserValue();
        VeoSubscriptionRef subscription = value.getSubscription();
        event.getPrincipal();

        // The lookup matches rows that hold both this subscription and this contract group, so the
        // same subscription may still sit in other groups.
        VeoContractGroupRef contractGroup = value.getContractGroup();
        // check if subscription is existing or no
        List<VeoContractGroupSubscription> found = veoModule.findContractGroupSubscriptionsByQuery(
                new VeoContractGroupSubscriptionQuery().whereSubscription().is(subscription)
                        .whereContractGroup().is(contractGroup)
        );

        // An add is rejected on any matching row. An update is rejected only when a matching row
        // other than its own exists.
        if (found.stream().anyMatch(f -> event.isAdd() || !Objects.equals(f.getId(), value.getId()))) {

            // Example: updating row 12 when only row 12 holds the pair passes, but if row 9 also
            // holds it the update throws.
            throw new IllegalArgumentException(" Véhicule Existe déja.");

        }
        // Customer and contract are read from the stored subscription on each add or update, so
        // they follow the subscription rather than what the caller sent.
        VeoSubscription sub = veoModule.findSubscriptionById(subscription.getId()).get();
        value.setCustomer(sub.getCustomer());
        value.setContract(sub.getContract());
        // Example: group Alpha and subscription S1 give the name Alpha-S1.
        String expectedContractGroupSubscriptionName = contractGroup.getName() + "-" + value.getSubscription().getName();
        value.setName(expectedContractGroupSubscriptionName);
    }

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.AFTER_ADD,
            AppEntityInterceptorPhase.AFTER_UPDATE,
            AppEntityInterceptorPhase.AFTER_SOFT_REMOVE,
            AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
            AppEntityInterceptorPhase.AFTER_UNREMOVE,
    })
    public void onAfterAddOrUpdateOrRemove(AppInterceptorEvent event) {
        event.getPrincipal();
        VeoContractGroupSubscription value = (VeoContractGroupSubscription) event.getUserValue();
        // UPDATE VehiclesCount
        VeoContractGroup contractGroup = veoModule.findContractGroupByRef(value.getContractGroup()).get();
        // The count is taken fresh from the query after each change rather than adjusted by one,
        // so the result does not depend on which phase fired.
        long currentVehiclesCount = veoModule.countContractGroupSubscriptionsByQuery(
                new VeoContractGroupSubscriptionQuery()
                        .whereContractGroup().is(contractGroup.toRef())
        );
        if (contractGroup.getVehiclesCount() != currentVehiclesCount) {
            // The long count is narrowed to int to fit the group's field.
            contractGroup.setVehiclesCount((int) currentVehiclesCount);

        }
        veoModule.updateContractGroup(contractGroup);
    }


}
