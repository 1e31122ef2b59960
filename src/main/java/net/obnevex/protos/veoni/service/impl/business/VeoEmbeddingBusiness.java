/*
 * Sends one text to an HTTP embeddings endpoint and returns the numbers of the answer's
 * "embedding" array as floats. Each call builds a JSON request naming the nomic-embed-text model,
 * waits synchronously for the reply and wraps every failure in an IllegalStateException.
 */
package net.obnevex.protos.veoni.service.impl.business;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.springframework.beans.factory.annotation.Value;

/**
 * Turns a text into its embedding vector through the local Ollama server that VeoChatbotBusiness
 * asks for its answers, with a model of 768 values, the size of the vehicle_document vectors.
 */
@AppBusiness
@ForModule("FleetViewManager")
public class VeoEmbeddingBusiness {
    /**
     * Without protos.veoni.ollama.url, the base is localhost on a port property that defaults to
     * 11434; /api/embeddings is appended in both cases.
     */
    @Value("${protos.veoni.ollama.url:http://localhost:${protos.veoni.ollama.standin.port:11434}}/api/embeddings")
    private String ollamaEmbeddingsUrl;
    /**
     * Shared by all calls; its 10-second limit covers connecting only, while each request sets its
     * own 30-second limit.
     */
    private final HttpClient httpClient = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(10))
            .build();
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Fails with an exception when the server is unreachable or answers without an embedding.
     */
    public float[] genererEmbedding(String texte) {
        try {
            HttpRequest request = HttpRequest.newBuilder()
                    .uri(URI.create(ollamaEmbeddingsUrl))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(mapper.writeValueAsString(Map.of("model", "nomic-embed-text", "prompt", texte))))
                    .timeout(Duration.ofSeconds(30))
                    .build();
            HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
            // path returns a missing node instead of null, so an absent field falls into the check
            // below. The status code is not checked otherwise and only appears in the message.
            JsonNode embedding = mapper.readTree(response.body()).path("embedding");
            if (!embedding.isArray() || embedding.isEmpty()) {
                throw new IllegalStateException("no embedding in answer: HTTP " + response.statusCode());
            }
            float[] vector = new float[embedding.size()];
            for (int i = 0; i < vector.length; i++) {
                vector[i] = (float) embedding.get(i).asDouble();
            }
            return vector;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
