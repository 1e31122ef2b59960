package net.obnevex.protos.subscription.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.subscription.infra.AppSubscriptionModuleId;

/**
 * A subscription form as sent by an anonymous caller; subscriptionType is the type's id, short
 * name or name.
 */
@ForModule(AppSubscriptionModuleId.NAME)
@TypeScriptModel
@Data
public class AppSubscriptionRequest {
    private String tenant;
    private String subscriptionType;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
    private String username;
    private String password;
    private String channel;
}
