/*
 * Turns a contract-group subscription query into the subscriptions those links point to. It reads
 * the link records through FvmModule, takes each link's subscription ref, and loads the matching
 * subscriptions with a single id-inclusion query.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.List;

import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VeoContractGroupSubscriptionBusiness {

    @Autowired
    private FvmModule veoModule;

    /**
     * Package-private, so only callers in this package reach it; an empty link list still produces
     * an id query, with no refs included.
     */
    List<VeoSubscription> findSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query) {
        List<VeoContractGroupSubscription> subscriptions = veoModule.findContractGroupSubscriptionsByQuery(query);
        List<VeoSubscriptionRef> subRefs = subscriptions.stream().map(VeoContractGroupSubscription::getSubscription).toList();
        return veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereId().includeAll(subRefs).end());

    }

}
