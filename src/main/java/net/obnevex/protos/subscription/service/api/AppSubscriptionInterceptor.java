/*
 * Single-method callback type that takes an AppSubscription and returns no value.
 */
package net.obnevex.protos.subscription.service.api;

import net.obnevex.protos.subscription.infra.entity.AppSubscription;

public interface AppSubscriptionInterceptor {
    void onValidateSubscription(AppSubscription s);
}
