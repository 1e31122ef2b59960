/*
 * Integration tests that drive the /messages endpoints of the running program over HTTP and check
 * each change by reading it back. Every test takes an admin token, makes a group under a fresh
 * name from name(), and builds channel ids from it: "group:<id>" for the group and
 * "group:<id>#<suffix>" for a thread. Helpers from TestApp are given the expected status first and
 * return the parsed body, while call returns the raw response so that refusals such as 404 or 403
 * can be checked. The last test logs in as a user it creates, and its finally block removes the
 * messages, message users, group and user even when an assertion fails.
 */
package net.obnevex.protos.messages;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.TestApp.login;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.modules.messages.service.api.MxMessagesModule;

import org.junit.jupiter.api.Test;

/**
 * The /messages job on the started program: groups, threads, messages, dispositions and received
 * messages, added, found, updated and removed through HTTP.
 */
class MxMessagesJobsTest {

    /**
     * Gives an "m" followed by a random UUID, so groups and users made by separate tests or
     * repeated runs never clash on their unique names.
     */
    static String name() {
        return "m" + UUID.randomUUID();
    }

    @Test
    void groupsAndMessages() throws Exception {
        String token = admin();
        String gName = name();
        // The group starts with an empty user list; the server answers 201 and gives its type as
        // NAMED_GROUP.
        JsonNode g = json(201, "POST", "/messages/message-group/named-group", token, Map.of("name", gName, "users", List.of()));
        String gid = g.get("id").asText();
        assertEquals("NAMED_GROUP", g.get("groupType").asText());
        // Looking the group up by the same name must give back the id that was just created.
        assertEquals(gid, json(200, "GET", "/messages/message-group/name/" + gName, token, null).get("id").asText());
        // A group's channel id is its id after the "group:" prefix, and the rest of the test posts
        // and searches with it.
        String channel = "group:" + gid;
        JsonNode c = json(200, "POST", "/messages/channel", token, Map.of("channelId", channel));
        assertEquals(channel, c.get("channelId").asText());
        // Exactly one user is expected in the channel even though the group was made with no
        // users.
        assertEquals(1, json(200, "POST", "/messages/message-user/channel-user-refs", token, Map.of("channelId", channel)).size());

        JsonNode m = json(201, "POST", "/messages/send", token, Map.of("channelId", channel, "content", "hello"));
        String mid = m.get("id").asText();
        // The filter takes a field name mapped to an operator, here "in" with a list of channel
        // ids.
        JsonNode found = json(200, "POST", "/messages/message/find", token, Map.of("channelId", Map.of("in", List.of(channel))));
        // the chatbot may have answered in the channel too
        JsonNode mine = null;
        // Keeps the entry whose id matches the sent message and skips any extra answers. If none
        // matches, mine stays null and the next line fails the test.
        for (JsonNode x : found) {
            mine = mid.equals(x.get("id").asText()) ? x : mine;
        }
        assertEquals("hello", mine.get("content").asText());
        ((ObjectNode) mine).put("content", "hello!");
        json(200, "PUT", "/messages/message", token, mine);
        assertEquals("hello!", json(200, "GET", "/messages/message/id/" + mid, token, null).get("content").asText());
        // The request carries a list of message ids and gives one element back for each. The first
        // "like" by this user makes the count of its summary entry 1.
        JsonNode r = json(200, "POST", "/messages/message/update-reaction", token, Map.of("messages", List.of(mid), "reactionId", "like"));
        assertEquals(1, r.get(0).get("reactionsSummary").get(0).get("count").asLong());
        // The reply names its parent only by id, and the parent comes back with the new reply
        // first in its replies.
        JsonNode rep = json(200, "POST", "/messages/message/reply", token, Map.of("message", Map.of("id", mid), "reply", Map.of("content", "yes")));
        assertEquals("yes", rep.get("replies").get(0).get("content").asText());
        // HARD removal removes the message for good, so the GET that follows must answer 404.
        json(200, "DELETE", "/messages/message/" + mid + "/HARD", token, null);
        assertEquals(404, TestApp.call("GET", "/messages/message/id/" + mid, token, null).statusCode());
    }

    @Test
    void aThreadOfAGroupKeepsItsOwnMessages() throws Exception {
        String token = admin();
        String gid = json(201, "POST", "/messages/message-group/named-group", token, Map.of("name", name(), "users", List.of())).get("id").asText();
        // A thread channel is the group channel, then "#", then a fresh name, so each run gets its
        // own thread.
        String thread = "group:" + gid + "#" + name();
        // Adding the thread echoes its channel id back unchanged.
        JsonNode c = json(200, "POST", "/messages/thread/add", token, Map.of("channelId", thread));
        assertEquals(thread, c.get("channelId").asText());
        json(201, "POST", "/messages/send", token, Map.of("channelId", thread, "content", "in thread"));
        json(201, "POST", "/messages/send", token, Map.of("channelId", "group:" + gid, "content", "in group"));
        // the chatbot may have answered in each channel too
        String inThread = json(200, "POST", "/messages/message/find", token, Map.of("channelId", Map.of("in", List.of(thread)))).toString();
        String inGroup = json(200, "POST", "/messages/message/find", token, Map.of("channelId", Map.of("in", List.of("group:" + gid)))).toString();
        // The text of the result is passed as the failure message, so a failure shows what the
        // channel held.
        assertTrue(inThread.contains("in thread") && !inThread.contains("in group"), inThread);
        assertTrue(inGroup.contains("in group") && !inGroup.contains("in thread"), inGroup);
    }

    @Test
    void threadsDispositionsAndReceivedMessages() throws Exception {
        String token = admin();
        // An open group is made from a single "value" field, not from a name and a user list.
        String gid = json(201, "POST", "/messages/message-group/open-group", token, Map.of("value", name())).get("id").asText();
        // The thread points at its group by id only. Creating it answers 200, not 201.
        JsonNode t = json(200, "POST", "/messages/message-thread", token, Map.of("name", name(), "group", Map.of("id", gid)));
        ((ObjectNode) t).put("open", true);
        // The thread is sent back whole with "open" set to true.
        json(200, "PUT", "/messages/message-thread", token, t);
        // An empty filter lists every thread, so the new one is looked for by its id in the text
        // of the result.
        JsonNode ts = json(200, "POST", "/messages/message-thread/find", token, Map.of());
        assertTrue(ts.toString().contains(t.get("id").asText()));
        json(200, "DELETE", "/messages/message-thread/" + t.get("id").asText() + "/HARD", token, null);

        // find-or-create answers with a wrapper whose "value" is the disposition and whose "new"
        // flag says whether it was created.
        JsonNode root = json(201, "POST", "/messages/message-disposition/find-or-create/" + name(), token, null).get("value");
        String did = root.get("id").asText();
        // A second call with the stored name must find the same disposition. It still answers 201.
        JsonNode again = json(201, "POST", "/messages/message-disposition/find-or-create/" + root.get("name").asText(), token, null);
        // Joining id and flag checks both at once: the expected text is "<id> false".
        assertEquals(did + " false", again.get("value").get("id").asText() + " " + again.get("new").asText());
        // The leaf becomes a child of the root through hierarchyInfo.parentId.
        JsonNode leaf = json(201, "POST", "/messages/message-disposition", token, Map.of("name", "leaf", "hierarchyInfo", Map.of("parentId", did)));
        // The node view of the root wraps each child in a "value", and the leaf is its first
        // child.
        assertEquals(leaf.get("id").asText(), json(200, "GET", "/messages/message-disposition-node/" + did, token, null).get("children").get(0).get("value").get("id").asText());

        JsonNode rm = json(201, "POST", "/messages/received-message", token, Map.of("name", name()));
        ((ObjectNode) rm).put("name", rm.get("name").asText() + "2");
        json(200, "PUT", "/messages/received-message", token, rm);
        assertEquals(rm.get("name").asText(), json(200, "GET", "/messages/received-message/id/" + rm.get("id").asText(), token, null).get("name").asText());
        // After HARD removal, reading by id must answer 404.
        json(200, "DELETE", "/messages/received-message/" + rm.get("id").asText() + "/HARD", token, null);
        assertEquals(404, TestApp.call("GET", "/messages/received-message/id/" + rm.get("id").asText(), token, null).statusCode());
    }

    @Test
    void aUserRemovedFromAGroupNoLongerPostsInIt() throws Exception {
        String token = admin();
        String name = name();
        // The new user will join the user group named Module.Messages, passed with both its
        // looked-up id and its name.
        Map<String, String> messagesGroup = Map.of("id", json(200, "GET", "/users/user-group/name/Module.Messages", token, null).get("id").asText(), "name", "Module.Messages");
        String uid = json(201, "POST", "/users/user", token, Map.of("shortName", name, "name", name, "firstName", "M", "lastName", "X",
                "enabled", true, "groups", List.of(messagesGroup), "emailAddress", name + "@example.org")).get("id").asText();
        // The group lists the new user as its only member.
        String gid = json(201, "POST", "/messages/message-group/named-group", token, Map.of("name", name, "users", List.of(Map.of("id", uid)))).get("id").asText();
        Map<String, String> post = Map.of("channelId", "group:" + gid, "content", "hi");
        try {
            // The password is set in two steps: the admin starts a reset, then the public
            // endpoint, called with no token, sets it with the reset token that TestApp finds for
            // the user's email.
            json(200, "POST", "/core/reset-password/by-id/" + uid, token, null);
            json(200, "POST", "/public/users/create-password", null, Map.of("tenant", "protos", "userId", uid, "password", "pw",
                    "token", TestApp.resetToken(name + "@example.org")));
            String user = login(name, "pw");
            // While still a member, the user's post is accepted.
            json(201, "POST", "/messages/send", user, post);
            // The PATCH removes the user from the group's channel by user id.
            json(200, "PATCH", "/messages/message-group", token, Map.of("channelId", "group:" + gid, "removedUsers", List.of(uid)));
            HttpResponse<String> refused = call("POST", "/messages/send", user, post);
            assertEquals(403, refused.statusCode());
            // The refusal must carry a message that names the user by short name.
            assertTrue(refused.body().contains(name + " cannot chat in a channel he is not in"), refused.body());
        } finally {
            // Cleanup starts with the messages of the group channel, removed one by one over HTTP.
            for (JsonNode m : json(200, "POST", "/messages/message/find", token, Map.of("channelId", Map.of("in", List.of("group:" + gid))))) {
                json(200, "DELETE", "/messages/message/" + m.get("id").asText() + "/HARD", token, null);
            }
            MxMessagesModule messages = TestApp.context().getBean(MxMessagesModule.class);
            // Message users are found and removed by calling the module directly, each call
            // wrapped in asAdmin. Then the group is removed, and the user last.
            asAdmin(() -> messages.findMessageUsersByQuery(new MxMessageUserQuery().whereUserGroup().is(MxMessageGroupRef.of(gid))))
                    .forEach(u -> asAdmin(() -> messages.removeMessageUser(u.getId(), RemoveStrategy.HARD)));
            asAdmin(() -> messages.removeMessageGroup(gid, RemoveStrategy.HARD));
            json(200, "DELETE", "/users/user/" + uid + "/HARD", token, null);
        }
    }
}
