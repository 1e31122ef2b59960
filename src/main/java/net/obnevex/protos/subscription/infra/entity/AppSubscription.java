package net.obnevex.protos.subscription.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.subscription.infra.AppSubscriptionModuleId;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionTypeRef;

/**
 * A confirmed subscription request; valid is null until it is validated (true) or rejected
 * (false), and user is set once the validation has created the account.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Subscription")
@AppPersistentEntity(module = AppSubscriptionModuleId.NAME)
public class AppSubscription extends AppEntity {
    private AppSubscriptionTypeRef subscriptionType;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
    private String username;
    private String password;
    private String channel;
    private Boolean valid;
    private AppUserRef user;

    @Override
    public AppSubscriptionRef toRef() {
        return AppSubscriptionRef.of(this);
    }
}
