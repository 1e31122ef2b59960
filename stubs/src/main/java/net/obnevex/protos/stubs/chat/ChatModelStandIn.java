// Stand-in for the chat model server that the chatbot's Spring AI client calls (an OpenAI-style
// chat completions API): no model can be had here. Written from the client's calls.
package net.obnevex.protos.stubs.chat;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.Arrays;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.stereotype.Component;

/**
 * Serves POST .../chat/completions on this machine's loopback address, at the port of the setting
 * protos.chatbot.standin.port (no setting, no server; 0 takes a free port, which then replaces the
 * setting's value, so the client's base-url that names the setting points here). It starts before
 * any other bean is made. It is no model: the reply is the last user message, cut to max_tokens
 * words when the request gives a limit.
 */
@Component
public class ChatModelStandIn implements BeanFactoryPostProcessor, EnvironmentAware, DisposableBean {
    private static final ObjectMapper JSON = new ObjectMapper();
    private ConfigurableEnvironment environment;
    private HttpServer server;

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = (ConfigurableEnvironment) environment;
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
        String port = environment.getProperty("protos.chatbot.standin.port", "").trim();
        if (port.isEmpty()) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(port)), 0);
        } catch (IOException e) {
            throw new IllegalStateException("chat model stand-in: port " + port + " not served", e);
        }
        server.createContext("/", this::handle);
        server.start();
        environment.getPropertySources().addFirst(new MapPropertySource("chatModelStandIn",
                Map.of("protos.chatbot.standin.port", String.valueOf(server.getAddress().getPort()))));
    }

    @Override
    public void destroy() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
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
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
