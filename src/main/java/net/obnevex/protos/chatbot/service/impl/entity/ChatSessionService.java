/*
 * Keeps each user's chat history in memory as a JSON array of {role, content} objects keyed by
 * user id, so histories do not survive a restart. getHistory creates an empty array on first
 * access and returns the live array.
 */
package net.obnevex.protos.chatbot.service.impl.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.stereotype.Service;

@Service
public class ChatSessionService {

    private final Map<String, JSONArray> userHistories = new ConcurrentHashMap<>();

    public JSONArray getHistory(String userId) {
        return userHistories.computeIfAbsent(userId, id -> new JSONArray());
    }

    public boolean hasHistory(String userId) {
        return userHistories.containsKey(userId) && !userHistories.get(userId).isEmpty();
    }

    public void addMessage(String userId, String role, String content) {
        JSONArray history = getHistory(userId);
        // JSONArray is not thread-safe, so writes lock the array itself, but readers holding the
        // array take no lock.
        synchronized (history) {
            history.put(new JSONObject()
                    .put("role", role)
                    .put("content", content));
        }
    }

    public void resetSession(String userId) {
        // This swaps in a fresh array instead of clearing the old one, so an array handed out
        // earlier keeps its old messages.
        userHistories.put(userId, new JSONArray());
    }
}
