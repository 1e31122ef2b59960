/*
 * Sends notifications through the module as admin, then checks how they are listed, read and
 * archived. The first test follows one notification to the current user: reading it toggles its
 * state, and archiving takes it off the latest list but keeps it in the full list. The second test
 * adds a user over HTTP, sends to both users, and reads through the driver's
 * AppNotificationService to see one copy per recipient. Content made from a random UUID picks out
 * each test's notification.
 */
package net.obnevex.protos.drivers.notifications;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.drivers.notifications.service.impl.entity.AppNotificationService;
import net.obnevex.protos.extensions.notifications.infra.model.AppNotificationBase;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.notifications.service.api.AppNotificationModule;
import net.obnevex.protos.notifications.infra.query.AppNotificationQuery;

import org.junit.jupiter.api.Test;

/**
 * The notifications driver behind the notification module of the started program, on its store.
 */
class AppNotificationDriverTest {

    @Test
    void aSentNotificationIsListedReadAndArchivedByItsRecipient() throws Exception {
        TestApp.admin();
        AppNotificationModule n = TestApp.context().getBean(AppNotificationModule.class);
        String content = "n" + UUID.randomUUID();
        TestApp.asAdmin(() -> {
            // The only recipient is the current admin user, so one notification is counted.
            assertEquals(1, n.sendNotification(new AppSentNotificationRequest().setName("N").setContent(content)
                    .setUsers(List.of(AppPrincipal.of().getUser()))).getRecipientsNumber());
            AppNotificationBase sent = n.findLatestNotifications().stream()
                    .filter(x -> content.equals(x.getContent())).findFirst().get();
            // readNotification flips the read state and returns the notification with its new
            // state.
            assertTrue(n.readNotification(sent.getId()).isRead());
            // reading again toggles it back
            assertFalse(n.readNotification(sent.getId()).isRead());
            // Archiving takes the notification off the latest list, but the full list still holds
            // it.
            n.archiveNotification(sent.getId());
            assertTrue(n.findLatestNotifications().stream().noneMatch(x -> content.equals(x.getContent())));
            assertTrue(n.findAllNotifications().stream().anyMatch(x -> content.equals(x.getContent())));
            return true;
        });
    }

    @Test
    void aNotificationToTwoRecipientsIsKeptForEach() throws Exception {
        String name = "n" + UUID.randomUUID();
        // Creates a second user over HTTP with an admin token and refers to that user by the
        // returned id.
        AppUserRef other = new AppUserRef(TestApp.json(201, "POST", "/users/user", TestApp.admin(),
                Map.of("shortName", name, "name", name, "firstName", "Ada", "lastName", "Lee")).get("id").asText());
        AppNotificationModule n = TestApp.context().getBean(AppNotificationModule.class);
        String content = "n" + UUID.randomUUID();
        TestApp.asAdmin(() -> {
            // Two recipients give two stored copies of the same content.
            assertEquals(2, n.sendNotification(new AppSentNotificationRequest().setName("N").setContent(content)
                    .setUsers(List.of(AppPrincipal.of().getUser(), other))).getRecipientsNumber());
            // the other recipient's copy is not listed for this one
            assertEquals(1, n.findAllNotifications().stream().filter(x -> content.equals(x.getContent())).count());
            // The service, queried with an empty query, sees both copies. Their recipient ids are
            // exactly the two users.
            assertEquals(Set.of(AppPrincipal.of().getUser().getId(), other.getId()), TestApp.context().getBean(AppNotificationService.class)
                    .findNotificationsByQuery(new AppNotificationQuery()).stream().filter(x -> content.equals(x.getContent()))
                    .map(x -> x.getRecipient().getId()).collect(Collectors.toSet()));
            return true;
        });
    }
}
