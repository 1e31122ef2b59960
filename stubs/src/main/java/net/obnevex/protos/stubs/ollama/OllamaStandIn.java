// Stand-in for the Ollama model server that Veoni's chatbot, embeddings and AI recommendations
// (VeoChatbotBusiness, VeoEmbeddingBusiness, VeoAiRecommendationBusiness) call: no model
// can be had here. Written from the callers' requests.
package net.obnevex.protos.stubs.ollama;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import net.obnevex.protos.stubs.LoopbackStandIn;

import org.springframework.stereotype.Component;

/**
 * Serves POST /api/generate and /api/embeddings on this machine's loopback address, at the port of
 * the setting protos.veoni.ollama.standin.port (no setting, no server; 0 takes a free port, which
 * then replaces the setting's value, so the callers' url that names the setting points here). It
 * starts before any other bean is made. It is no model: generate answers the prompt's words, cut to
 * options.num_predict words when the request gives a limit; it reads no image, so a request with
 * images gets an empty answer. embeddings answers a vector of 768 values (the size of the
 * vehicle_document vectors) hashed from the prompt's words and scaled to length 1, so that one text
 * always gets one vector and texts that share words get near ones.
 */
@Component
public class OllamaStandIn extends LoopbackStandIn {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final int DIMENSIONS = 768;

    public OllamaStandIn() {
        super("protos.veoni.ollama.standin.port", "ollama stand-in", "ollamaStandIn");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod()) || !(path.equals("/api/generate") || path.equals("/api/embeddings"))) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            JsonNode request = JSON.readTree(exchange.getRequestBody());
            String prompt = request.path("prompt").asText("");
            String[] words = prompt.trim().isEmpty() ? new String[0] : prompt.trim().split("\\s+");
            Map<String, Object> answer;
            if (path.equals("/api/embeddings")) {
                answer = Map.of("embedding", embed(words));
            } else {
                int max = request.path("options").path("num_predict").asInt(0);
                if (max > 0 && words.length > max) {
                    words = Arrays.copyOf(words, max);
                }
                String text = request.path("images").isEmpty() ? String.join(" ", words) : "";
                answer = Map.of("model", request.path("model").asText(), "response", text, "done", true,
                        "prompt_eval_count", words.length);
            }
            byte[] body = JSON.writeValueAsBytes(answer);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            send(exchange, 200, body);
        }
    }

    private static double[] embed(String[] words) {
        double[] vector = new double[DIMENSIONS];
        for (String word : words) {
            int h = Arrays.hashCode(word.toLowerCase().getBytes(StandardCharsets.UTF_8));
            vector[Math.floorMod(h, DIMENSIONS)] += (h & 0x40000000) == 0 ? 1 : -1;
        }
        double norm = Math.sqrt(Arrays.stream(vector).map(v -> v * v).sum());
        if (norm > 0) {
            for (int i = 0; i < DIMENSIONS; i++) {
                vector[i] /= norm;
            }
        }
        return vector;
    }
}
