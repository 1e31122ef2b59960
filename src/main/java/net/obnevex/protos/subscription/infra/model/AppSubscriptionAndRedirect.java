/*
 * Bundles a subscription entity with a URL string in one object; Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString.
 */
package net.obnevex.protos.subscription.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.subscription.infra.AppSubscriptionModuleId;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;

@ForModule(AppSubscriptionModuleId.NAME)
@TypeScriptModel
@Data
public class AppSubscriptionAndRedirect {
    private AppSubscription subscription;
    private String url;
}
