/*
 * Declares the notification operations callers can invoke: sending a request to get a result,
 * listing the latest or all notifications, reading by id, and archiving by id. It declares no
 * fields, so any state or call order is left to implementations.
 */
package net.obnevex.protos.extensions.notifications.service.api;

import java.util.List;

import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationResult;

public interface AppNotificationModule {

    AppSentNotificationResult sendNotification(AppSentNotificationRequest notification);

    List<AppNotificationBase> findLatestNotifications();

    List<AppNotificationBase> findAllNotifications();

    /**
     * Takes an array of ids and returns a list, while readNotification takes one id and returns
     * one notification.
     */
    List<AppNotificationBase> readNotifications(String[] ids);

    AppNotificationBase readNotification(String id);

    AppNotificationBase archiveNotification(String id);

}
