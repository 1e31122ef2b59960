/*
 * Queries subscription-user tree entities by subscription and by user. Each selector is created
 * bound to this query, so its fluent methods return the query. The data constructor first lets the
 * base constructor apply the inherited criteria, then copies the saved subscription and user
 * criteria into the selectors.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionUserRef;

public class VeoSubscriptionUserQuery extends AppTreeEntityQuery<VeoSubscriptionUserQuery, VeoSubscriptionUserRef> {
    /**
     * Passing this lets each condition set on the selector hand back the owning query for
     * chaining.
     */
    private AppRefQuerySelector<VeoSubscriptionRef, VeoSubscriptionUserQuery> subscription = new AppRefQuerySelector<>(VeoSubscriptionRef.class, this);
    private AppRefQuerySelector<AppUserRef, VeoSubscriptionUserQuery> user = new AppRefQuerySelector<>(AppUserRef.class, this);

    public VeoSubscriptionUserQuery() {
        super(VeoSubscriptionUserRef.class);
    }

    public VeoSubscriptionUserQuery(VeoSubscriptionUserQueryData data) {
        super(VeoSubscriptionUserRef.class, data);
        // Field initializers run after super returns, so both selectors already exist when
        // copyFrom is called here.
        subscription.copyFrom(data.getSubscription());
        user.copyFrom(data.getUser());
    }

    /**
     * Returns the selector held by this query rather than a new one, so conditions set on it
     * narrow this query.
     */
    public AppRefQuerySelector<VeoSubscriptionRef, VeoSubscriptionUserQuery> whereSubscription() {
        return subscription;
    }

    public AppRefQuerySelector<AppUserRef, VeoSubscriptionUserQuery> whereUser() {
        return user;
    }
}
