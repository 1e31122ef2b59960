/*
 * Answers fleet questions in French by retrieval-augmented generation over the vehicle_document
 * table and a local Ollama server. respond finds a vehicle number in the question or, failing
 * that, in the latest history message that mentions one. It fetches documents by exact id and
 * falls back to a pgvector similarity search, then sends a prompt with the history, the documents
 * and the original question to the text model. askWithImage separately sends an image to a vision
 * model to read a vehicle identifier. Network and database failures are logged and turned into
 * empty results or fixed replies.
 */
package net.obnevex.protos.veoni.service.impl.business;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.obnevex.nsql.NSqlConnectionString;
import net.obnevex.nsql.NSqlConnectionStringBuilder;
import net.obnevex.nsql.NSqlDialect;
import net.obnevex.nuts.collections.NOptionalMap;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.veoni.infra.model.integration.VeoChatMessageDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;

@AppBusiness
@ForModule("FleetViewManager")
public class VeoChatbotBusiness {
    /**
     * The text and vision models share this endpoint; only the model name in the request body
     * differs.
     */
    @Value("${protos.veoni.ollama.url:http://localhost:${protos.veoni.ollama.standin.port:11434}}/api/generate")
    private String ollamaUrl;
    /**
     * Maximum number of nearest documents returned by vectorSearch.
     */
    private static final int TOP_K = 5;
    /**
     * A connection is borrowed per query in try-with-resources and closed after each lookup.
     */
    @Autowired
    private DataSource dataSource;
    @Autowired
    @Lazy
    private VeoEmbeddingBusiness veoEmbeddingBusiness;

    /**
     * Matches "véhicule" in any case, including É, followed by whitespace and 3 to 6 digits, and
     * captures the digits; in "véhicule 1234567" find captures the first six digits, 123456.
     */
    private static final java.util.regex.Pattern PATTERN_ID_VEHICULE =
            java.util.regex.Pattern.compile("véhicule\\s+(\\d{3,6})",
                    java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE);

    private final HttpClient httpClient = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(10))
            .build();

    private final ObjectMapper mapper = new ObjectMapper();

    public void initConnection(Map<String, Object> params) {
        NOptionalMap<String, String> env = NOptionalMap.of(params);
        NSqlConnectionString cnxBuilder = new NSqlConnectionStringBuilder()
                .setHost(env.get("fleetview.db2012.host").get())
                .setDbName(env.get("fleetview.db2012.db").get())
                .setDialect(NSqlDialect.MSSQLSERVER_JTDS)
                .setUsername(env.get("fleetview.db2012.user").get())
                .setPassword(env.get("fleetview.db2012.password").get())
                .build().get();

    }

    /**
     * The enriched question drives retrieval only; the prompt receives the user's original wording
     * plus the history.
     */
    public String respond(String question, List<VeoChatMessageDto> historique) {
        String enrichedQuestion = enrichQuestionWithHistory(question, historique);

        String idExtrait = extractIdentifier(enrichedQuestion);
        List<String> documentsPertinents = new ArrayList<>();

        if (idExtrait != null) {
            // The exact lookup caps at 10 documents, and the id is bound as a string parameter.
            String sql = "SELECT contenu FROM vehicle_document WHERE id_vehicule = ? LIMIT 10";
            try (Connection cnx = dataSource.getConnection();
                 PreparedStatement stmt = cnx.prepareStatement(sql)) {
                stmt.setString(1, idExtrait);
                try (ResultSet rs = stmt.executeQuery()) {
                    while (rs.next()) {
                        documentsPertinents.add(rs.getString("contenu"));
                    }
                }
            } catch (Exception e) {
                System.err.println("Erreur lors de la recherche exacte par ID : " + e.getMessage());
            }
            // An id with no matching rows, or a failed query, falls back to similarity search over
            // all documents.
            if (documentsPertinents.isEmpty()) {
                documentsPertinents = vectorSearch(enrichedQuestion);
            }
        } else {
            documentsPertinents = vectorSearch(enrichedQuestion);
        }

        // With no documents the context section is empty, and the prompt tells the model to say
        // the information is missing rather than invent it.
        String contexteDocuments = String.join("\n", documentsPertinents);
        String prompt = buildPrompt(question, contexteDocuments, historique);
        return callOllama(prompt);
    }

    /**
     * Returns up to TOP_K documents closest to the question's embedding, or an empty list when the
     * query fails.
     */
    private List<String> vectorSearch(String question) {
        List<String> documents = new ArrayList<>();
        float[] questionEmbedding = veoEmbeddingBusiness.genererEmbedding(question);
        // The embedding travels as text such as [0.1,0.2] and is cast to vector in SQL.
        String vectorLitteral = vectorToPgLiteral(questionEmbedding);
        // Nearest documents by pgvector distance to the question embedding
        String sql = "SELECT contenu FROM vehicle_document ORDER BY embedding <=> ?::vector LIMIT ?";
        try (Connection cnx = dataSource.getConnection();
             PreparedStatement stmt = cnx.prepareStatement(sql)) {
            stmt.setString(1, vectorLitteral);
            stmt.setInt(2, TOP_K);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    documents.add(rs.getString("contenu"));
                }
            }
        } catch (Exception e) {
            System.err.println("Erreur lors de la recherche vectorielle : " + e.getMessage());
        }
        return documents;
    }
    /**
     * Example: "et sa vitesse ?" after a history message about "véhicule 1234" becomes "Concernant
     * le véhicule 1234 : et sa vitesse ?", whose id the next extraction then finds.
     */
    private String enrichQuestionWithHistory(String question, List<VeoChatMessageDto> historique) {
        if (extractIdentifier(question) != null) {
            return question;
        }

        if (historique != null && !historique.isEmpty()) {
            String dernierId = extraireDernierIdentifiant(historique);
            if (dernierId != null) {
                return "Concernant le véhicule " + dernierId + " : " + question;
            }
        }

        return question;
    }

    private String extractIdentifier(String texte) {
        java.util.regex.Matcher matcher = PATTERN_ID_VEHICULE.matcher(texte);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Scans from the newest message backwards, so the most recently mentioned vehicle wins,
     * whichever role wrote the message.
     */
    private String extraireDernierIdentifiant(List<VeoChatMessageDto> historique) {
        for (int i = historique.size() - 1; i >= 0; i--) {
            String id = extractIdentifier(historique.get(i).getText());
            if (id != null) return id;
        }
        return null;
    }

    /**
     * Reads the vehicle identifier shown on an image through the local Ollama server's vision
     * model; "NONE" when it reads none or cannot be reached.
     */
    public String askWithImage(FsResource image) {
        // The whole image is read into memory and sent base64-encoded as the single entry of the
        // images array.
        try (java.io.InputStream in = image.getInputStream()) {
            String jsonBody = mapper.writeValueAsString(Map.of(
                    "model", "llava",
                    "prompt", "Donne uniquement l'identifiant ou l'immatriculation du véhicule visible sur cette image, ou NONE s'il n'y en a pas.",
                    "images", List.of(java.util.Base64.getEncoder().encodeToString(in.readAllBytes())),
                    "stream", false
            ));
            HttpRequest request = HttpRequest.newBuilder()
                    .uri(URI.create(ollamaUrl))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(jsonBody))
                    .timeout(Duration.ofSeconds(30))
                    .build();
            HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
            // A non-200 status and a blank answer both map to "NONE", the same word the prompt
            // asks the model to give when no identifier is visible.
            String id = response.statusCode() == 200 ? mapper.readTree(response.body()).path("response").asText().trim() : "";
            return id.isEmpty() ? "NONE" : id;
        } catch (Exception e) {
            System.err.println("Erreur de communication avec le Chatbot : " + e.getMessage());
            return "NONE";
        }
    }

    /**
     * Callers always get text back, because the apology string covers both HTTP errors and
     * exceptions.
     */
    private String callOllama(String prompt) {
        try {
            Map<String, Object> bodyMap = Map.of(
                    "model", "mistral:7b",
                    "prompt", prompt,
                    "stream", false
            );
            String jsonBody = mapper.writeValueAsString(bodyMap);

            HttpRequest request = HttpRequest.newBuilder()
                    .uri(URI.create(ollamaUrl))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(jsonBody))
                    .timeout(Duration.ofSeconds(30))
                    .build();

            HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());

            if (response.statusCode() == 200) {
                JsonNode root = mapper.readTree(response.body());
                return root.path("response").asText();
            } else {
                System.err.println("Ollama a répondu avec le code HTTP : " + response.statusCode());
                return "Désolé, je ne peux pas répondre pour le moment.";
            }
        } catch (Exception e) {
            System.err.println("Erreur de communication avec le Chatbot : " + e.getMessage());
            return "Désolé, je ne peux pas répondre pour le moment.";
        }
    }

    private String buildPrompt(String question, String contexteDocuments,
                               List<VeoChatMessageDto> historique) {
        // Every role other than "user" is labelled Assistant, and a null or empty history becomes
        // a fixed placeholder line.
        String historiqueTexte = (historique != null && !historique.isEmpty())
                ? historique.stream()
                .map(m -> ("user".equals(m.getRole()) ? "Utilisateur: " : "Assistant: ") + m.getText())
                .collect(java.util.stream.Collectors.joining("\n"))
                : "Aucun échange précédent.";

        // History, documents and question are format arguments, so a % inside them is printed as
        // is rather than parsed.
        return String.format("""
            Tu es un assistant spécialisé dans l'analyse d'une flotte de véhicules.
            Réponds à la question en tenant compte de l'historique de conversation pour résoudre
            les références comme "ce véhicule", "il", "celui-ci".
            Base-toi UNIQUEMENT sur les informations fournies ci-dessous.
            Si l'information n'y figure pas, dis-le clairement plutôt que d'inventer.
            Ne mélange JAMAIS les données de véhicules différents : utilise exactement
            l'identifiant et les chiffres tels qu'ils apparaissent ci-dessous, sans les modifier.
            Réponds en français, de façon concise (2-4 phrases).
            
            HISTORIQUE DE LA CONVERSATION :
            %s
            
            INFORMATIONS PERTINENTES (base de données) :
            %s
            
            NOUVELLE QUESTION : %s
            
            RÉPONSE :
            """,
                historiqueTexte, contexteDocuments, question);
    }

    /**
     * Example: {0.5f, -1.0f} becomes "[0.5,-1.0]", and an empty array gives "[]".
     */
    private String vectorToPgLiteral(float[] vector) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < vector.length; i++) {
            sb.append(vector[i]);
            if (i < vector.length - 1) sb.append(",");
        }
        sb.append("]");
        return sb.toString();
    }
}
