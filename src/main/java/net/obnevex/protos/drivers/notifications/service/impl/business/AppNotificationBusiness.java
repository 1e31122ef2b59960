/*
 * Sends notifications to users and lets the current user list, read and archive their own.
 * sendNotification gathers recipients from the request's users and from a permission lookup for
 * each requested group. It then stores one notification per distinct recipient under a shared
 * group id. The other methods load notifications through AppNotificationService, change their read
 * or archived state, save them back and return them converted to AppNotificationBase.
 */
package net.obnevex.protos.drivers.notifications.service.impl.business;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;
import net.obnevex.protos.core.service.api.security.AppUsersSupplier;
import net.obnevex.protos.notifications.infra.entity.AppNotification;
import net.obnevex.protos.notifications.infra.query.AppNotificationQuery;
import net.obnevex.protos.drivers.notifications.service.impl.entity.AppNotificationService;
import net.obnevex.protos.drivers.notifications.service.impl.model.AppNotificationConverter;
import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class AppNotificationBusiness {

    @Autowired
    @Lazy
    private AppNotificationService notificationService;
    @Autowired
    private AppUsersSupplier userService;


    /**
     * Example: users [a, b] and one group whose lookup returns [b, c] give three notifications and
     * a recipient count of 3. A request with neither users nor groups adds nothing and reports 0.
     */
    public AppSentNotificationResult sendNotification(AppSentNotificationRequest notificationRequest) {
        List<AppUserRef> all = new ArrayList<>();
        if (notificationRequest.getUsers() != null) {
            all.addAll(notificationRequest.getUsers());
        }
        // A blank or missing group id becomes null here and is then replaced by a random UUID, so
        // every notification from one call shares an id.
        String notificationGroupId = NStringUtils.stripToNull(notificationRequest.getNotificationGroupId());
        if (notificationGroupId == null) {
            notificationGroupId = UUID.randomUUID().toString();
        }
        if (notificationRequest.getGroups() != null) {
            List<AppUserRef> groupUsers = new ArrayList<>();
            // Each group is looked up with its own query that holds only that group.
            for (AppUserGroupRef groupRef : notificationRequest.getGroups()) {
                groupUsers.addAll(
                        this.userService.findUserRefsByAllowedPermissionsQuery(
                                new AppUserAllowedPermissionsQuery()
                                        .setUserGroups(Arrays.asList(groupRef))
                        )
                );
            }
            all.addAll(groupUsers);
        }
        // The set merges users reached both directly and through a group, as judged by AppUserRef
        // equality. Its iteration order is not defined.
        Set<AppUserRef> users = new HashSet<>(all);
        // notify users
        for (AppUserRef u : users) {
            AppNotification notification = new AppNotification();
            notification.setNotificationGroupId(notificationGroupId);
            notification.setPhoto(notificationRequest.getPhoto());
            // Each notification gets its own flag set built from the request array, and a null
            // array gives an empty set.
            notification.setFlags(notificationRequest.getFlags() == null ? new HashSet<>() : new HashSet<>(Arrays.asList(notificationRequest.getFlags())));
            notification.setContent(notificationRequest.getContent());
            notification.setName(notificationRequest.getName());
            notification.setArchived(false);
            // The sender is the calling principal's user, never a value taken from the request.
            notification.setSender(AppPrincipal.of().getUser());
            notification.setRecipient(u);

            notificationService.addNotification(notification);
        }
        AppSentNotificationResult res = new AppSentNotificationResult();
        res.setId(notificationGroupId);
        // The count is the number of distinct recipients, which equals the number of notifications
        // added.
        res.setRecipientsNumber(users.size());
        return res;
    }

    /**
     * Returns at most five non-archived notifications of the current user, newest first by
     * trace.creationDate. Read ones are included.
     */
    public List<AppNotificationBase> findLatestNotifications() {
        return notificationService.findNotificationsByQuery(
                        new AppNotificationQuery()
                                .whereRecipient().is(AppPrincipal.of().getUser())
                                .whereArchived().is(false)
                                .sortWithDesc("trace.creationDate")
                                .limit(5)
                ).stream()
                .map(x -> AppNotificationConverter.toAppNotificationBase(x))
                .collect(Collectors.toList());
    }

    /**
     * Like findLatestNotifications but with no limit, and archived notifications are included.
     */
    public List<AppNotificationBase> findAllNotifications() {
        return notificationService.findNotificationsByQuery(
                        new AppNotificationQuery()
                                .whereRecipient().is(AppPrincipal.of().getUser())
                                .sortWithDesc("trace.creationDate")
                ).stream()
                .map(x -> AppNotificationConverter.toAppNotificationBase(x))
                .collect(Collectors.toList());
    }

    /**
     * Marks each id read and stamps it with the current time, saving them one by one. An id whose
     * lookup finds nothing makes get() fail, and the ids before it stay updated.
     */
    public List<AppNotificationBase> readNotifications(String[] notificationIds) {
        List<AppNotificationBase> notifications = new ArrayList<>();
        for (String id : notificationIds) {
            AppNotification notification = notificationService.findNotificationById(id).get();
            notification.setRead(true);
            notification.setReadTime(Instant.now());
            notificationService.updateNotification(notification);
            notifications.add(AppNotificationConverter.toAppNotificationBase(notification));
        }
        return notifications;
    }

    /**
     * Toggles read rather than setting it, so two calls restore the old state. readTime is left
     * unchanged.
     */
    public AppNotificationBase readNotification(String notificationId) {
        AppNotification notification = notificationService.findNotificationById(notificationId).get();
        notification.setRead(!notification.isRead());
        notificationService.updateNotification(notification);
        return AppNotificationConverter.toAppNotificationBase(notification);
    }

    /**
     * Archiving removes the notification from findLatestNotifications but keeps it in
     * findAllNotifications. Its read state is not touched.
     */
    public AppNotificationBase archiveNotification(String notificationId) {
        AppNotification notification = notificationService.findNotificationById(notificationId).get();
        notification.setArchived(true);
        notificationService.updateNotification(notification);
        return AppNotificationConverter.toAppNotificationBase(notification);
    }


}
