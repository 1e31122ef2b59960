/*
 * Declares the operations on subscriptions and subscription types. They cover adding requests,
 * confirming by a code string, validating or rejecting one subscription or a list of them by
 * reference, and querying as plain lists or paginated results. They also cover creating, updating,
 * finding and removing types. Most results are boolean or Boolean flags. NOptional wraps a lookup
 * by id, and NCreated wraps find-or-create by name.
 */
package net.obnevex.protos.subscription.service.api;

import java.util.List;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionAndRedirect;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionRequest;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionQuery;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionTypeQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;

public interface AppSubscriptionModule {

    /**
     * Returns a boxed Boolean, so null is possible at the type level, unlike the primitive boolean
     * of the validate and reject methods.
     */
    Boolean addSubscriptionRequest(AppSubscriptionRequest appSubscriptionRequest);

    AppSubscriptionAndRedirect confirmSubscriptionEmail(String code);

    boolean rejectSubscription(AppSubscriptionRef ref);

    boolean validateSubscription(AppSubscriptionRef ref);

    /**
     * Batch form of validateSubscription: it takes a list of refs and yields one boolean for the
     * whole list.
     */
    boolean validateSubscriptions(List<AppSubscriptionRef> subscriptionRefs);

    boolean rejectSubscriptions(List<AppSubscriptionRef> subscriptionRefs);

    List<AppSubscription> findSubscriptionsByQuery(AppSubscriptionQuery query);

    AppPaginated<AppSubscription> findPaginatedSubscriptionsByQuery(AppSubscriptionQuery query);

    AppSubscriptionType updateSubscriptionType(AppSubscriptionType request);

    /**
     * Overload of updateSubscriptionType that takes an id and a name string instead of a full
     * AppSubscriptionType.
     */
    AppSubscriptionType updateSubscriptionType(String id, String subscriptionTypeName);

    AppSubscriptionType addSubscriptionType(AppSubscriptionType request);

    Boolean removeSubscriptionType(String subscriptionTypeId);

    Boolean removeUsers(String subscriptionTypeId, RemoveStrategy strategy);

    List<AppSubscriptionType> findSubscriptionsTypeByQuery(AppSubscriptionTypeQuery query);

    AppPaginated<AppSubscriptionType> findPaginatedSubscriptionsTypeByQuery(AppSubscriptionTypeQuery query);

    /**
     * Returns an NOptional, so a type that is not found can be reported without null.
     */
    NOptional<AppSubscriptionType> findSubscriptionTypeById(String subscriptionTypeId);

    Boolean removeSubscription(String subscriptionId);

    boolean shareSubscriptionTypeFormByEmail(List<String> emails,String subscriptionTypeId);

    NCreated<AppSubscriptionType> findOrCreateSubscriptionType(String name);

    /**
     * Takes both a type and a subscription and returns a String, unlike the boolean-returning
     * validate methods.
     */
    String preValidateSubscription(AppSubscriptionType subscriptionType, AppSubscription subscription);

}
