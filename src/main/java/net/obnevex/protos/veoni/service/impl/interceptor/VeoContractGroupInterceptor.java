/*
 * Keeps contract groups consistent around saves. Before a group is added, the add is refused when
 * the same contract already has a group with that name. After a group is updated, its stored user
 * and vehicle counts are recomputed from the group-user and subscription records. The group is
 * saved again only if either count differs.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager", types = VeoContractGroup.class)
@Component
public class VeoContractGroupInterceptor {

    @Autowired
    @Lazy
    private FvmModule veoModule;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_UPDATE})
    public void onAfterUpdate(AppInterceptorEvent event) {
        // A null value is skipped without error.
        VeoContractGroup contractGroup = event.getUserValue();
        event.getPrincipal();
        if (contractGroup!=null) {
            // Users are counted as group-user links and vehicles as subscriptions, both matched on
            // the group's ref.
            long currentUsersCount = veoModule.countContractGroupUsersByQuery(
                    new VeoContractGroupUserQuery()
                            .whereContractGroup().is(contractGroup.toRef())
            );
            long currentVehiclesCount = veoModule.countContractGroupSubscriptionsByQuery(
                    new VeoContractGroupSubscriptionQuery()
                            .whereContractGroup().is(contractGroup.toRef())
            );
            // needsUpdate avoids a save when both counts already match; if the save below passes
            // through this handler again, the counts then match and no further save follows.
            boolean needsUpdate = false;
            if (contractGroup.getUsersCount() != currentUsersCount) {
                // The counts are stored as int, so the long results are narrowed here and below.
                contractGroup.setUsersCount((int) currentUsersCount);
                needsUpdate = true;
            }

            if (contractGroup.getVehiclesCount() != currentVehiclesCount) {
                contractGroup.setVehiclesCount((int) currentVehiclesCount);
                needsUpdate = true;
            }

            if (needsUpdate) {
                veoModule.updateContractGroup(contractGroup);
            }
        }
    }


    /**
     * Runs for adds only, so a rename through an update is not checked for duplicates.
     */
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD})
    public void onBeforeAdd(AppInterceptorEvent event) {
        VeoContractGroup value = event.getUserValue();
        VeoCustomerContractRef contract = value.getContract();
        event.getPrincipal();
        String contractGroupName=value.getName();
        // Matches on both contract and name: adding two groups named A to one contract fails on
        // the second, while a group A on another contract is allowed.
        List<VeoContractGroup> found = veoModule.findContractGroupsByQuery(new VeoContractGroupQuery()
                .whereContract().is(contract)
                .whereName().is(contractGroupName)
        );

        // Throwing during BEFORE_ADD stops the add with an IllegalArgumentException that names the
        // group.
        if (!found.isEmpty()) {
            throw new IllegalArgumentException("Group Existe déjà pour ce contrat.  : " + contractGroupName);
        }

    }

}
