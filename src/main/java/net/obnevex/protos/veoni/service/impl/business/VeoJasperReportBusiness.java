/*
 * Builds a one-vehicle CO2 PDF report. It takes the newest stored CO2 result for the vehicle or,
 * when none exists, computes a summary from its positions. It asks the recommendation business for
 * advice text on those figures and draws up to 100 positions into a temporary PNG. It then fills
 * the classpath JRXML template with one data bean, the image path and today's date.
 * downloadVehicleReport is the unchecked entry point over generateVehicleReport, and the temporary
 * image lasts only for one call, being removed whether or not the PDF is produced.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.dal.api.VeoVehicleCo2ResultRepo;
import net.obnevex.protos.veoni.dal.api.integration.VeoPositionRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Summary;
import net.obnevex.protos.veoni.infra.model.integration.VeoVehicleReportData;
import net.obnevex.protos.veoni.infra.query.VeoVehicleCo2ResultQuery;
import net.obnevex.protos.veoni.service.impl.entity.VeoPositionService;

import org.springframework.context.annotation.Lazy;
import org.springframework.core.io.ClassPathResource;

@ForModule("FleetViewManager")
@AppBusiness
public class VeoJasperReportBusiness {

    /**
     * Caps how many positions are fetched and drawn on the trip image, so the map query and
     * drawing stay bounded even for vehicles with long histories.
     */
    private static final int MAX_POSITIONS_FOR_IMAGE = 100;

    private final VeoVehicleCo2ResultRepo VeoVehicleCo2ResultRepo;
    private final VeoPositionRepo VeoPositionRepo;
    private final VeoAiRecommendationBusiness veoAiRecommendationBusiness;
    private final VeoTrajectImageBusiness veoTrajectImageBusiness;
    private final VeoCo2CalculationBusiness veoCo2CalculationBusiness;
    private final VeoPositionService veoPositionService;


    public VeoJasperReportBusiness(
            VeoVehicleCo2ResultRepo veoVehicleCo2ResultRepo,
            VeoPositionRepo veoPositionRepo,
            VeoAiRecommendationBusiness aiRecommendationBusiness,
            @Lazy VeoTrajectImageBusiness trajectImageBusiness, VeoCo2CalculationBusiness veoCo2CalculationBusiness,
            VeoPositionService veoPositionService
    ) {
        this.VeoVehicleCo2ResultRepo = veoVehicleCo2ResultRepo;
        this.VeoPositionRepo = veoPositionRepo;
        this.veoAiRecommendationBusiness = aiRecommendationBusiness;
        this.veoTrajectImageBusiness = trajectImageBusiness;
        this.veoCo2CalculationBusiness = veoCo2CalculationBusiness;
        this.veoPositionService = veoPositionService;
    }

    /**
     * Turns any exception from generateVehicleReport, checked or not, into a RuntimeException that
     * names the vehicle and keeps the original as its cause.
     */
    public byte[] downloadVehicleReport(String vehicleId) {
        try {
            return generateVehicleReport(vehicleId);
        } catch (Exception e) {
            throw new RuntimeException("Error generating PDF report for vehicle " + vehicleId, e);
        }
    }

    // ✅ 1. générer le rapport
    public byte[] generateVehicleReport(String vehicleId) throws Exception {

        //  Charger les résultats existants pour ce véhicule
        List<VeoVehicleCo2Result> results = VeoVehicleCo2ResultRepo.findByQuery(
                new VeoVehicleCo2ResultQuery().whereVehicleId().is(vehicleId)
        );
        // Only the last three start at zero; the first three are assigned in both branches below,
        // which the compiler requires before they are read.
        double distanceKm;
        double co2Kg;
        String fuelTypeStr;
        double averageSpeedKmh=0;
        int segmentCount=0;
        int ignoredSegments =0;
        // With stored results the newest one wins: nullsFirst ranks rows lacking computedAt below
        // any dated row, and orElseThrow cannot fire because the list is non-empty. The pipeline
        // stamps each vehicle row with the current instant, so the latest run's figures are the
        // ones reported.
        if (!results.isEmpty()) {
            //  Prendre le résultat le plus récent (MAX computedAt)
            VeoVehicleCo2Result vehicle = results.stream()
                    .max(Comparator.comparing(VeoVehicleCo2Result::getComputedAt, Comparator.nullsFirst(Comparator.naturalOrder())))
                    .orElseThrow();

            distanceKm = vehicle.getDistanceKm();
            co2Kg = vehicle.getCo2Kg();
            fuelTypeStr = vehicle.getTypeCarburant();
            averageSpeedKmh = vehicle.getAverageSpeedKmh();
            segmentCount = vehicle.getSegmentCount();
            ignoredSegments = vehicle.getIgnoredSegments();
        }
        else {
            //  Aucun résultat → recalculer depuis les positions
            List<VeoPosition> positions = VeoPositionRepo.findPositionsByVehicle(vehicleId);
            // Without stored results and without positions there is nothing to compute, so the
            // report fails here instead of rendering zeros.
            if (positions == null || positions.isEmpty()) {
                throw new RuntimeException("Aucune position trouvée pour le véhicule " + vehicleId);
            }

            VeoVehicleCo2Summary summary = veoCo2CalculationBusiness.calculateForVehicle(vehicleId, positions);

            distanceKm = summary.getTotalDistanceKm();
            co2Kg = summary.getTotalCo2Kg();
            // A summary without a fuel type is reported as INCONNU instead of failing on name().
            fuelTypeStr = summary.getFuelType() != null ? summary.getFuelType().name() : "INCONNU";
            averageSpeedKmh = summary.getAverageSpeedKmh();
            segmentCount = summary.getSegmentCount();
            ignoredSegments = summary.getIgnoredSegments();
        }

        //  Créer un objet temporaire pour le service IA
        VeoVehicleCo2Result tempForAi = new VeoVehicleCo2Result();
        // This object only carries the figures into the recommendation call; the code here never
        // saves it.
        tempForAi.setVehicleId(vehicleId);
        tempForAi.setDistanceKm(distanceKm);
        tempForAi.setCo2Kg(co2Kg);
        tempForAi.setTypeCarburant(fuelTypeStr);
        tempForAi.setAverageSpeedKmh(averageSpeedKmh);
        tempForAi.setSegmentCount(segmentCount);
        tempForAi.setIgnoredSegments(ignoredSegments);

        String recommandation = veoAiRecommendationBusiness.genererRecommandation(tempForAi);

        // charger 100 points max pour l'image
        List<VeoPosition> sampledPositions = veoPositionService.findPositionsByVehicleIdLimited(vehicleId, MAX_POSITIONS_FOR_IMAGE);

        // The image needs at least one point, so a vehicle that has a stored result but no
        // positions still fails here.
        if (sampledPositions.isEmpty()) {
            throw new RuntimeException("Aucune position à afficher pour la carte du véhicule " + vehicleId);
        }

        // Created before the try so that the finally block removes it on every path after
        // creation, including drawing or Jasper failures.
        File imageTemp = File.createTempFile("trajet_" + vehicleId, ".png");

        try {
            veoTrajectImageBusiness.dessinerTrajet(sampledPositions, imageTemp);

            //  libérer mémoire
            sampledPositions.clear();

            // The single bean carries the figures, the recommendation and the image path for the
            // template's fields.
            VeoVehicleReportData data = VeoVehicleReportData.builder()
                    .VehicleId(vehicleId)
                    .distanceKm(distanceKm)
                    .co2Kg(co2Kg)
                    .fuelType(fuelTypeStr)
                    .averageSpeedKmh(averageSpeedKmh)
                    .segmentCount(segmentCount)
                    .ignoredSegments(ignoredSegments)
                    .aiRecommendation(recommandation)
                    .tripImagePath(imageTemp.getAbsolutePath())
                    .build();

            try (InputStream reportStream = new ClassPathResource("reports/vehicule_report.jrxml").getInputStream();
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {

                // The JRXML is compiled again on every call; nothing here caches the compiled
                // report.
                JasperReport jasperReport = JasperCompileManager.compileReport(reportStream);

                String dateAujourdhui = LocalDate.now().format(
                        DateTimeFormatter.ofPattern("dd/MM/yyyy")
                );

                Map<String, Object> parametres = new HashMap<>();
                // The image path is passed as a report parameter in addition to the bean field,
                // and the generation date as dd/MM/yyyy text.
                parametres.put("cheminImageTrajet", imageTemp.getAbsolutePath());
                parametres.put("dateGeneration", dateAujourdhui);

                // A one-element collection gives the template exactly one record to fill.
                JRBeanCollectionDataSource dataSource =
                        new JRBeanCollectionDataSource(List.of(data));

                JasperPrint jasperPrint =
                        JasperFillManager.fillReport(jasperReport, parametres, dataSource);

                JasperExportManager.exportReportToPdfStream(jasperPrint, out);

                // Returned inside the outer try, so the finally below deletes the image only after
                // the PDF bytes are complete.
                return out.toByteArray();

            }

        } finally {
            // Runs after success and after any failure that happened once the file was created.
            if (imageTemp.exists()) imageTemp.delete();
        }
    }



}
