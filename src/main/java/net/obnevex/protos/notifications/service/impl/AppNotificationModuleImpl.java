/*
 * Exposes the notification features as a Spring service behind the AppNotificationSPI contract,
 * holding no state of its own beyond two injected beans. Each overriding method passes its
 * arguments unchanged to AppNotificationBusiness and returns that result as is. The remaining
 * methods work on AppNotification entities, references and queries by forwarding to
 * AppNotificationService. Neither layer's result is wrapped, filtered or checked here, so nulls,
 * empty lists and exceptions reach the caller exactly as the delegate produces them.
 */
package net.obnevex.protos.notifications.service.impl;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationResult;
import net.obnevex.protos.extensions.notifications.infra.ref.AppNotificationRef;
import net.obnevex.protos.extensions.notifications.service.spi.AppNotificationSPI;
import net.obnevex.protos.notifications.infra.entity.AppNotification;
import net.obnevex.protos.notifications.infra.query.AppNotificationQuery;
import net.obnevex.protos.notifications.service.impl.business.AppNotificationBusiness;
import net.obnevex.protos.notifications.service.impl.entity.AppNotificationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppNotificationModuleImpl implements AppNotificationSPI {
    /**
     * Handles the SPI operations: sending, listing, reading and archiving notifications.
     */
    @Autowired
    private AppNotificationBusiness business;
    /**
     * Entity-level store used by the non-override methods below for adding, updating and looking
     * up AppNotification records.
     */
    @Autowired
    private AppNotificationService service;

    @Override
    public AppSentNotificationResult sendNotification(AppSentNotificationRequest notificationRequest) {
        return business.sendNotification(notificationRequest);
    }

    @Override
    public List<AppNotificationBase> findLatestNotifications() {
        return business.findLatestNotifications();
    }

    @Override
    public List<AppNotificationBase> findAllNotifications() {
        return business.findAllNotifications();
    }

    @Override
    public List<AppNotificationBase> readNotifications(String[] notificationIds) {
        return business.readNotifications(notificationIds);
    }

    @Override
    public AppNotificationBase readNotification(String notificationId) {
        return business.readNotification(notificationId);
    }

    @Override
    public AppNotificationBase archiveNotification(String notificationId) {
        return business.archiveNotification(notificationId);
    }

    public AppNotification addNotification(AppNotification notification) {
        return service.addNotification(notification);
    }

    public AppNotification updateNotification(AppNotification value) {
        return service.updateNotification(value);
    }

    /**
     * The NOptional comes from the entity service untouched; no fallback is applied here.
     */
    public NOptional<AppNotificationRef> findNotificationRefById(String id) {
        return service.findNotificationRefById(id);
    }

    public NOptional<AppNotification> findNotificationById(String id) {
        return service.findNotificationById(id);
    }

    public List<AppNotificationRef> findNotificationRefsByQuery(AppNotificationQuery query) {
        return service.findNotificationRefsByQuery(query);
    }

    public List<AppNotification> findNotificationsByQuery(AppNotificationQuery query) {
        return service.findNotificationsByQuery(query);
    }
}
