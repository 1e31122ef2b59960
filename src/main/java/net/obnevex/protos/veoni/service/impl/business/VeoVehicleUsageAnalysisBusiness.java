/*
 * Turns GPS positions into one usage profile per vehicle. Positions are grouped by vehicle, sorted
 * by reception time and walked pair by pair to total driving and stopped minutes and to cut the
 * stream into trips. A trip opens on the first segment SegmentClassifier classes as driving and
 * closes on the next one it does not; trips of at least two minutes with a known arrival place are
 * grouped by that place. buildLocationVisit folds each place's trips into totals, and the ten
 * places with the greatest distance become the profile's top locations.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nsql.NSqlConnectionString;
import net.obnevex.nsql.NSqlConnectionStringBuilder;
import net.obnevex.nsql.NSqlDialect;
import net.obnevex.nuts.collections.NOptionalMap;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.entity.integration.VeoLocationVisit;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleUsageProfile;
import net.obnevex.protos.veoni.infra.model.integration.VeoTripDetail;
import net.obnevex.protos.veoni.service.impl.integration.GpsUtils;
import net.obnevex.protos.veoni.service.impl.integration.SegmentClassifier;

import org.springframework.context.annotation.Lazy;

@Lazy
@AppBusiness
@ForModule("FleetViewManager")
public class VeoVehicleUsageAnalysisBusiness {

    public void initConnection(Map<String, Object> p) {
        NOptionalMap<String, String> env = NOptionalMap.of(p);

        NSqlConnectionString cnxBuilder =
                new NSqlConnectionStringBuilder()
                        .setHost(env.get("fleetview.db2012.host").get())
                        .setDbName(env.get("fleetview.db2012.db").get())
                        .setDialect(NSqlDialect.MSSQLSERVER_JTDS)
                        .setUsername(env.get("fleetview.db2012.user").get())
                        .setPassword(env.get("fleetview.db2012.password").get())
                        .build().get()
                ;
    }

    /**
     * Shorter trips are dropped when they end, though their minutes still count in the driving
     * total.
     */
    private static final double DUREE_MIN_TRAJET_MINUTES = 2.0;

    /**
     * Positions without a vehicle id or reception time are dropped before grouping; profiles come
     * back in the grouping map's iteration order, not sorted by vehicle, and empty input gives an
     * empty list.
     */
    public List<VeoVehicleUsageProfile> analyzeAll(List<VeoPosition> data) {
        Map<String, List<VeoPosition>> byVehicle = data.stream()
                .filter(t -> t.getVehicleId() != null && t.getDateReception() != null)
                .collect(Collectors.groupingBy(VeoPosition::getVehicleId));

        List<VeoVehicleUsageProfile> profiles = new ArrayList<>();
        for (Map.Entry<String, List<VeoPosition>> entry : byVehicle.entrySet()) {
            profiles.add(analyzeVehicle(entry.getKey(), entry.getValue()));
        }
        return profiles;
    }

    private VeoVehicleUsageProfile analyzeVehicle(String vehiculeId, List<VeoPosition> lignes) {
        // Sorts the grouped list in place; each segment is the gap from the previous position, so
        // everything below relies on ascending time.
        lignes.sort(Comparator.comparing(VeoPosition::getDateReception));

        double tempsConduiteTotal = 0.0;
        double tempsArretTotal = 0.0;

        // État du trajet en cours
        double dureeTrajetEnCours = 0.0;      // Durée conduite (minutes)
        double distanceTrajetEnCours = 0.0;   // Distance parcourue (km)
        boolean enTrainDeRouler = false;       // État: roule ou arrêté ?
        String localisationDepartTrajet = null;
        LocalDateTime heureDepartTrajet = null;

        // Map: localisation d'arrivée -> liste de ses trajets
        Map<String, List<VeoTripDetail>> trajetsParLocalisation = new HashMap<>();

        // Each iteration is one segment; a vehicle with a single position gets zero totals and no
        // locations.
        for (int i = 1; i < lignes.size(); i++) {
            VeoPosition prev = lignes.get(i - 1);
            VeoPosition current = lignes.get(i);

            // getSeconds drops the sub-second part, so positions 0.8 s apart give 0 and the
            // segment is skipped below.
            double dtMinutes = Duration.between(prev.getDateReception(), current.getDateReception()).getSeconds() / 60.0;
            // Equal or reversed timestamps and gaps over an hour are skipped: they add to neither
            // total and neither start, extend nor end a trip. Example: positions 90 minutes apart
            // are ignored.
            if (dtMinutes <= 0 || dtMinutes > 60) continue;

            boolean segmentEnConduite = SegmentClassifier.isConduite(prev, current);

            // Calcul du déplacement (si coordonnées disponibles)
            double deltaKm = 0.0;
            // A segment with any missing coordinate adds its time but no distance, which lowers
            // the trip's distance and average speed.
            if (prev.getLat() != null && prev.getLon() != null && current.getLat() != null && current.getLon() != null) {
                deltaKm = GpsUtils.distanceKm(prev.getLat(), prev.getLon(), current.getLat(), current.getLon());
            }

            if (segmentEnConduite) {
                // ===== EN CONDUITE =====
                tempsConduiteTotal += dtMinutes;

                // Début d'un nouveau trajet
                if (!enTrainDeRouler) {
                    // On vient de démarrer
                    localisationDepartTrajet = prev.getLocalisation();
                    // The departure comes from prev, the last position before driving began;
                    // duration needs no reset here because it was zeroed when the previous trip
                    // ended.
                    heureDepartTrajet = prev.getDateReception();
                    distanceTrajetEnCours = 0.0;
                }

                // Accumuler infos du trajet
                dureeTrajetEnCours += dtMinutes;
                distanceTrajetEnCours += deltaKm;
                enTrainDeRouler = true;

            } else {
                // ===== À L'ARRÊT =====
                tempsArretTotal += dtMinutes;

                // Only the first stop segment after driving ends a trip; later ones just add stop
                // time, and a trip still running at the last position is never recorded. Example
                // speed: 12 km over 18 minutes gives 12 / 0.3 = 40 km/h.
                if (enTrainDeRouler && dureeTrajetEnCours > 0) {
                    // FIN du trajet en cours

                    String localisationArrivee = current.getLocalisation();

                    // Vérification durée minimale
                    if (dureeTrajetEnCours >= DUREE_MIN_TRAJET_MINUTES
                            && localisationArrivee != null
                            && !localisationArrivee.isBlank()) {

                        // Calcul vitesse moyenne
                        double vitesseMoy = dureeTrajetEnCours > 0
                                ? distanceTrajetEnCours / (dureeTrajetEnCours / 60.0)
                                : 0.0;

                        // Créer détail du trajet
                        VeoTripDetail trip = VeoTripDetail.builder()
                                .departureLocation(localisationDepartTrajet != null ? localisationDepartTrajet : "Unknown")
                                .arrivalLocation(localisationArrivee)
                                .durationMinutes(dureeTrajetEnCours)
                                .distanceKm(distanceTrajetEnCours)
                                .averageSpeedKmh(vitesseMoy)
                                .departureTime(heureDepartTrajet)
                                .arrivalTime(current.getDateReception())
                                .build();

                        // Regrouper par localisation d'arrivée
                        trajetsParLocalisation
                                .computeIfAbsent(localisationArrivee, k -> new ArrayList<>())
                                .add(trip);
                    }

                    // Réinitialiser pour le prochain trajet
                    dureeTrajetEnCours = 0.0;
                    // Reset whether or not the trip was kept, so a dropped short trip does not
                    // merge into the next.
                    distanceTrajetEnCours = 0.0;
                    enTrainDeRouler = false;
                    localisationDepartTrajet = null;
                }
            }
        }

        // Construire le top 10 des localisations (par distance totale parcourue)
        List<VeoLocationVisit> topLocalisations = trajetsParLocalisation.entrySet().stream()
                .map(e -> buildLocationVisit(e.getKey(), e.getValue()))
                .sorted(Comparator.comparing(VeoLocationVisit::getTotalDistanceKm).reversed())
                .limit(10)
                .collect(Collectors.toList());

        // topLocalisations holds at most ten places, greatest total distance first; trips to
        // places beyond the tenth still count in the time totals.
        return VeoVehicleUsageProfile.builder()
                .VehicleId(vehiculeId)
                .drivingTimeMinutes(tempsConduiteTotal)
                .stopTimeMinutes(tempsArretTotal)
                .topLocalisations(topLocalisations)
                .build();
    }

    /**
     * Speed is total distance over total time, so long trips weigh more than in a mean of trip
     * speeds. Example: 10 km in 15 min and 30 km in 45 min give 40 km in 1 h, so 40 km/h;
     * visitCount is the number of recorded trips ending here.
     */
    private VeoLocationVisit buildLocationVisit(String location, List<VeoTripDetail> trips) {
        double totalDistance = trips.stream()
                .mapToDouble(VeoTripDetail::getDistanceKm)
                .sum();

        double totalDurationMinutes = trips.stream()
                .mapToDouble(VeoTripDetail::getDurationMinutes)
                .sum();

        double averageSpeed = totalDurationMinutes > 0
                ? totalDistance / (totalDurationMinutes / 60.0)
                : 0.0;

        return VeoLocationVisit.builder()
                .location(location)
                .visitCount(trips.size())
                .totalDrivingTimeMinutes(totalDurationMinutes)
                .totalDistanceKm(totalDistance)
                .averageSpeedKmh(averageSpeed)
                .trips(trips)
                .build();
    }
}
