/*
 * Reacts only to subscriptions that carry a user. The new MagUser takes both that user and the
 * user's name and is stored through MagUserService.addUser.
 */
package net.obnevex.protos.magneto.service.impl.interceptor;

import java.util.ArrayList;

import net.obnevex.protos.magneto.infra.entity.MagUser;
import net.obnevex.protos.magneto.service.impl.entity.MagUserService;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.service.api.AppSubscriptionInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * When a "magneto-user" subscription (the type that MagnetoDataService sets up) is validated,
 * creates the Magneto user of the subscribing user, with no friends yet.
 */
@Component
public class MagnetoSubscriptionInterceptor implements AppSubscriptionInterceptor {
    @Autowired
    @Lazy
    private MagUserService magUserService;

    @Override
    public void onValidateSubscription(AppSubscription subscription) {
        // The user check comes first because the body reads the user's name. A subscription type
        // with any other name is ignored, and getSubscriptionType() is dereferenced here, so it
        // must be set.
        if (subscription.getUser() != null && "magneto-user".equals(subscription.getSubscriptionType().getName())) {
            MagUser magUser = new MagUser();
            magUser.setUser(subscription.getUser());
            magUser.setName(subscription.getUser().getName());
            magUser.setFriends(new ArrayList<>());
            magUserService.addUser(magUser);
        }
    }
}
