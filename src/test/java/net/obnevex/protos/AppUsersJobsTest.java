package net.obnevex.protos;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.TestApp.login;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.drivers.share.service.impl.AppShareByEmailStandIn;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.users.identities.infra.model.FindOrCreateIdentityBySnapshotRequest;
import net.obnevex.protos.users.identities.service.api.AppUserIdentitiesModule;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.junit.jupiter.api.Test;

/**
 * The /public, /core, /users, /public/users and user-identities jobs on the started program.
 */
class AppUsersJobsTest {

    private static String newName() {
        return "u" + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void publicAnswersVersionAndTenantInfo() throws Exception {
        String tenant = json(200, "GET", "/core/whoami", admin(), null).get("tenantInfo").get("id").asText();
        String version = call("GET", "/public/version", null, null).body();
        assertTrue(version.matches("[0-9][^#]*#[0-9].*"), version);
        assertEquals(version, call("GET", "/core/app-version/get", admin(), null).body());
        assertEquals(tenant, json(200, "GET", "/public/tenant-info/by-id/" + tenant, null, null).get("id").asText());
    }

    @Test
    void theAdminCannotBeRemoved() throws Exception {
        String token = admin();
        String id = json(200, "GET", "/core/whoami", token, null).get("user").get("id").asText();
        assertEquals(400, call("DELETE", "/users/user/" + id + "/SOFT", token, null).statusCode());
        assertEquals(400, call("DELETE", "/users/user/" + id + "/HARD", token, null).statusCode());
        admin();
    }

    @Test
    void aResetPasswordEmailIsSubjectedWithTheApplicationName() throws Exception {
        String name = newName();
        String address = name + "@example.org";
        json(201, "POST", "/users/user", admin(), Map.of("shortName", name, "name", name, "firstName", "Mo", "lastName", "Ail",
                "emailAddress", address, "enabled", true));
        json(200, "POST", "/public/reset-password/by-email", null, Map.of("tenant", "protos", "emailAddress", address));
        assertTrue(TestApp.context().getBean(AppShareByEmailStandIn.class).outbox().stream()
                .anyMatch(c -> address.equals(c.getTo()[0].getEmailAddress()) && c.getSubject().startsWith("[Protos] ")));
    }

    @Test
    void aUserGetsAPasswordAfterAResetAndChangesIt() throws Exception {
        String token = admin();
        String name = newName();
        String id = json(201, "POST", "/users/user", token, Map.of("shortName", name, "name", name, "firstName", "Alan", "lastName", "Turing", "enabled", true,
                "emailAddress", name + "@example.org")).get("id").asText();
        String tenant = json(200, "GET", "/core/whoami", token, null).get("tenantInfo").get("id").asText();
        // no reset armed: the password is refused
        assertNotEquals(200, call("POST", "/public/users/create-password", null,
                Map.of("tenant", tenant, "userId", id, "password", "first")).statusCode());
        json(200, "POST", "/core/reset-password/by-id/" + id, token, null);
        json(200, "POST", "/public/users/create-password", null, Map.of("tenant", tenant, "userId", id, "password", "first",
                "token", TestApp.resetToken(name + "@example.org")));
        String userToken = login(name, "first");
        json(201, "POST", "/core/change-my-password", userToken, Map.of("oldPassword", "first", "newPassword", "second"));
        assertEquals(403, call("POST", "/public/login", null, Map.of("username", name, "password", "first")).statusCode());
        assertEquals(name, json(200, "GET", "/core/whoami", login(name, "second"), null).get("userName").asText());
    }

    @Test
    void groupsAreAddedAndFoundByName() throws Exception {
        String token = admin();
        String name = newName();
        json(201, "POST", "/users/user-group", token, Map.of("name", name));
        JsonNode group = json(200, "GET", "/users/user-group/name/" + name, token, null);
        assertEquals(name, group.get("name").asText());
        String id = group.get("id").asText();
        String other = json(201, "POST", "/users/user-group", token, Map.of("name", name + "b")).get("id").asText();
        List<Map<String, String>> both = List.of(Map.of("id", id), Map.of("id", other));
        assertEquals(List.of(name), names(json(200, "POST", "/users/user-group/find", token, Map.of("id", Map.of("eq", Map.of("id", id))))));
        assertEquals(List.of(name + "b"), names(json(200, "POST", "/users/user-group/find", token, Map.of("id", Map.of("ne", Map.of("id", id), "in", both)))));
        assertEquals(List.of(name), names(json(200, "POST", "/users/user-group/find", token, Map.of("id", Map.of("eq", Map.of("id", id), "in", both)))));
    }

    @Test
    void aGroupBundleListsTheChildrenOfAChosenGroup() throws Exception {
        String token = admin();
        String name = newName();
        String child = json(201, "POST", "/users/user-group", token, Map.of("name", name + "c")).get("id").asText();
        String parent = json(201, "POST", "/users/user-group", token, Map.of("name", name, "baseGroups", List.of(Map.of("id", child)))).get("id").asText();
        JsonNode bundle = json(200, "POST", "/users/user-group-bundle/find", token, Map.of("baseGroups", List.of(parent), "all", false));
        assertEquals(List.of(name + "c", name), names(bundle.get("groups")));
    }

    private static List<String> names(JsonNode list) {
        List<String> names = new ArrayList<>();
        list.forEach(x -> names.add(x.get("name").asText()));
        return names;
    }

    @Test
    void anIdentitySnapshotCreatesAndLinksItsUser() throws Exception {
        var app = TestApp.context();
        String tenant = json(200, "GET", "/core/whoami", admin(), null).get("tenantInfo").get("id").asText();
        AppIdentity snapshot = new AppIdentity();
        AppPersonInfo person = new AppPersonInfo();
        person.setFirstName("Grace");
        person.setLastName("Hopper" + newName());
        snapshot.setPerson(person);
        FindOrCreateIdentityBySnapshotRequest request = new FindOrCreateIdentityBySnapshotRequest();
        request.setIdentitySnapshot(snapshot);
        request.setCreateUser(true);
        AppIdentity identity = Sudo.callAsTenant(tenant,
                () -> app.getBean(AppUserIdentitiesModule.class).findOrCreateIdentityBySnapshot(request).get());
        String userId = identity.getUser().getId();
        assertEquals("Grace", Sudo.callAsTenant(tenant,
                () -> app.getBean(AppUsersModule.class).findUserById(userId).get().getFirstName()));
    }
}
