/*
 * MongoDB document stored in the AppSubscriptionType collection. It holds the settings a
 * subscription type carries: validation, user group, accepted channels, username strategy and web
 * redirect.
 */
package net.obnevex.protos.subscription.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionUsernameStrategy;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppSubscriptionType")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoAppSubscriptionType extends MongoAppEntity {
    /**
     * The primitive booleans here default to false when a document lacks the field.
     */
    private boolean autoValidate;
    private String userGroupName;
    /**
     * Null and an empty array are separate states here.
     */
    private String[] acceptableChannels;
    private boolean earlyPassword;
    private boolean earlyUsername;
    private AppSubscriptionUsernameStrategy userNameStrategy;
    private boolean redirectWebOnSuccess;
    private String redirectWebUrlOnSuccess;
    private boolean phoneRequired;
}
