/*
 * Converts notifications between the persisted entity and the base model in both directions. Each
 * method copies the same eleven fields one by one, and a null input yields null.
 */
package net.obnevex.protos.drivers.notifications.service.impl.model;

import net.obnevex.protos.notifications.infra.entity.AppNotification;
import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;

public class AppNotificationConverter {
    /**
     * Returning null for null lets callers convert optional values without checking them first.
     */
    public static AppNotification toAppNotification(AppNotificationBase base){
        if(base==null){
            return null;
        }
        AppNotification b=new AppNotification();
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

    
    /**
     * This mirrors toAppNotification field for field. A field added to only one method would be
     * dropped on a round trip.
     */
    public static AppNotificationBase toAppNotificationBase(AppNotification base){
        if(base==null){
            return null;
        }
        AppNotificationBase b=new AppNotificationBase();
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
