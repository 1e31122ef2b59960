package net.obnevex.protos.veoni.service.impl.business;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nsql.NSqlConnectionString;
import net.obnevex.nsql.NSqlConnectionStringBuilder;
import net.obnevex.nsql.NSqlDialect;
import net.obnevex.nuts.collections.NOptionalMap;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDailyCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Summary;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Summary;
import net.obnevex.protos.veoni.infra.model.VeoFuelType;
import net.obnevex.protos.veoni.service.impl.integration.GpsUtils;

/**
 * Service de calcul des émissions de CO₂ par véhicule
 * à partir des données d'historique GPS nettoyées.
 *
 * <p>
 * La distance est calculée à partir des coordonnées GPS consécutives
 * (formule de Haversine). Ce calcul ne dépend pas des valeurs de la colonne
 * {@code distance} des données brutes.
 * </p>
 *
 * <p>
 * Les segments présentant une vitesse implicite anormale
 * (> {@value #VITESSE_MAX_PLAUSIBLE} km/h) sont ignorés,
 * ce qui supprime les sauts GPS parasites.
 * </p>
 */
@AppBusiness
@ForModule("FleetViewManager")
public class VeoCo2CalculationBusiness {
    /**
     * Vitesse maximale plausible (km/h) utilisée pour filtrer
     * les sauts GPS entre deux points consécutifs.
     */
    private static final double VITESSE_MAX_PLAUSIBLE = 160.0;

    /**
     * Builds a SQL Server connection string (jTDS dialect) from the host, db, user and password
     * entries under the fleetview.db2012 prefix in p.
     */
    public void initConnection(Map<String,Object> p) {
        NOptionalMap<String, String>env=NOptionalMap.of(p);
        NSqlConnectionString cnxBuilder = new NSqlConnectionStringBuilder()
                .setHost(env.get("fleetview.db2012.host").get())
                .setDbName(env.get("fleetview.db2012.db").get())
                .setDialect(NSqlDialect.MSSQLSERVER_JTDS)
                .setUsername(env.get("fleetview.db2012.user").get())
                .setPassword(env.get("fleetview.db2012.password").get())
                .build().get();

    }

    /**
     * Lance le calcul CO₂ pour tous les véhicules présents
     * dans les données nettoyées.
     *
     * <p>
     * Les points sans identifiant de véhicule, sans date ou sans coordonnées
     * sont ignorés. Le résultat est retourné trié par émissions CO₂ décroissantes.
     * </p>
     *
     * @return liste des résumés CO₂ par véhicule, triée par impact décroissant
     */
    public List<VeoVehicleCo2Summary> calculateAll(List<VeoPosition> cleanData) {
        // Regroupement par véhicule, sans dépendre des valeurs brutes de distance
        Map<String, List<VeoPosition>> parVehicule = cleanData.stream()
                .filter(t -> t.getVehicleId() != null
                        && t.getDateReception() != null
                        && t.getLat() != null
                        && t.getLon() != null)
                .collect(Collectors.groupingBy(
                        VeoPosition::getVehicleId
                ));

        // Every group in parVehicule holds at least one point, because groupingBy only creates a
        // key for an element it has seen, so calculateForVehicle never receives an empty list from
        // here.
        List<VeoVehicleCo2Summary> summaries = new ArrayList<VeoVehicleCo2Summary>();

        for (Map.Entry<String, List<VeoPosition>> entry : parVehicule.entrySet()) {
            summaries.add(calculateForVehicle(entry.getKey(), entry.getValue()));
        }

        // Sorted by total CO2, highest first. Vehicles with equal totals keep the HashMap
        // iteration order, which is unspecified.
        summaries.sort(
                Comparator.comparing(VeoVehicleCo2Summary::getTotalCo2Kg).reversed()
        );

        return summaries;
    }

    /**
     * Calcule les émissions CO₂ pour un véhicule donné
     * à partir de sa liste de points GPS chronologiques.
     *
     * <p>
     * Algorithme :
     * </p>
     *
     * <ol>
     *   <li>Tri chronologique des points GPS</li>
     *   <li>Calcul de la distance segment par segment (Haversine)</li>
     *   <li>Filtrage des segments à vitesse implicite aberrante</li>
     *   <li>Sommation des distances valides</li>
     *   <li>Conversion distance → CO₂ via le facteur d'émission</li>
     * </ol>
     *
     * @param vehicleId identifiant du véhicule
     * @param lignes liste des points GPS du véhicule
     * @return résumé CO₂ du véhicule
     */
    public VeoVehicleCo2Summary calculateForVehicle(String vehicleId, List<VeoPosition> lignes) {
        // Tri chronologique pour garantir un calcul séquentiel correct
        lignes.sort(Comparator.comparing(VeoPosition::getDateReception));

        double distanceTotaleKm = 0.0;
        int segments = 0;
        int segmentsIgnores = 0;
        double tempsConduiteHeures = 0.0;
        double vitesseMax = 0.0;

        // Kilométrages de référence (si disponibles, pour information)
        double kmDebut = lignes.get(0).getKilometrage() / 1000.0;
        // lignes must hold at least one point, since the mileage reads above and here use the
        // first and last element. A single point gives zero segments and zero distance.
        double kmFin = lignes.get(lignes.size() - 1).getKilometrage() / 1000.0;

        // Walks consecutive pairs in time order, so n points give at most n - 1 segments.
        for (int i = 1; i < lignes.size(); i++) {
            VeoPosition prev = lignes.get(i - 1);
            VeoPosition current = lignes.get(i);

            // getSeconds drops the nanosecond part, so two points 0.8 s apart give 0 and are
            // skipped below.
            double dtSeconds = (double)java.time.Duration.between(
                    prev.getDateReception(),
                    current.getDateReception()
            ).getSeconds();
            // Equal or reversed timestamps, such as duplicate points, are counted neither as valid
            // nor as ignored segments. This check also keeps the division at line 157 away from
            // zero.
            if (dtSeconds <= 0) {
                continue;
            }

            // After the filter in calculateAll this cannot trigger. It only applies when the
            // method is called directly with unfiltered points.
            if (prev.getLat() == null || prev.getLon() == null
                    || current.getLat() == null || current.getLon() == null) {
                segmentsIgnores++;
                continue;
            }

            double deltaKm = GpsUtils.distanceKm(
                    prev.getLat(), prev.getLon(),
                    current.getLat(), current.getLon()
            );
            // Implied speed in km/h. For example, 1 km in 60 s gives 60 km/h and is kept, while 2
            // km in 30 s gives 240 km/h and is dropped as a GPS jump.
            double vitesseImplicite = deltaKm / (dtSeconds / 3600.0);

            // Ignorer les sauts GPS aberrants (anomalies de données)
            if (vitesseImplicite > VITESSE_MAX_PLAUSIBLE) {
                segmentsIgnores++;
                continue;
            }

            distanceTotaleKm += deltaKm;
            tempsConduiteHeures += dtSeconds / 3600.0;
            vitesseMax = Math.max(vitesseMax, vitesseImplicite);
            segments++;
        }

        double vitesseMoyenne = tempsConduiteHeures > 0
                ? distanceTotaleKm / tempsConduiteHeures
                : 0.0;

        // Type de carburant = premier code non nul rencontré dans les données du véhicule
        VeoFuelType fuelType = lignes.stream()
                .map(VeoPosition::getType)
                .filter(Objects::nonNull)
                .map(VeoFuelType::fromCode)
                .findFirst()
                .orElse(VeoFuelType.INCONNU);

        // The fuel code comes from the earliest typed point, because the list was sorted above.
        // For example, 120 km at a factor of 0.2 kg/km gives 24 kg.
        double co2TotalKg = distanceTotaleKm * fuelType.getCo2PerKm();

        return VeoVehicleCo2Summary.builder()
                .VehicleId(vehicleId)
                .initialMileage(kmDebut)
                .finalMileage(kmFin)
                .totalDistanceKm(distanceTotaleKm)
                .totalCo2Kg(co2TotalKg)
                .fuelType(fuelType)
                .segmentCount(segments)
                .ignoredSegments(segmentsIgnores)
                .build();
    }

    /**
     * Regroupe les points GPS par chauffeur puis par véhicule
     * et calcule les émissions CO₂ de chaque chauffeur,
     * y compris ceux conduisant plusieurs véhicules.
     *
     * <p>
     * Un véhicule est considéré comme conduit par un chauffeur
     * si le {@code driverId} des points enregistrés correspond
     * au chauffeur. Les points sans {@code driverId} valide
     * (null, vide ou "0") sont ignorés.
     * </p>
     *
     * @param cleanData données GPS nettoyées
     * @return résumés CO₂ par chauffeur, triés décroissance
     */
    public List<VeoDriverCo2Summary> calculateAllByDriver(List<VeoPosition> cleanData) {
        // Regroupement préalable par driverId
        Map<String, List<VeoPosition>> parChauffeur = cleanData.stream()
                .filter(t -> t.getDriverId() != null
                        && !t.getDriverId().isBlank()
                        && !"0".equals(t.getDriverId())
                        && t.getVehicleId() != null
                        && t.getDateReception() != null
                        && t.getLat() != null
                        && t.getLon() != null)
                .collect(Collectors.groupingBy(
                        VeoPosition::getDriverId
                ));

        // Only points with a real driver reach this loop. Null, blank and "0" driver ids were
        // dropped by the filter above.
        List<VeoDriverCo2Summary> summaries = new ArrayList<>();

        for (Map.Entry<String, List<VeoPosition>> entry : parChauffeur.entrySet()) {
            String chauffeurId = entry.getKey();
            List<VeoPosition> lignesChauffeur = entry.getValue();

            summaries.add(calculateForDriver(chauffeurId, lignesChauffeur));
        }

        // Sorted by cumulative CO2, highest first. Ties follow the HashMap order.
        summaries.sort(
                Comparator.comparing(VeoDriverCo2Summary::getTotalCo2Kg).reversed()
        );

        return summaries;
    }

    /**
     * Calcule les émissions CO₂ cumulées d'un chauffeur
     * à partir de tous ses points GPS, quel que soit le véhicule conduit.
     *
     * <p>
     * Les points sont regroupés par {@code vehicleId} avant d'être
     * transmis à {@link #calculateForVehicle}, car le calcul de distance
     * nécessite des segments consécutifs d'un même véhicule.
     * </p>
     *
     * @param chauffeurId identifiant du chauffeur
     * @param lignesChauffeur points GPS associés au chauffeur (tous véhicules confondus)
     * @return résumé CO₂ du chauffeur
     */
    private VeoDriverCo2Summary calculateForDriver(String chauffeurId, List<VeoPosition> lignesChauffeur) {
        // Sous-regroupement par véhicule conduit par ce chauffeur
        Map<String, List<VeoPosition>> parVehicleDuChauffeur = lignesChauffeur.stream()
                .collect(Collectors.groupingBy(VeoPosition::getVehicleId));

        // Each vehicle sub-list holds only this driver's points. Two consecutive points may
        // therefore straddle a period when another driver used the vehicle, and that segment is
        // kept whenever its implied speed stays under the limit.
        double distanceTotaleKm = 0.0;
        double co2TotalKg = 0.0;
        int segments = 0;
        int segmentsIgnores = 0;
        Set<String> vehiculesConduits = new HashSet<String>();

        for (Map.Entry<String, List<VeoPosition>> entry : parVehicleDuChauffeur.entrySet()) {
            String vehicleId = entry.getKey();
            vehiculesConduits.add(vehicleId);

            // Fuel type is resolved per vehicle from this driver's points only. Each vehicle's CO2
            // uses its own factor before the sums below.
            VeoVehicleCo2Summary sousResultat = calculateForVehicle(vehicleId, entry.getValue());

            distanceTotaleKm += sousResultat.getTotalDistanceKm();
            co2TotalKg += sousResultat.getTotalCo2Kg();
            segments += sousResultat.getSegmentCount();
            segmentsIgnores += sousResultat.getIgnoredSegments();
        }

        // vehiclesDriven ends up equal to the key set of parVehicleDuChauffeur.
        return VeoDriverCo2Summary.builder()
                .driverId(chauffeurId)
                .totalDistanceKm(distanceTotaleKm)
                .totalCo2Kg(co2TotalKg)
                .vehiclesDriven(vehiculesConduits)
                .segmentCount(segments)
                .ignoredSegments(segmentsIgnores)
                .build();
    }

    /**
     * Calcule les émissions CO₂ journalières pour tous les véhicules du dataset.
     *
     * <p>
     * Le calcul réutilise la même logique de distance (Haversine) et les mêmes
     * filtres de données aberrantes que {@link #calculateForVehicle(String, List)},
     * mais les segments sont regroupés par jour et par chauffeur au lieu d'être
     * cumulés sur toute la période.
     * </p>
     *
     * @return liste des résultats CO₂ journaliers par véhicule, chauffeur et date
     */
    public List<VeoDailyCo2Result> calculateDailyForAllVehicles(List<VeoPosition> cleanData) {
        // Same point filter as calculateAll. The driver is not required here because points
        // without one are booked under "INCONNU".
        Map<String, List<VeoPosition>> parVehicle = cleanData.stream()
                .filter(t -> t.getVehicleId() != null
                        && t.getDateReception() != null
                        && t.getLat() != null
                        && t.getLon() != null)
                .collect(Collectors.groupingBy(
                        VeoPosition::getVehicleId
                ));

        List<VeoDailyCo2Result> results = new ArrayList<>();

        for (Map.Entry<String, List<VeoPosition>> entry : parVehicle.entrySet()) {
            String vehicleId = entry.getKey();
            List<VeoPosition> lignes = entry.getValue();
            // The list is sorted in place before pairing points, as calculateForVehicle does.
            lignes.sort(Comparator.comparing(VeoPosition::getDateReception));

            VeoFuelType fuelType = lignes.stream()
                    .map(VeoPosition::getType)
                    .filter(Objects::nonNull)
                    .map(VeoFuelType::fromCode)
                    .findFirst()
                    .orElse(VeoFuelType.INCONNU);

            // One running distance per (day, driver) pair for this vehicle. A new map per vehicle
            // keeps different vehicles apart.
            Map<JourChauffeur, Double> distanceParJourChauffeur = new HashMap<>();
            for (int i = 1; i < lignes.size(); i++) {
                VeoPosition prev = lignes.get(i - 1);
                VeoPosition current = lignes.get(i);

                double dtSeconds = (double)java.time.Duration.between(
                        prev.getDateReception(),
                        current.getDateReception()
                ).getSeconds();
                if (dtSeconds <= 0) {
                    continue;
                }

                // Segments dropped here and by the speed check below are not counted anywhere,
                // unlike in calculateForVehicle.
                if (prev.getLat() == null || prev.getLon() == null
                        || current.getLat() == null || current.getLon() == null) {
                    continue;
                }

                double deltaKm = GpsUtils.distanceKm(
                        prev.getLat(), prev.getLon(),
                        current.getLat(), current.getLon()
                );
                double vitesseImplicite = deltaKm / (dtSeconds / 3600.0);
                if (vitesseImplicite > VITESSE_MAX_PLAUSIBLE) {
                    continue;
                }

                // Distance affectée au jour du point d'arrivée
                // (variante simple : on prend la date du point "current").
                LocalDate jour = current.getDateReception().toLocalDate();
                // A segment that crosses midnight goes entirely to the arrival day, and to the
                // driver recorded on the arrival point.
                String driverId = current.getDriverId() != null
                        && !current.getDriverId().isBlank()
                        && !"0".equals(current.getDriverId())
                        ? current.getDriverId()
                        : "INCONNU";
                JourChauffeur cle = new JourChauffeur(jour, driverId);

                // Adds deltaKm to the pair's total, or starts it when the pair is new.
                distanceParJourChauffeur.merge(cle, deltaKm, Double::sum);
            }

            // Produces one result per (day, driver) pair. The order of the results is not sorted.
            distanceParJourChauffeur.forEach((cle, distance) -> results.add(
                    VeoDailyCo2Result.builder()
                            .vehicleId(vehicleId)
                            .driverId(cle.driverId())
                            .date(cle.jour())
                            .distanceKm(distance)
                            .co2Kg(distance * fuelType.getCo2PerKm())
                            .build()
            ));
        }

        return results;
    }

}
