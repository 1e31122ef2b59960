/*
 * Declares a notification service contract: sending a request yields a result object, two methods
 * list notifications, and per-id read and archive calls return notification records, with no
 * implementation or required call order fixed here.
 */
package net.obnevex.protos.extensions.notifications.service.api;

import java.util.List;

import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationResult;

public interface AppNotificationExtension {
    AppSentNotificationResult sendNotification(AppSentNotificationRequest request);

    List<AppNotificationBase> findLatestNotifications();
    List<AppNotificationBase> findAllNotifications();

    /**
     * Takes an array of ids and returns a list; nothing here defines handling of null, empty or
     * duplicate ids.
     */
    List<AppNotificationBase> readNotifications(String[] ids);
    AppNotificationBase readNotification(String id);

    AppNotificationBase archiveNotification(String id);
}
