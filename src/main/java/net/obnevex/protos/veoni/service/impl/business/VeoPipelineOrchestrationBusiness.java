/*
 * Runs the batch CO2 pipeline. Positions are read from a classpath CSV into VeoPosition objects,
 * marked for anomalies and corrected. The corrected data is then used to persist usage profiles,
 * the positions themselves, and per-vehicle, per-driver and daily CO2 results, and to publish the
 * sorted vehicle ids. The shared pipeline status service is told start, then finish or fail,
 * around each run. Runs come from a yearly cron trigger under Sudo.runPrivileged or from the two
 * @Async entry points, where the principal variant wraps the plain one inside Sudo.runAsPrincipal.
 */
package net.obnevex.protos.veoni.service.impl.business;

import com.opencsv.CSVReader;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDailyCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Summary;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Summary;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleUsageProfile;
import net.obnevex.protos.veoni.service.impl.entity.VeoDailyCo2ResultService;
import net.obnevex.protos.veoni.service.impl.entity.VeoDriverCo2ResultService;
import net.obnevex.protos.veoni.service.impl.entity.VeoPipelineStatusService;
import net.obnevex.protos.veoni.service.impl.entity.VeoPositionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoVehicleCo2ResultService;
import net.obnevex.protos.veoni.service.impl.entity.VeoVehicleUsageProfileService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.Scheduled;

@AppBusiness
@ForModule("FleetViewManager")
public class VeoPipelineOrchestrationBusiness {

    /**
     * All collaborators are field-injected, so Spring must populate them before any pipeline
     * method runs.
     */
    @Autowired
    private VeoPositionService veoPositionService;
    @Autowired
    private VeoAnomalyDetectionBusiness anomalyDetectionBusiness;
    @Autowired
    private VeocorrectDatasetBusiness correctDatasetBusiness;
    @Autowired
    private VeoCo2CalculationBusiness co2CalculationBusiness;
    @Autowired
    private VeoVehicleCo2ResultService vehicleCo2ResultService;
    @Autowired
    private VeoDriverCo2ResultService driverCo2ResultService;
    @Autowired
    private VeoDailyCo2ResultService dailyCo2ResultService;
    @Autowired
    private VeoVehicleUsageAnalysisBusiness usageAnalysisBusiness;
    @Autowired
    private VeoVehicleUsageProfileService vehicleUsageProfileService;
    @Autowired
    private VeoPipelineStatusService pipelineStatusService;

    //format date
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Columns are read by fixed index after the first row is discarded as a header; an empty
     * resource yields an empty list. A missing resource raises FileNotFoundException, which
     * runPipelineAsync records as a failure.
     */
    private List<VeoPosition> loadFromCsv(String resourcePath, int maxLines) throws Exception {
        List<VeoPosition> positions = new ArrayList<>();

        try (InputStream is = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            if (is == null) throw new FileNotFoundException("Ressource introuvable dans le classpath : " + resourcePath);

            try (CSVReader reader = new CSVReader(new InputStreamReader(is))) {
                reader.readNext(); // skip header

                String[] row;
                int count = 0;

                while ((row = reader.readNext()) != null && count < maxLines) {
                    VeoPosition p = new VeoPosition();

                    p.setVehicleId(get(row, 8));
                    p.setDateReception(parseDate(get(row, 1)));
                    p.setLat(parseDouble(get(row, 3)));
                    p.setLon(parseDouble(get(row, 4)));
                    p.setVitesse(parseDouble(get(row, 5)));
                    p.setDirez(parseDouble(get(row, 6)));
                    p.setIdCourse(get(row, 7));
                    p.setDriverId(get(row, 15));
                    p.setType(get(row, 10));
                    p.setKilometrage(parseDouble(get(row, 11)));
                    p.setEtat(get(row, 12));
                    p.setIdleTime(parseDouble(get(row, 13)));
                    p.setLocalisation(get(row, 14));
                    p.setFuel(parseDouble(get(row, 21)));
                    p.setRpm(parseDouble(get(row, 23)));
                    p.setMaxSpeed(parseDouble(get(row, 24)));
                    p.setFuelConsumed(parseDouble(get(row, 26)));
                    p.setPedalPosition(parseDouble(get(row, 29)));
                    p.setEcoDriving(get(row, 30));

                    // Every loaded position starts unflagged with a score of 0.0 before anomaly
                    // detection receives the list.
                    p.setStatisticalAnomaly(false);
                    p.setAnomalyScore(0.0);

                    // Rows lacking a vehicle id or a parseable date are skipped and do not count
                    // toward maxLines, so the loop can read more than maxLines raw rows to collect
                    // maxLines positions.
                    if (p.getVehicleId() != null && p.getDateReception() != null) {
                        positions.add(p);
                        count++;
                    }
                }
            }
        }

        System.out.println("Positions chargées depuis CSV : " + positions.size());
        return positions;
    }

    /**
     * Out-of-range indexes, null cells and blank cells all become null, and kept text is trimmed,
     * so a row with only 20 cells yields null for index 21 onward instead of throwing.
     */
    private String get(String[] row, int i) {
        return (i < row.length && row[i] != null && !row[i].isBlank()) ? row[i].trim() : null;
    }

    /**
     * Malformed numbers become null rather than rejecting the row; for example a comma decimal
     * such as 12,5 fails Double.parseDouble and is stored as null.
     */
    private Double parseDouble(String s) {
        if (s == null) return null;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Only text that matches the full pattern, including the .SSS milliseconds, parses; a value
     * without that part becomes null, and loadFromCsv then drops the row.
     */
    private LocalDateTime parseDate(String s) {
        if (s == null) return null;
        try {
            return LocalDateTime.parse(s, DATE_FORMAT);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Spring cron fields are second, minute, hour, day of month, month and weekday, so this fires
     * once a year at 10:20:00 on one fixed day. It processes the bundled resource with a limit of
     * 50000 positions and a contamination rate of 0.05.
     */
    @Scheduled(cron = "0 20 10 31 7 *")
    public void scheduledPipelineRun() {
        System.out.println("Démarrage automatique du pipeline planifié...");
        try {
            String resourcePath = "data/protos_veoni.csv";
            Sudo.runPrivileged(()-> runPipelineAsync(resourcePath, 50000, 0.05));
        } catch (Exception e) {
            e.printStackTrace();
            // Only failures that escape Sudo.runPrivileged arrive here; errors inside the run are
            // already handled by runPipelineAsync.
            pipelineStatusService.fail("Erreur pipeline planifié : " + e.getMessage());
        }
    }


    /**
     * The caller's principal does not reach the @Async thread: the run is made under it there.
     */
    @Async
    public void runPipelineAsync(AppPrincipal caller, String path, int maxLines, double contaminationRate) {
        Sudo.runAsPrincipal(caller, () -> runPipelineAsync(path, maxLines, contaminationRate));
    }

    @Async
    public void runPipelineAsync(String path, int maxLines, double contaminationRate) {
        // The status is started before loading, so a missing or empty CSV still ends in a failed
        // state rather than leaving the run marked as started.
        pipelineStatusService.start();
        try {
            List<VeoPosition> rawData = loadFromCsv(path, maxLines);
            if (rawData.isEmpty()) {
                pipelineStatusService.fail("Aucune position trouvée dans le CSV.");
                return;
            }

            // The top-ten driver list returned here is not used by this caller.
            processAndPersist(rawData, contaminationRate);

            pipelineStatusService.finish("Pipeline terminé avec succès sur " + rawData.size() + " lignes.");

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from loading or processing ends the run as failed with its message,
            // which is null for exceptions created without one.
            pipelineStatusService.fail(e.getMessage());
        }
    }

    /**
     * Order matters: anomaly marks are set in place on rawData before that same list reaches
     * correctDataset, and every later step works only from cleanData. Each profile, position and
     * result is saved by its own add call. Any exception propagates to runPipelineAsync.
     */
    private List<VeoDriverCo2Summary> processAndPersist(List<VeoPosition> rawData, double contaminationRate) {
        // Détection d'anomalies
        anomalyDetectionBusiness.markAnomalies(rawData, contaminationRate);

        //Correction du dataset
        List<VeoPosition> cleanData = correctDatasetBusiness.correctDataset(rawData);

        //Analyse usage véhicules et chauffeurs + persister
        for (VeoVehicleUsageProfile profile : usageAnalysisBusiness.analyzeAll(cleanData)) {
            vehicleUsageProfileService.addVehicleUsageProfile(profile);
        }

        //Persister les positions nettoyées
        for (VeoPosition p : cleanData) {
            veoPositionService.addPosition(p);
        }

        // Liste des véhicules disponibles
        List<String> vehicleIds = cleanData.stream()
                .map(VeoPosition::getVehicleId)
                .filter(Objects::nonNull)
                .filter(id -> !id.isBlank()) //  exclure IDs vides
                .distinct()
                .sorted()
                .collect(Collectors.toList());
        // Published before the CO2 work starts; for example ids V2, V1, V2 and a blank one become
        // [V1, V2].
        pipelineStatusService.setAvailableVehicles(vehicleIds);


        //  Calcul CO2 par véhicule + persister
        List<VeoVehicleCo2Summary> co2Summaries = co2CalculationBusiness.calculateAll(cleanData);
        // Each summary becomes a new row stamped with Instant.now(), so this run's row carries the
        // latest computedAt, which the report uses to choose between rows.
        for (VeoVehicleCo2Summary s : co2Summaries) {
            VeoVehicleCo2Result result = new VeoVehicleCo2Result();
            result.setVehicleId(s.getVehicleId());
            result.setDistanceKm(s.getTotalDistanceKm());
            result.setCo2Kg(s.getTotalCo2Kg());
            result.setTypeCarburant(s.getFuelType().name());
            result.setSegmentCount(s.getSegmentCount());
            result.setIgnoredSegments(s.getIgnoredSegments());
            result.setComputedAt(Instant.now());
            vehicleCo2ResultService.addVehicleCo2Result(result);
        }

        //  Calcul CO2 par chauffeur + persister
        List<VeoDriverCo2Summary> driverSummaries = co2CalculationBusiness.calculateAllByDriver(cleanData);
        for (VeoDriverCo2Summary s : driverSummaries) {
            VeoDriverCo2Result result = new VeoDriverCo2Result();
            result.setDriverId(s.getDriverId());
            result.setDistanceKm(s.getTotalDistanceKm());
            result.setCo2Kg(s.getTotalCo2Kg());
            // The vehicles driven are stored as one comma-joined string; for example A and B
            // become A,B.
            result.setVehiclesDriven(String.join(",", s.getVehiclesDriven()));
            result.setSegmentCount(s.getSegmentCount());
            result.setIgnoredSegments(s.getIgnoredSegments());
            // Stamped like the vehicle rows, so that the top drivers of a period can place it.
            result.setCalculatedAt(LocalDateTime.now());
            driverCo2ResultService.addDriver(result);
        }

        //  CO2 quotidien + persister
        List<VeoDailyCo2Result> dailyResults = co2CalculationBusiness.calculateDailyForAllVehicles(cleanData);
        // Daily results already arrive as entities and are saved as they are.
        for (VeoDailyCo2Result r : dailyResults) {
            dailyCo2ResultService.addDailyCo2Result(r);
        }

        //  Logging Top 10 véhicules et chauffeurs
        List<VeoVehicleCo2Summary> top10Vehicles = co2Summaries.stream()
                .sorted(Comparator.comparingDouble(VeoVehicleCo2Summary::getTotalCo2Kg).reversed())
                .limit(10)
                .collect(Collectors.toList());

        // The ranking above sorts by total CO2 in descending order, so the heaviest emitter prints
        // first; with fewer than ten summaries all of them are printed.
        System.out.println("=== TOP 10 VÉHICULES (Tri croissant par émission CO2) ===");
        top10Vehicles.forEach(v ->
                System.out.printf("Véhicule ID: %s | Carburant: %s | Distance: %.2f km | CO2: %.2f kg%n",
                        v.getVehicleId(), v.getFuelType(), v.getTotalDistanceKm(), v.getTotalCo2Kg())
        );

        // The drivers use the same descending ranking, and this list is also what the method
        // returns.
        List<VeoDriverCo2Summary> top10Drivers = driverSummaries.stream()
                .sorted(Comparator.comparingDouble(VeoDriverCo2Summary::getTotalCo2Kg).reversed())
                .limit(10)
                .collect(Collectors.toList());

        System.out.println("=== TOP 10 CHAUFFEURS (Tri croissant par émission CO2) ===");
        top10Drivers.forEach(d ->
                System.out.printf("Chauffeur ID: %s | Distance: %.2f km | CO2: %.2f kg%n",
                        d.getDriverId(), d.getTotalDistanceKm(), d.getTotalCo2Kg())
        );

        System.out.println("Pipeline terminé : " + co2Summaries.size() + " véhicules, "
                + driverSummaries.size() + " chauffeurs, "
                + dailyResults.size() + " entrées quotidiennes.");
        return top10Drivers;
    }

}
