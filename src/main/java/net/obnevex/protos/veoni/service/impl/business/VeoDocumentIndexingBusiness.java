package net.obnevex.protos.veoni.service.impl.business;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.dal.api.VeoVehicleCo2ResultRepo;
import net.obnevex.protos.veoni.dal.api.integration.VeoDriverCo2ResultRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoLocationVisit;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleUsageProfile;
import net.obnevex.protos.veoni.infra.model.integration.VeoTripDetail;
import net.obnevex.protos.veoni.infra.query.VeoVehicleCo2ResultQuery;

import org.springframework.context.annotation.Lazy;

/**
 * Service d'indexation RAG.
 *
 * <p>
 * Transforme les résultats analytiques en documents enrichis d'embeddings,
 * envoyés à l'API REST de documents RAG.
 * </p>
 *
 * <p>
 * Quatre types de documents sont indexés :
 * </p>
 * <ul>
 *   <li><strong>Résumés véhicule</strong> : distance, CO₂, carburant, vitesses</li>
 *   <li><strong>Résumés chauffeur</strong> : distance, CO₂, véhicules conduits</li>
 *   <li><strong>Qualité des données</strong> : taux de segments ignorés par véhicule</li>
 *   <li><strong>Trajets</strong> : trajets des principales localisations de chaque véhicule</li>
 * </ul>
 */
@AppBusiness
@ForModule("FleetViewManager")
public class VeoDocumentIndexingBusiness {

    private final net.obnevex.protos.veoni.dal.api.VeoVehicleCo2ResultRepo veoVehicleCo2ResultRepo;
    private final net.obnevex.protos.veoni.dal.api.integration.VeoDriverCo2ResultRepo veoDriverCo2ResultRepo;
    private final VeoEmbeddingBusiness veoEmbeddingBusiness;
    private final VeoVehicleUsageAnalysisBusiness veoVehicleUsageAnalysisBusiness;
    private final HttpClient httpClient;
    private int nbEchecs;

    public VeoDocumentIndexingBusiness(net.obnevex.protos.veoni.dal.api.VeoVehicleCo2ResultRepo veoVehicleCo2ResultRepo, net.obnevex.protos.veoni.dal.api.integration.VeoDriverCo2ResultRepo veoDriverCo2ResultRepo, VeoEmbeddingBusiness veoEmbeddingBusiness, @Lazy VeoVehicleUsageAnalysisBusiness veoVehicleUsageAnalysisBusiness) {
        this.veoVehicleCo2ResultRepo = veoVehicleCo2ResultRepo;
        this.veoDriverCo2ResultRepo = veoDriverCo2ResultRepo;
        this.veoEmbeddingBusiness = veoEmbeddingBusiness;
        this.veoVehicleUsageAnalysisBusiness = veoVehicleUsageAnalysisBusiness;
        this.httpClient = HttpClient.newHttpClient();
    }

    // ─── Point d'entrée principal ──────────────────────────────────────────

    /**
     * Lance l'indexation complète :
     * <ol>
     *   <li>Lit les résultats CO₂ véhicule et chauffeur depuis les dépôts</li>
     *   <li>Calcule les profils d'usage à partir des données GPS</li>
     *   <li>Génère un embedding par document</li>
     *   <li>Envoie les documents via HTTP POST /api/rag/documents</li>
     * </ol>
     *
     * @param cleanData données GPS nettoyées (utilisées pour les profils d'usage)
     */
    public void reindexerTout(List<VeoPosition> cleanData) {
        // Each indexer returns how many documents it attempted. Failures are counted inside
        // indexerDocument and reported below next to the number of attempts.
        nbEchecs = 0;
        int nbVehicules = indexerVehicules();
        int nbChauffeurs = indexerChauffeurs();
        int nbAnomalies = indexerAnomalies();
        int nbTrajets = indexerTrajets(cleanData);

        int total = nbVehicules + nbChauffeurs + nbAnomalies + nbTrajets;
        System.out.println("Réindexation RAG terminée : "
                + total + " documents ("
                + nbVehicules + " véhicules, "
                + nbChauffeurs + " chauffeurs, "
                + nbAnomalies + " anomalies, "
                + nbTrajets + " trajets), dont "
                + nbEchecs + " en échec.");
    }

    // ─── Résumés véhicule ──────────────────────────────────────────────────

    private int indexerVehicules() {
        List<net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result> vehicules =
                veoVehicleCo2ResultRepo.findByQuery(new VeoVehicleCo2ResultQuery());

        for (net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result v : vehicules) {
            String contenu = String.format(
                    "Véhicule %s : distance parcourue %.2f km, CO2 émis %.2f kg, carburant %s, vitesse moyenne %.1f km/h, vitesse maximale %.1f km/h.",
                    v.getVehicleId(), v.getDistanceKm(), v.getCo2Kg(),
                    v.getTypeCarburant(), v.getAverageSpeedKmh(), v.getMaxSpeedKmh()
            );
            indexerDocument(v.getVehicleId(), contenu);
        }
        return vehicules.size();
    }

    // ─── Résumés chauffeur ─────────────────────────────────────────────────

    private int indexerChauffeurs() {
        // The driver id is sent in the same Vehiculeid field that vehicle documents use.
        List<VeoDriverCo2Result> chauffeurs = veoDriverCo2ResultRepo.findAll();

        for (VeoDriverCo2Result d : chauffeurs) {
            String contenu = String.format(
                    "Chauffeur %s : distance parcourue %.2f km, CO2 émis %.2f kg, véhicules conduits : %s.",
                    d.getDriverId(), d.getDistanceKm(), d.getCo2Kg(), d.getVehiclesDriven()
            );
            indexerDocument(d.getDriverId(), contenu);
        }
        return chauffeurs.size();
    }

    // ─── Qualité des données ───────────────────────────────────────────────

    private int indexerAnomalies() {
        List<VeoVehicleCo2Result> vehicules =
                veoVehicleCo2ResultRepo.findByQuery(new VeoVehicleCo2ResultQuery());
        int compteur = 0;

        for (net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result v : vehicules) {
            // Vehicles with no segments at all are skipped, which avoids a division by zero.
            int totalSegments = v.getSegmentCount() + v.getIgnoredSegments();
            if (totalSegments == 0) {
                continue;
            }
            // Percentage of ignored segments. For example, 37 valid and 3 ignored gives 7.5%,
            // which is rated "moyenne".
            double tauxAnomalies = 100.0 * v.getIgnoredSegments() / totalSegments;
            String niveauQualite = tauxAnomalies < 5 ? "bonne"
                    : tauxAnomalies < 15 ? "moyenne" : "faible";

            String contenu = String.format(
                    "Qualité des données du véhicule %s : %d segments valides analysés, " +
                            "%d segments ignorés comme anomalies (%.1f%% du total). " +
                            "Qualité de données jugée %s. %s",
                    v.getVehicleId(),
                    v.getSegmentCount(),
                    v.getIgnoredSegments(),
                    tauxAnomalies,
                    niveauQualite,
                    tauxAnomalies >= 15
                            ? "Ce véhicule pourrait avoir un capteur GPS instable ou défaillant, nécessitant une vérification."
                            : "Aucune action particulière requise sur les capteurs de ce véhicule."
            );
            indexerDocument(v.getVehicleId(), contenu);
            compteur++;
        }
        return compteur;
    }

    // ─── Trajets importants ────────────────────────────────────────────────

    private int indexerTrajets(List<VeoPosition> cleanData) {
        List<VeoVehicleUsageProfile> profils =
                veoVehicleUsageAnalysisBusiness.analyzeAll(cleanData);
        int compteur = 0;

        for (VeoVehicleUsageProfile profil : profils) {
            for (VeoLocationVisit visite : profil.getTopLocalisations()) {
                // One document is posted per trip, so the count grows with trips rather than with
                // vehicles.
                for (VeoTripDetail trajet : visite.getTrips()) {
                    String contenu = String.format(
                            "Trajet du véhicule %s : depuis \"%s\" vers \"%s\", " +
                                    "distance %.2f km, durée %.1f minutes, " +
                                    "vitesse moyenne %.1f km/h, effectué le %s.",
                            profil.getVehicleId(),
                            trajet.getDepartureLocation(),
                            trajet.getArrivalLocation(),
                            trajet.getDistanceKm(),
                            trajet.getDurationMinutes(),
                            trajet.getAverageSpeedKmh(),
                            trajet.getDepartureTime()
                    );
                    indexerDocument(profil.getVehicleId(), contenu);
                    compteur++;
                }
            }
        }
        return compteur;
    }

    // ─── Utilitaires ──────────────────────────────────────────────────────

    /**
     * Génère un embedding et envoie le document à l'API REST.
     */
    private void indexerDocument(String idRef, String contenu) {
        // Any exception, whether from embedding or HTTP, is printed and counted as a failure, so
        // indexing goes on with the next document.
        try {
            float[] embedding = veoEmbeddingBusiness.genererEmbedding(contenu);

            // Construction manuelle du JSON
            String json = String.format(
                    "{\"Vehiculeid\":\"%s\",\"contenu\":\"%s\",\"embedding\":%s}",
                    escapeJson(idRef),
                    escapeJson(contenu),
                    vectorToPgLiteral(embedding)
            );

            HttpRequest req = HttpRequest.newBuilder(URI.create("http://localhost:8080/api/rag/documents"))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(json))
                    .build();

            // The body is discarded; a non-2xx status code is treated as an error.
            HttpResponse<Void> resp = httpClient.send(req, HttpResponse.BodyHandlers.discarding());
            if (resp.statusCode() / 100 != 2) {
                throw new IllegalStateException("Statut HTTP " + resp.statusCode() + " pour le document " + idRef);
            }

        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            nbEchecs++;
            e.printStackTrace();
        }
    }

    /**
     * Échappe une valeur pour l'insérer dans une chaîne JSON.
     */
    private String escapeJson(String value) {
        if (value == null) {
            return "null";
        }
        // Backslashes are escaped first so the backslashes added for quotes and newlines are not
        // doubled.
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Convertit un float[] en littéral de vecteur PostgreSQL : [0.1,0.2,...].
     */
    private String vectorToPgLiteral(float[] vector) {
        // Float.toString is used for each element, so {0.1f, 0.2f} gives "[0.1,0.2]" and an empty
        // array gives "[]".
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < vector.length; i++) {
            sb.append(vector[i]);
            if (i < vector.length - 1) {
                sb.append(",");
            }
        }
        sb.append("]");
        return sb.toString();
    }

}
