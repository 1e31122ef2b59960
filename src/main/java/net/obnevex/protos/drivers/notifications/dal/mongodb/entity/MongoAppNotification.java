/*
 * Stored notification, mapped by Spring Data to the MongoDB collection named AppNotification. It
 * holds a photo, content, flags and an action, the sender and recipient refs, a shared group id,
 * and read and archived state. Lombok generates the no-argument constructor, accessors, equals,
 * hashCode and toString, and equality and text include MongoAppEntity's fields.
 */
package net.obnevex.protos.drivers.notifications.dal.mongodb.entity;

import java.time.Instant;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.extensions.share.infra.AppContentAction;
import net.obnevex.protos.extensions.share.infra.AppContentFlag;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppNotification")
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoAppNotification extends MongoAppEntity {
    private String photo;
    private Set<AppContentFlag> flags;
    private String content;
    private AppContentAction action;
    private AppUserRef sender;
    private AppUserRef recipient;
    private Instant readTime;
    private String notificationGroupId;
    private boolean read;
    private boolean archived;
}
