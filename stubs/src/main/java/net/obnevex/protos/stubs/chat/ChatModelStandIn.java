// Stand-in for the chat model server that the chatbot's Spring AI client calls (an OpenAI-style
// chat completions API): no model can be had here. Written from the client's calls.
package net.obnevex.protos.stubs.chat;

import java.io.IOException;
import java.time.Instant;
import java.util.Arrays;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import net.obnevex.protos.stubs.LoopbackStandIn;

import org.springframework.stereotype.Component;

/**
 * Serves POST .../chat/completions on this machine's loopback address, at the port of the setting
 * protos.chatbot.standin.port (no setting, no server; 0 takes a free port, which then replaces the
 * setting's value, so the client's base-url that names the setting points here). It starts before
 * any other bean is made. It is no model: the reply is the last user message, cut to max_tokens
 * words when the request gives a limit.
 */
@Component
public class ChatModelStandIn extends LoopbackStandIn {
    private static final ObjectMapper JSON = new ObjectMapper();

    public ChatModelStandIn() {
        super("protos.chatbot.standin.port", "chat model stand-in", "chatModelStandIn");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/chat/completions")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            JsonNode request = JSON.readTree(exchange.getRequestBody());
            String text = "";
            int promptWords = 0;
            for (JsonNode m : request.path("messages")) {
                String content = m.path("content").isTextual() ? m.path("content").asText() : m.path("content").toString();
                promptWords += content.split("\\s+").length;
                if ("user".equals(m.path("role").asText())) {
                    text = content;
                }
            }
            String[] words = text.trim().split("\\s+");
            int max = request.path("max_tokens").asInt(request.path("max_completion_tokens").asInt(0));
            if (max > 0 && words.length > max) {
                words = Arrays.copyOf(words, max);
                text = String.join(" ", words);
            }
            Map<String, Object> answer = Map.of(
                    "id", "chatcmpl-" + System.nanoTime(),
                    "object", "chat.completion",
                    "created", Instant.now().getEpochSecond(),
                    "model", request.path("model").asText(),
                    "choices", new Object[]{Map.of("index", 0, "finish_reason", "stop",
                            "message", Map.of("role", "assistant", "content", text))},
                    "usage", Map.of("prompt_tokens", promptWords, "completion_tokens", words.length,
                            "total_tokens", promptWords + words.length));
            byte[] body = JSON.writeValueAsBytes(answer);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            send(exchange, 200, body);
        }
    }
}
