/*
 * Copies a notification field by field between the stored entity type and the base model type, in
 * either direction, and returns null for null input. Both methods set the same eleven fields. A
 * field added to one type must be copied in both methods to survive a round trip.
 */
package net.obnevex.protos.notifications.service.impl.model;

import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;
import net.obnevex.protos.notifications.infra.entity.AppNotification;

public class AppNotificationConverter {
    public static AppNotification toAppNotification(AppNotificationBase base){
        if (base==null){
            return null;
        }
        // Builds a fresh entity and copies each value from the base model.
        AppNotification b = new AppNotification();
        b.setId(base.getId());
        b.setPhoto(base.getPhoto());
        b.setFlags(base.getFlags());
        b.setContent(base.getContent());
        b.setAction(base.getAction());
        b.setSender(base.getSender());
        b.setRecipient(base.getRecipient());
        b.setReadTime(base.getReadTime());
        b.setNotificationGroupId(base.getNotificationGroupId());
        b.setRead(base.isRead());
        b.setArchived(base.isArchived());
        return b;
    }

    public static AppNotificationBase toAppNotificationBase(AppNotification base){
        if (base==null){
            return null;
        }
        // Mirror of toAppNotification, so keep the two field lists in step.
        AppNotificationBase b = new AppNotificationBase();
        b.setId(base.getId());
        b.setPhoto(base.getPhoto());
        b.setFlags(base.getFlags());
        b.setContent(base.getContent());
        b.setAction(base.getAction());
        b.setSender(base.getSender());
        b.setRecipient(base.getRecipient());
        b.setReadTime(base.getReadTime());
        b.setNotificationGroupId(base.getNotificationGroupId());
        b.setRead(base.isRead());
        b.setArchived(base.isArchived());
        return b;
    }
}
