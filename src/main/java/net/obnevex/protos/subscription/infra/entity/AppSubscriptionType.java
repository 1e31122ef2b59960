/*
 * Persistent entity that stores the settings of one subscription type: validation, password and
 * user name flags, accepted channels, the user group name, the user name strategy, phone need and
 * the redirect taken on success; toRef wraps the entity in an AppSubscriptionTypeRef.
 */
package net.obnevex.protos.subscription.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.subscription.infra.AppSubscriptionModuleId;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionUsernameStrategy;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Subscription")
@AppPersistentEntity(module = AppSubscriptionModuleId.NAME)
public class AppSubscriptionType extends AppEntity {
    private boolean autoValidate;
    private String userGroupName;
    /**
     * Lombok's equals and hashCode compare this array by its contents.
     */
    private String[] acceptableChannels;
    private boolean earlyPassword;
    private boolean earlyUsername;
    private AppSubscriptionUsernameStrategy userNameStrategy;
    private boolean redirectWebOnSuccess;
    private String redirectWebUrlOnSuccess;
    private boolean phoneRequired;

    /**
     * The override narrows the return type to AppSubscriptionTypeRef.
     */
    @Override
    public AppSubscriptionTypeRef toRef() {
        return AppSubscriptionTypeRef.of(this);
    }
}
