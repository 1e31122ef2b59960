/*
 * Holds the module name that the subscription classes pass to their annotations.
 */
package net.obnevex.protos.subscription.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppSubscriptionModuleId {
    public static final String NAME="Subscription";
    private AppSubscriptionModuleId(){}
}
