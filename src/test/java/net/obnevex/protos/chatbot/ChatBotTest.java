/*
 * Exercises the chatbot endpoints and the assistant user with an admin token. They rely on the
 * chat model of this machine echoing the question, titling its answer Protos and keeping only
 * maxTokens words of the text. The second test puts the assistant in a new message group and
 * checks that a message sent there gets exactly one reply written by the assistant.
 */
package net.obnevex.protos.chatbot;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * /api/chatbot on the started program, answered by the chat model stand-in of this machine.
 */
class ChatBotTest {

    @Test
    void aQuestionIsAnsweredWithAndWithoutOptions() throws Exception {
        String token = admin();
        // The body is a bare string, not an object.
        JsonNode answer = json(200, "POST", "/api/chatbot/ask", token, "Bonjour Protos");
        assertEquals("Protos", answer.get("title").asText());
        assertEquals("Bonjour Protos", answer.get("text").asText());
        // Only maxTokens matters to the assertion: a value of 2 cuts un deux trois to its first
        // two words.
        JsonNode cut = json(200, "POST", "/api/chatbot/ask-with-options", token,
                Map.of("userMessage", "un deux trois", "options", Map.of("model", "default", "temperture", 0.2, "maxTokens", 2)));
        assertEquals("un deux", cut.get("text").asText());
    }

    @Test
    void aMessageIsAnsweredInItsChannelOnceAsTheAssistant() throws Exception {
        String token = admin();
        // the assistant answers in the channels it is in
        String bot = json(200, "GET", "/users/user/name/protos", token, null).get("id").asText();
        // The group has a random name, and its only listed member is the assistant, found by its
        // user name protos.
        String gid = json(201, "POST", "/messages/message-group/named-group", token,
                Map.of("name", "chat" + UUID.randomUUID(), "users", List.of(Map.of("id", bot)))).get("id").asText();
        json(201, "POST", "/messages/send", token, Map.of("channelId", "group:" + gid, "content", "Quelle heure est-il"));
        JsonNode found = json(200, "POST", "/messages/message/find", token, Map.of("channelId", Map.of("in", List.of("group:" + gid))));
        // Exactly two messages means the admin's message got one reply, and the assistant did not
        // also answer its own reply.
        assertEquals(2, found.size());
        JsonNode reply = found.get(0).get("content").asText().equals("Quelle heure est-il") ? found.get(1) : found.get(0);
        assertEquals("Quelle heure est-il", reply.get("content").asText());
        // The reply's content equals the question, so only the creator name shows that this
        // message came from the assistant.
        assertEquals("protos", reply.get("trace").get("creationUser").get("name").asText());
    }
}
