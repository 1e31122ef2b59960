/*
 * Produces a French text recommendation for a vehicle's CO2 result, reusing a stored one when it
 * can. genererRecommandation looks up the cache row for the vehicle id and returns its text if the
 * CO2 figure has moved less than 5% since it was stored. Otherwise it asks the Ollama generate
 * endpoint for new text, using a prompt from construirePrompt, and writes the result back onto
 * that row's id. An HTTP error or exception during the call yields fixed template text from
 * genererRecommandationRepli instead, and that text is cached just like a model answer.
 */
package net.obnevex.protos.veoni.service.impl.business;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.dal.api.integration.VeoAiRecommendationCacheRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoAiRecommendationCache;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoAiRecommendationCacheQuery;

import org.springframework.beans.factory.annotation.Value;

@ForModule("FleetViewManager")
@AppBusiness
public class VeoAiRecommendationBusiness {

    /**
     * The host part can be overridden by property, while the /api/generate suffix sits outside the
     * placeholder and is always appended.
     */
    @Value("${protos.veoni.ollama.url:http://localhost:${protos.veoni.ollama.standin.port:11434}}/api/generate")
    private String ollamaUrl;
    /**
     * A fraction, not a percentage: 0.05 means a change of 5% of the stored CO2 value.
     */
    private static final double SEUIL_CHANGEMENT_PERCENT = 0.05;

    /**
     * One client is reused for every call; the 10 s here bounds only connection setup, and the 30
     * s per-request timeout is set in appellerOllama.
     */
    private final HttpClient httpClient = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(10))
            .build();

    private final ObjectMapper mapper = new ObjectMapper();

    private final VeoAiRecommendationCacheRepo cacheRepository;

    public VeoAiRecommendationBusiness(VeoAiRecommendationCacheRepo cacheRepository) {
        this.cacheRepository = cacheRepository;
    }

    /**
     * The cache is keyed by vehicle id, and a regeneration overwrites the row found here.
     */
    public String genererRecommandation(VeoVehicleCo2Result vehicle) {
        NOptional<VeoAiRecommendationCache> cacheExistant = cacheRepository.findOneByQuery(
                new VeoAiRecommendationCacheQuery().whereIdVehicle().eq(vehicle.getVehicleId())
        );


        if (cacheExistant.isPresent()) {
            VeoAiRecommendationCache cache = cacheExistant.get();
            double ancienCo2 = cache.getCo2KgAuMomentDuCalcul();
            double nouveauCo2 = vehicle.getCo2Kg();

            // The ancienCo2 > 0 guard avoids dividing by zero, so a stored value of 0 or below
            // always forces regeneration. Example: stored 100 kg and new 104 kg give 0.04, under
            // 0.05, so the cache is reused; new 106 kg gives 0.06 and triggers a new call.
            boolean donneesInchangees = ancienCo2 > 0
                    && Math.abs(nouveauCo2 - ancienCo2) / ancienCo2 < SEUIL_CHANGEMENT_PERCENT;

            if (donneesInchangees) {
                System.out.println("Recommandation IA récupérée du cache pour véhicule " + vehicle.getVehicleId());
                return cache.getRecommandation();
            }
        }

        // Model failures never reach the caller: appellerOllama falls back to template text, which
        // is then stored and served until CO2 shifts by 5% or more.
        String recommandation = appellerOllama(vehicle);

        VeoAiRecommendationCache nouveauCache = VeoAiRecommendationCache.builder()
                .vehicleId(vehicle.getVehicleId())
                .recommandation(recommandation)
                .co2KgAuMomentDuCalcul(vehicle.getCo2Kg())
                .genereLe(LocalDateTime.now())
                .build();
        // Carrying over the existing row's id points update at that row; when there was no prior
        // cache, the entity goes to update with no id set here.
        cacheExistant.ifPresent(
                existing->nouveauCache.setId(existing.getId())
        );
        cacheRepository.update(nouveauCache);
        return recommandation;
    }

    private String appellerOllama(VeoVehicleCo2Result vehicle) {
        try {
            String prompt = construirePrompt(vehicle);

            // stream false makes the server answer with one JSON object whose response field holds
            // the whole text.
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

            // A missing response field gives an empty string through path/asText rather than an
            // exception.
            if (response.statusCode() == 200) {
                JsonNode root = mapper.readTree(response.body());
                return root.path("response").asText();
            } else {
                System.err.println("Ollama a répondu avec le code HTTP : " + response.statusCode());
                return genererRecommandationRepli(vehicle);
            }

        } catch (Exception e) {
            // Serialization, I/O, timeout and interruption failures all lead to the same template
            // fallback.
            System.err.println("Erreur de communication avec l'IA : " + e.getMessage());
            return genererRecommandationRepli(vehicle);
        }
    }

    /**
     * Fills the template with the vehicle's figures: the %d slots need integral segment counts,
     * and the float slots round to 2 or 1 decimals.
     */
    private String construirePrompt(VeoVehicleCo2Result vehicle) {
        return String.format("""
                Tu es un expert en gestion de flotte automobile et en réduction d'empreinte carbone.
                Voici les données d'un véhicule de flotte en Tunisie :
                
                - ID véhicule : %s
                - Distance parcourue : %.2f km
                - CO2 émis : %.2f kg
                - Type de carburant : %s
                - Vitesse moyenne : %.1f km/h
                - Segments de données ignorés (anomalies) : %d sur %d
                
                Rédige une explication courte (3-4 sentences) sur pourquoi ce véhicule a ce niveau d'émission,
                puis donne exactement 2 recommandations concrètes et actionnables pour réduire ses émissions.
                Réponds uniquement en français, sans introduction ni conclusion, format texte simple.
                """,
                vehicle.getVehicleId(),
                vehicle.getDistanceKm(),
                vehicle.getCo2Kg(),
                vehicle.getTypeCarburant(),
                vehicle.getAverageSpeedKmh(),
                vehicle.getIgnoredSegments(),
                vehicle.getSegmentCount()
        );
    }

    /**
     * Deterministic text built only from distance, CO2 and fuel type, used when the model call
     * fails or returns a non-200 status.
     */
    private String genererRecommandationRepli(VeoVehicleCo2Result vehicle) {
        return String.format(
                "Ce véhicule a parcouru %.1f km, émettant %.2f kg de CO2, cohérent avec un facteur d'émission %s standard. " +
                        "Recommandations : 1) Surveiller les phases de ralenti prolongé pour réduire la surconsommation. " +
                        "2) Envisager une maintenance préventive si le taux d'anomalies GPS reste élevé.",
                vehicle.getDistanceKm(),
                vehicle.getCo2Kg(),
                vehicle.getTypeCarburant()
        );
    }
}
