/*
 * A Spring service that implements the notification extension API by forwarding each call
 * unchanged to an optional AppNotificationSPI bean. Every public method goes through spi(), so a
 * missing driver only fails when a notification operation is actually invoked, not at application
 * startup.
 */
package net.obnevex.protos.extensions.service.impl.business;

import java.util.List;

import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationResult;
import net.obnevex.protos.extensions.notifications.service.api.AppNotificationExtension;
import net.obnevex.protos.extensions.notifications.service.spi.AppNotificationSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppNotificationExtensionImpl implements AppNotificationExtension {


    /**
     * required = false lets the context start without any AppNotificationSPI bean, leaving this
     * field null.
     */
    @Autowired(required = false)
    private AppNotificationSPI spi;

    /**
     * Guard shared by all operations: throws IllegalArgumentException when no driver was injected,
     * so callers get that error rather than a NullPointerException.
     */
    protected AppNotificationSPI spi() {
        if (spi == null) {
            throw new IllegalArgumentException("unable to autowire AppNotificationSPI, driver missing...");
        }
        return spi;
    }

    @Override
    public AppSentNotificationResult sendNotification(AppSentNotificationRequest content) {
        return spi().sendNotification(content);
    }

    @Override
    public List<AppNotificationBase> findLatestNotifications() {
        return spi().findLatestNotifications();
    }

    @Override
    public List<AppNotificationBase> findAllNotifications() {
        return spi().findAllNotifications();
    }

    @Override
    public List<AppNotificationBase> readNotifications(String[] notificationIds) {
        return spi().readNotifications(notificationIds);
    }

    @Override
    public AppNotificationBase readNotification(String notificationId) {
        return spi().readNotification(notificationId);
    }

    @Override
    public AppNotificationBase archiveNotification(String notificationId) {
        return spi().archiveNotification(notificationId);
    }
}
