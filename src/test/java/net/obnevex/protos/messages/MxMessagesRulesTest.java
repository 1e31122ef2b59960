/*
 * Checks rules of the messages module. Channel id parsing is tested in memory on
 * MxMessageChannelId; reactions, item-bound groups and anonymous groups are tested through HTTP on
 * the running program. One test also calls MxMessageBusiness from the Spring context under
 * Sudo.callAsUser to see how many direct groups two users share. Users and groups get names from
 * System.nanoTime() or from ids made on the spot, so the tests do not clash.
 */
package net.obnevex.protos.messages;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.modules.messages.infra.model.MxMessageChannelId;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.modules.messages.service.impl.business.MxMessageBusiness;

import org.junit.jupiter.api.Test;

/**
 * The rules of the messages module: channel ids, reactions, item-bound and anonymous groups.
 */
class MxMessagesRulesTest {

    @Test
    void channelIdsAreParsedAndNormalized() {
        // Two users in a "user:" id are put in order, so "user:b:a#t" prints as "user:a:b#t" with
        // its thread part kept.
        assertEquals("user:a:b#t", MxMessageChannelId.of("user:b:a#t").get().toString());
        // The same user given twice makes a SELF channel.
        assertEquals(MxMessageGroupType.SELF, MxMessageChannelId.ofUsers("a", "a").getGroupType());
        // A "self:a" id parses and prints as "user:a".
        assertEquals("user:a", MxMessageChannelId.of("self:a").get().toString());
        // A trailing "#" with nothing after it still parses, and the group part is "g".
        assertEquals("g", MxMessageChannelId.of("group:g#").get().getGroup());
        // An unknown prefix such as "room:" and a blank string both give an empty result instead
        // of a channel id.
        assertFalse(MxMessageChannelId.of("room:1").isPresent());
        assertFalse(MxMessageChannelId.of(" ").isPresent());
    }

    @Test
    void reactionsToggleAndARequestWithoutChangeIsRefused() throws Exception {
        String token = admin();
        // An open group whose value ends in the current nanosecond count gives a fresh channel.
        String gid = json(201, "POST", "/messages/message-group/open-group", token, Map.of("value", "r" + System.nanoTime())).get("id").asText();
        String mid = json(201, "POST", "/messages/send", token, Map.of("channelId", "group:" + gid, "content", "x")).get("id").asText();
        Map<String, Object> like = Map.of("messages", List.of(mid), "reactionId", "like");
        // The same like request sent twice toggles it: the first adds one summary entry, the
        // second takes it away and leaves none.
        assertEquals(1, json(200, "POST", "/messages/message/update-reaction", token, like).get(0).get("reactionsSummary").size());
        assertEquals(0, json(200, "POST", "/messages/message/update-reaction", token, like).get(0).get("reactionsSummary").size());
        // A "seen" flag with no reaction is stored in the message's interactions.
        assertTrue(json(200, "POST", "/messages/message/update-reaction", token, Map.of("messages", List.of(mid), "seen", true))
                .get(0).get("interactions").get(0).get("seen").asBoolean());
        // A request that names messages but asks for neither a reaction nor seen must be refused
        // with 400.
        assertEquals(400, call("POST", "/messages/message/update-reaction", token, Map.of("messages", List.of(mid))).statusCode());
    }

    @Test
    void anItemHasOneBoundGroupAndAnAnonymousGroupNeedsTwoUsers() throws Exception {
        String token = admin();
        // The item is keyed by kind and a unique id, so the first call must create the group.
        Map<String, Object> item = Map.of("itemKind", "Task", "itemId", "t" + System.nanoTime());
        JsonNode first = json(201, "POST", "/messages/message-group/item-bound-group", token, item);
        JsonNode second = json(201, "POST", "/messages/message-group/item-bound-group", token, item);
        // The second call answers 201 too, but gives the same group with "new" false.
        assertEquals(first.get("value").get("id").asText(), second.get("value").get("id").asText());
        assertTrue(first.get("new").asBoolean());
        assertFalse(second.get("new").asBoolean());
        String me = json(200, "GET", "/core/whoami", token, null).get("user").get("id").asText();
        // An anonymous group with only the caller as user is refused with 400.
        assertEquals(400, call("POST", "/messages/message-group/anonymous-group", token, Map.of("users", List.of(Map.of("id", me)))).statusCode());
    }

    @Test
    void eachPairOfUsersHasItsOwnDirectChannel() throws Exception {
        String token = admin();
        String me = json(200, "GET", "/core/whoami", token, null).get("user").get("id").asText();
        MxMessageBusiness business = TestApp.context().getBean(MxMessageBusiness.class);
        String[] groups = new String[2];
        // Runs twice, each time with a fresh user, so that the two direct groups can be compared.
        for (int i = 0; i < 2; i++) {
            String name = "d" + System.nanoTime();
            String other = json(201, "POST", "/users/user", token,
                    Map.of("shortName", name, "name", name, "firstName", "D", "lastName", "M", "enabled", true)).get("id").asText();
            // Sending to "user:<me>:<other>" is what makes the direct channel between the two
            // users.
            json(201, "POST", "/messages/send", token, Map.of("channelId", "user:" + me + ":" + other, "content", "hi"));
            // The lookup runs as admin of protos and must find exactly one direct group for the
            // pair.
            List<MxMessageGroup> direct = Sudo.callAsUser("admin", "protos",
                    () -> business.findDirectMessageGroupsByUsers(AppUserRef.of(me), AppUserRef.of(other), false));
            assertEquals(1, direct.size());
            groups[i] = direct.get(0).getId();
        }
        // The two pairs must not share a direct group.
        assertFalse(groups[0].equals(groups[1]));
    }

    @Test
    void anAnonymousGroupIsFoundByItsUsers() throws Exception {
        String token = admin();
        String me = json(200, "GET", "/core/whoami", token, null).get("user").get("id").asText();
        // A mutable list that starts with the caller; two new users are added, three users in all.
        List<Map<String, String>> users = new ArrayList<>(List.of(Map.of("id", me)));
        for (int i = 0; i < 2; i++) {
            String name = "a" + System.nanoTime();
            users.add(Map.of("id", json(201, "POST", "/users/user", token,
                    Map.of("shortName", name, "name", name, "firstName", "A", "lastName", "M", "enabled", true)).get("id").asText()));
        }
        // The answer wraps the group in "value", and the id is read from its "groupId".
        String gid = json(201, "POST", "/messages/message-group/anonymous-group", token, Map.of("users", users)).get("value").get("groupId").asText();
        // The same user list is sent as the body of find-anonymous, and its answer must contain
        // the new group id.
        assertTrue(json(200, "POST", "/messages/message-group/find-anonymous", token, users).toString().contains(gid));
    }
}
