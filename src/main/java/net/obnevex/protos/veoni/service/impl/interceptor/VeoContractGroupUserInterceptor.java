/*
 * Manages contract group users for the FleetViewManager module and spreads group membership
 * upward. Before an add it rejects a user who is already in the group and builds the link name.
 * After an add it walks from group to contract, contract to customer and customer to institution,
 * and adds the user at each of these three levels where no link exists yet. After an add, update,
 * either removal or an unremoval it recounts the group's users into the group's users count. On
 * AFTER_ADD both after-handlers apply, and all reads and writes go through the three lazily
 * injected modules.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.entity.InvcCustomerUser;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionUser;
import net.obnevex.protos.institutions.infra.query.AppInstitutionUserQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractUser;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "FleetViewManager"
        , types = {
        VeoContractGroupUser.class
}
)
@Component
public class VeoContractGroupUserInterceptor {

    // The three modules are injected lazily and resolved on first use.
    @Autowired
    @Lazy
    private FvmModule veoModule;
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;
    @Autowired
    @Lazy
    private AppInstitutionsModule institutionsModule;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
    })

    public void onBeforeAdd(AppInterceptorEvent event) {

        VeoContractGroupUser value = (VeoContractGroupUser) event.getUserValue();
        AppUserRef user = value.getUser();
        event.getPrincipal();

        VeoContractGroupRef contractGroup = value.getContractGroup();
        // check if user is existing or no
        List<VeoContractGroupUser> found = veoModule.findContractGroupUserByQuery(
                new VeoContractGroupUserQuery().whereUser().is(user)
                        .whereContractGroup().is(contractGroup)
        );

        // This handler runs only before add, so any existing row with the same user and group
        // counts as a duplicate, with no id comparison.
        if (!found.isEmpty()) {

            throw new IllegalArgumentException(" Utilisateur Existe déja.");

        }
        // Example: group Alpha and user U1 give the name Alpha-U1.
        String expectedContractGroupUserName = contractGroup.getName() + "-" + value.getUser().getName();
        value.setName(expectedContractGroupUserName);
    }

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.AFTER_ADD,
    })
    public void onAfterAdd(AppInterceptorEvent event) {
        event.getPrincipal();
        VeoContractGroupUser value = (VeoContractGroupUser) event.getUserValue();
        // The stored group is loaded to reach its contract, and the contract to reach its
        // customer; each lookup expects a match.
        VeoContractGroup contractGroup = veoModule.findContractGroupByRef(value.getContractGroup()).get();
        VeoCustomerContract contract = veoModule.findCustomerContractByRef(contractGroup.getContract()).get();
        {
            // successCount is the number of existing links between this contract and user. Only
            // zero creates a link, so adding the user to a second group of the same contract does
            // not duplicate the contract link.
            long successCount = veoModule.countCustomerContractUsersByQuery(
                    new VeoCustomerContractUserQuery()
                            .whereContract().is(contract.toRef())
                            .whereUser().is(value.getUser())
            );
            if (successCount == 0) {
                VeoCustomerContractUser veoCustomerContractUser = new VeoCustomerContractUser();
                veoCustomerContractUser.setContract(contract.toRef());
                veoCustomerContractUser.setUser(value.getUser());
                veoModule.addCustomerContractUser(veoCustomerContractUser);
            }
        }
        // The customer is the contract's own customer; its customer user row is what the customer
        // filter of contract queries reads.
        InvcCustomer customer = customersModule.findCustomerByRef(contract.getCustomer()).get();
        {
            long successCount = customersModule.countCustomerUsersByQuery(
                    new InvcCustomerUserQuery()
                            .whereCustomer().is(customer.toRef())
                            .whereUser().is(value.getUser())
            );
            if (successCount == 0) {
                InvcCustomerUser invcCustomerUser = new InvcCustomerUser();
                invcCustomerUser.setCustomer(customer.toRef());
                invcCustomerUser.setUser(value.getUser());
                customersModule.addCustomerUser(invcCustomerUser);
            }
        }
        {
            // The last level gives the customer's institution the user as an institution user,
            // under the same check-then-add rule.
            AppInstitution institution = institutionsModule.findInstitutionByRef(customer.getInstitution()).get();
            long successCount = institutionsModule.countInstitutionUsersByQuery(
                    new AppInstitutionUserQuery()
                            .whereInstitution().is(institution.toRef())
                            .whereUser().is(value.getUser())
            );
            if (successCount == 0) {
                AppInstitutionUser appInstitutionUser = new AppInstitutionUser();
                appInstitutionUser.setInstitution(institution.toRef());
                appInstitutionUser.setUser(value.getUser());
                institutionsModule.addInstitutionUser(appInstitutionUser);
            }
        }
    }

    // These links are only added in this class; the removal phases here update the count and leave
    // the contract, customer and institution links in place.
    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.AFTER_ADD,
            AppEntityInterceptorPhase.AFTER_UPDATE,
            AppEntityInterceptorPhase.AFTER_SOFT_REMOVE,
            AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
            AppEntityInterceptorPhase.AFTER_UNREMOVE,
    })
    public void onAfterAddOrUpdateOrRemove(AppInterceptorEvent event) {
        event.getPrincipal();
        VeoContractGroupUser value = (VeoContractGroupUser) event.getUserValue();
        // UPDATE UsersCount
        VeoContractGroup contractGroup = veoModule.findContractGroupByRef(value.getContractGroup()).get();
        // The users count is recomputed from a fresh count of the group's user rows after every
        // listed phase, rather than incremented or decremented.
        long currentUsersCount = veoModule.countContractGroupUsersByQuery(
                new VeoContractGroupUserQuery()
                        .whereContractGroup().is(contractGroup.toRef())
        );
        if (contractGroup.getUsersCount() != currentUsersCount) {
            // Narrowed from long to int for the group's field.
            contractGroup.setUsersCount((int) currentUsersCount);
        }
        veoModule.updateContractGroup(contractGroup);
    }


}
