/*
 * MongoDB document stored in the AppSubscription collection. It holds a subscription's type ref,
 * contact and account fields, its channel, a validity flag and a ref to the user.
 */
package net.obnevex.protos.subscription.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppSubscription")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoAppSubscription extends MongoAppEntity {
    private AppSubscriptionTypeRef subscriptionType;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
    private String username;
    private String password;
    private String channel;
    /**
     * A Boolean rather than a boolean, so a missing value stays null instead of turning into
     * false.
     */
    private Boolean valid;
    private AppUserRef user;
}
