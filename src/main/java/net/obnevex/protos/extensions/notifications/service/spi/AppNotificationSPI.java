/*
 * Declares the same six method signatures as AppNotificationModule, but neither interface extends
 * the other. An implementation must therefore implement each one separately, or adapt calls
 * between them.
 */
package net.obnevex.protos.extensions.notifications.service.spi;

import java.util.List;

import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationResult;

public interface AppNotificationSPI {

    AppSentNotificationResult sendNotification(AppSentNotificationRequest notification);

    List<AppNotificationBase> findLatestNotifications();

    List<AppNotificationBase> findAllNotifications();

    /**
     * The signature does not say how a null, empty or duplicate id array is handled.
     */
    List<AppNotificationBase> readNotifications(String[] ids);

    AppNotificationBase readNotification(String id);

    AppNotificationBase archiveNotification(String id);

}
