/*
 * Normalizes an AppSubscription's name in place whenever it is about to be added or updated. It
 * strips the name, turns dots and slashes into hyphens and formats the result in kebab case.
 */
package net.obnevex.protos.subscription.service.impl.interceptor;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;

import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Subscription",
        types = {
                AppSubscription.class
        }
)
@Component
public class AppSubscriptionTypeInterceptor {

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE,
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AppSubscription calendar = event.getUserValue();
        // Dots and slashes become hyphens before kebab formatting, so "v1.2/x" reaches the
        // formatter as "v1-2-x".
        calendar.setName(NNameFormat.KEBAB_CASE.format(NStringUtils.strip(calendar.getName()).replaceAll("[./]", "-")));
    }
}
