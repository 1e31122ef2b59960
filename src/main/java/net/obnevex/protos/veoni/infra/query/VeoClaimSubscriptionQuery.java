/*
 * Claim-subscription query that filters links by the subscription and the claim each one refers
 * to. Both reference selectors are owned by this query. The data constructor hands the base data
 * to the superclass, then copies each selector's data from a VeoClaimSubscriptionQueryData.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoClaimSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;

public class VeoClaimSubscriptionQuery extends AppEntityQuery<VeoClaimSubscriptionQuery, VeoClaimSubscriptionRef> {
    private AppRefQuerySelector<VeoSubscriptionRef, VeoClaimSubscriptionQuery> subscription = new AppRefQuerySelector<>(VeoSubscriptionRef.class, this);
    private AppRefQuerySelector<VeoClaimRef, VeoClaimSubscriptionQuery> claim = new AppRefQuerySelector<>(VeoClaimRef.class, this);

    public VeoClaimSubscriptionQuery() {
        super(VeoClaimSubscriptionRef.class);
    }

    public VeoClaimSubscriptionQuery(VeoClaimSubscriptionQueryData data) {
        super(VeoClaimSubscriptionRef.class, data);
        subscription.copyFrom(data.getSubscription());
        claim.copyFrom(data.getClaim());
    }

    /**
     * Hands out the stored selector itself, so a condition set on it narrows this query.
     */
    public AppRefQuerySelector<VeoSubscriptionRef, VeoClaimSubscriptionQuery> whereSubscription() {
        return subscription;
    }

    public AppRefQuerySelector<VeoClaimRef, VeoClaimSubscriptionQuery> whereClaim() {
        return claim;
    }
}
