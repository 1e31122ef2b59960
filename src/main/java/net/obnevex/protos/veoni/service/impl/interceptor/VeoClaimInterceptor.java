/*
 * Sets defaults on claims and checks their customer before they are stored, then keeps their
 * subscription mappings in step with the selected list once a claim has been added or updated. The
 * before-phase fills a null status and priority, limits VeoCustomer users to their own related
 * customers, and requires customer, name and type. After an add, each selected mapping is inserted
 * under elevated rights. After an update, the stored mappings are diffed against the selected ones
 * by subscription id, and the resulting adds, removes and updates are applied. Both after-phases
 * end by reloading the stored mappings onto the claim, so callers see saved rows with ids.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCollectionDiff;
import net.obnevex.nuts.util.NCollectionDiffApplier;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.security.AppFirewall;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.infra.entity.VeoClaim;
import net.obnevex.protos.veoni.infra.entity.VeoClaimSubscription;
import net.obnevex.protos.veoni.infra.model.VeoClaimPriority;
import net.obnevex.protos.veoni.infra.model.VeoClaimStatusType;
import net.obnevex.protos.veoni.infra.query.VeoClaimSubscriptionQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager", types = VeoClaim.class)
@Component
public class VeoClaimInterceptor {


    @Autowired
    @Lazy
    private FvmModule veoModule;

    @Autowired
    @Lazy
    private AvlVehiclesModule vehiclesModule;

    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;


    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AppPrincipal principal = event.getPrincipal();
        VeoClaim value = event.getUserValue();
        // Only null values are replaced: a claim sent with a status or priority keeps it, even on
        // update.
        VeoClaimStatusType status = value.getStatus();
        if(status==null){
            status= VeoClaimStatusType.OPEN;
        }
        value.setStatus(status);
        VeoClaimPriority priority = value.getPriority();
        if(priority==null){
            priority=VeoClaimPriority.MEDIUM;
        }
        value.setPriority(priority);
        // For VeoCustomer users, a blank customer is filled only when exactly one related customer
        // exists. A given customer must be one of theirs. Otherwise the claim is rejected.
        if( AppFirewall.of().isAnyGroup(new String[]{"VeoCustomer"})){
            List<InvcCustomerRef> cc = customersModule.findRelatedCustomerRefs();
            if(NBlankable.isBlank(value.getCustomer())){
                // Zero and several related customers are both rejected. For example, a user linked
                // to two customers must name one of them.
                if (cc.size() != 1) {
                    throw new IllegalArgumentException("Invalid Customer User " + principal.getName());
                }
                value.setCustomer(cc.get(0));
            }else {
                // The given customer must equal one of the refs returned by
                // findRelatedCustomerRefs, as checked by List.contains.
                if (!cc.contains(value.getCustomer())) {
                    throw new IllegalArgumentException("Invalid Customer User " + principal.getName());
                }
            }
        }
        // Checked after the customer step so an auto-filled customer passes.
        NAssert.requireNamedNonBlank(value.getCustomer(), "customer");
        NAssert.requireNamedNonBlank(value.getName(), "name");
        NAssert.requireNamedNonBlank(value.getType(), "type");
    }

    @AppEntityInterceptor(phases = { AppEntityInterceptorPhase.AFTER_ADD })
    public void onAddClaim(AppInterceptorEvent event) {
        // When the selected list is null, nothing is inserted, and the claim still gets whatever
        // mappings the query finds.
        VeoClaim claim = event.getUserValue();
        event.getPrincipal();

        if (claim.getSelectedSubscriptions() != null) {
            for (VeoClaimSubscription mapping : claim.getSelectedSubscriptions()) {

                // Ids are cleared so each mapping is inserted as a new row.
                if(mapping.getId()!=null) {
                    mapping.setId(null);
                }
                // Every mapping is pointed at this claim's ref, whatever claim it carried before,
                // so it is stored under the claim just added.
                mapping.setClaim(claim.toRef());
                // Inserted with elevated rights, so the mappings are stored whatever the rights of
                // the user who created the claim.
                Sudo.runPrivileged(() -> veoModule.addClaimSubscription(mapping));
            }
        }
        // The in-memory selected list is replaced by the query result, so entries whose ids were
        // cleared above are swapped for their stored rows.
        claim.setSelectedSubscriptions(veoModule.findClaimSubscriptionsByQuery(new VeoClaimSubscriptionQuery()
                .whereClaim().is(claim.toRef())
        ));
    }

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_UPDATE})
    public void onUpdateClaim(AppInterceptorEvent event){
        VeoClaim claim = event.getUserValue();
        event.getPrincipal();


        // Loaded before the selected list is touched, so the diff compares the stored state with
        // the request.
        List<VeoClaimSubscription> oldMappings = veoModule.findClaimSubscriptionsByQuery(new VeoClaimSubscriptionQuery()
                .whereClaim().is(claim.toRef()));
        // Selected entries are reset to unsaved and bound to this claim before the diff.
        List<VeoClaimSubscription> newMappings = claim.getSelectedSubscriptions()!=null ? claim.getSelectedSubscriptions().stream().peek(x -> {
            if (x.getId() != null) {
                x.setId(null);
            }
            x.setClaim(claim.toRef());
                })
                .toList():List.of();


        // Each new mapping must have a subscription because it is the diff key. The update stops
        // with IllegalStateException otherwise.
        for (VeoClaimSubscription mapping : newMappings) {
            if (mapping.getSubscription() == null) {
                System.err.println("Warning: VeoClaimSubscription has null subscription field: " + mapping);
                throw new IllegalStateException("VeoClaimSubscription has null subscription field: " + mapping);
            }
        }
        // Rows are matched by subscription id. For example, stored {S1, S2} and selected {S2, S3}
        // give a remove for S1, an add for S3 and an update for S2. Unlike onAddClaim, these calls
        // are not wrapped in Sudo.runPrivileged.
        NCollectionDiff
                .of(oldMappings, newMappings)
                .idResolver(x -> x.getSubscription() != null ? x.getSubscription().getId() : null)
                .diff()
                .apply(new NCollectionDiffApplier<VeoClaimSubscription>() {
                    @Override
                    public void add(VeoClaimSubscription addedValue, NCollectionDiff<VeoClaimSubscription> nCollectionDiff) {
                        // Ids were already cleared in the peek step above, so added entries are
                        // always inserted as new rows.
                        if(addedValue.getId()!=null) {
                            addedValue.setId(null);
                        }
                        veoModule.addClaimSubscription(addedValue);
                    }

                    @Override
                    public void remove(VeoClaimSubscription removeValue, NCollectionDiff<VeoClaimSubscription> nCollectionDiff) {
                        // Removal uses the stored row's id, which is why the old list comes from
                        // the query and not from the request.
                        veoModule.removeClaimSubscription(removeValue.getId(), RemoveStrategy.HARD);

                    }

                    @Override
                    public void update(VeoClaimSubscription newValue, VeoClaimSubscription oldValue, NCollectionDiff<VeoClaimSubscription> nCollectionDiff) {
                        // For a matched subscription it is oldValue, the stored row with its id,
                        // that is sent to updateClaimSubscription.
                        veoModule.updateClaimSubscription(oldValue);
                    }
                });

        // Reloaded so the claim holds the stored mappings with their ids.
        claim.setSelectedSubscriptions(veoModule.findClaimSubscriptionsByQuery(new VeoClaimSubscriptionQuery()
                .whereClaim().is(claim.toRef())
        ));
    }
}
