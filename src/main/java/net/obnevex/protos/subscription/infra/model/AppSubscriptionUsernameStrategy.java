/*
 * Enumerates the four values an AppSubscriptionType can hold in its userNameStrategy field.
 */
package net.obnevex.protos.subscription.infra.model;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.subscription.infra.AppSubscriptionModuleId;

@ForModule(AppSubscriptionModuleId.NAME)
public enum AppSubscriptionUsernameStrategy {
    USER_DEFINED,
    PHONE,
    EMAIL,
    CUSTOM
}
