/*
 * Acts as a Spring library module named "Notification" that serves the notification API by
 * forwarding each call unchanged to an optionally injected SPI driver. Every public method reaches
 * the driver through spi(), so the application can start without a driver, but any notification
 * call then fails.
 */
package net.obnevex.protos.extensions.service.impl.business;

import java.util.List;

import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationResult;
import net.obnevex.protos.extensions.notifications.service.api.AppNotificationModule;
import net.obnevex.protos.extensions.notifications.service.spi.AppNotificationSPI;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.model.AppModuleType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Notification", moduleType = AppModuleType.LIB)
public class AppNotificationModuleImpl implements AppNotificationModule {

    /**
     * With required = false, the context starts even when no AppNotificationSPI bean exists,
     * leaving this field null.
     */
    @Autowired(required = false)
    private AppNotificationSPI spi;

    /**
     * Each delegating method calls this instead of reading the field, so a missing driver raises
     * IllegalArgumentException on use rather than a NullPointerException.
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
        // The id array is passed through as is, with no null or empty check here.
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
