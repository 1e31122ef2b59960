/*
 * Builds alerts for the current user: a welcome greeting, notices for contracts awaiting renewal,
 * and counts of tracker boxes awaiting installation or uninstallation. Every method starts from
 * the user held by AppPrincipal. The two list methods find that user's contract links through
 * FvmModule, load each linked contract, and then read further data through it. Nothing is kept
 * between calls, so each call runs its queries again and builds new alerts.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractUser;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.model.VeoAlert;
import net.obnevex.protos.veoni.infra.model.VeoContractStatus;
import net.obnevex.protos.veoni.infra.model.VeoInterventionSubscriptionStatus;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionSubscriptionQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
public class VeoAlertService {
    /**
     * Module used for every lookup here. It is injected as a lazy proxy, so the real module is
     * resolved on first use rather than when this service is created.
     */
    private final FvmModule veoModule;

    @Autowired
    public VeoAlertService(@Lazy FvmModule veoModule) {
        this.veoModule = veoModule;
    }

    /**
     * Reads the user name from the current principal at call time and builds a success alert from
     * it, without any query.
     */
    public VeoAlert findWelcomeAlert(){
        String userName = AppPrincipal.of().getUser().getUserName();
        return new VeoAlert("Bienvenue " + userName).setSummary("Connecté avec succès").setSeverity("success");
    }

    /**
     * Returns one error alert for each pending-renewal contract found among all contracts of the
     * customers behind the user's contract links. The list is empty when the user has no links or
     * no such contract. Alerts follow the order in which the module returns links and then
     * contracts.
     */
    public List<VeoAlert> findPendingRenewalAlerts(){
        List<VeoAlert> alerts = new ArrayList<>();
        // Ids of contracts that already produced an alert; a contract met again through another
        // link adds nothing.
        Set<String> addedContracts = new HashSet<>();
        VeoCustomerContractUserQuery q = new VeoCustomerContractUserQuery();
        // Built once, outside the loop; its customer condition is set again on each pass below.
        VeoCustomerContractQuery q2=new VeoCustomerContractQuery();

        q.whereUser().is(AppPrincipal.of().getUser());

        List<VeoCustomerContractUser> contractUsers = veoModule.findCustomerContractUsersByQuery(q);
        for(VeoCustomerContractUser contractUser : contractUsers){
            // A link holds only a contract reference, so the full contract is loaded to reach its
            // customer.
            NOptional<VeoCustomerContract> contract = veoModule.findCustomerContractByRef(contractUser.getContract());

            // This scans all contracts of the contract's customer, not only the user's own
            // contract. A user linked to two contracts of the same customer meets each
            // pending-renewal contract more than once, so an alert already added is skipped.
            q2.whereCustomer().is(contract.get().getCustomer());
            List<VeoCustomerContract> contracts = veoModule.findCustomerContractsByQuery(q2);
            for(VeoCustomerContract contract2 : contracts){
                if(contract2.getStatus().equals(VeoContractStatus.PENDING_RENEWAL)){
                    if(addedContracts.add(contract2.getId())){
                        alerts.add(new VeoAlert("Votre abonnement " + contract2.getName() + " est en attente de renouvellement").setSummary("Renouvellement d'abonnement").setSeverity("error"));
                    }
                }
            }
        }
        return alerts;
    }

    public List<VeoAlert> findTrackerBoxesForInstallationAlert(){

        int installCount = 0;
        int uninstallCount =0;
        List<VeoAlert> alerts=new ArrayList<>();
        VeoCustomerContractUserQuery customerContractUserQuery = new VeoCustomerContractUserQuery();
        customerContractUserQuery.whereUser().is(AppPrincipal.of().getUser());

        List<VeoCustomerContractUser> contractUsers = veoModule.findCustomerContractUsersByQuery(customerContractUserQuery);
        for(VeoCustomerContractUser contractUser : contractUsers){
            NOptional<VeoCustomerContract> contractOpt = veoModule.findCustomerContractByRef(contractUser.getContract());
            VeoCustomerContract contract = contractOpt.get();
            List<VeoSubscription> subscriptions = contract.getForUpdateFleet();
            for(VeoSubscription subscription : subscriptions){
                // A new query for each subscription, so each lookup filters on that subscription's
                // ref alone.
                VeoInterventionSubscriptionQuery subscriptionQuery = new VeoInterventionSubscriptionQuery();
                subscriptionQuery.whereSubscription().is(subscription.toRef());
                List<VeoInterventionSubscription> interventionSubscriptions = veoModule.findInterventionSubscriptionsByQuery(subscriptionQuery);
                for(VeoInterventionSubscription interventionSubscription : interventionSubscriptions){
                        if(interventionSubscription.getInterventionSubscriptionStatus().equals(VeoInterventionSubscriptionStatus.TODO)){
                            installCount++;
                    } else if (interventionSubscription.getInterventionSubscriptionStatus().equals(VeoInterventionSubscriptionStatus.CANCELED)) {
                            uninstallCount++;
                    }


                }
            }
        }
        // An alert is added only for a count above zero, installation first, so an empty list
        // means neither status was found.
        if(installCount>0){
            VeoAlert alert = new VeoAlert("Vous avez " + installCount + " boîtiers en attente d'installation")
                    .setSummary("Installation de boîtiers")
                    .setSeverity("error");
            alerts.add(alert);
        }
        if(uninstallCount>0){
            VeoAlert alert = new VeoAlert("Vous avez " + uninstallCount + " boîtiers en attente de désinstallation")
                    .setSummary("Désinstallation de boîtiers")
                    .setSeverity("error");
            alerts.add(alert);
        }
        return alerts;
    }

}
