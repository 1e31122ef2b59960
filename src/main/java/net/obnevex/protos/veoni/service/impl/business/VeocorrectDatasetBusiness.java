/*
 * Cleans vehicle position records in place: correctDataset groups rows by vehicle, sorts each
 * group by reception time, and walks it so every row sees its immediate predecessor and successor.
 * Each row first goes through the ordered business rules in applyCorrections. A row flagged as a
 * statistical anomaly that no rule changed then gets the neighbour-based fallback. Both steps
 * borrow values through interpolate, and because rows are changed during the walk, the predecessor
 * a row sees is already corrected while the successor is still raw.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.obnevex.nsql.NSqlConnectionString;
import net.obnevex.nsql.NSqlConnectionStringBuilder;
import net.obnevex.nsql.NSqlDialect;
import net.obnevex.nuts.collections.NOptionalMap;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.service.impl.integration.GpsUtils;

@ForModule("FleetViewManager")
@AppBusiness
public class VeocorrectDatasetBusiness {


    public void initConnection(Map<String, Object> p) {
        NOptionalMap<String, String> env = NOptionalMap.of(p);
        NSqlConnectionString cnxBuilder = new NSqlConnectionStringBuilder()
                .setHost(env.get("fleetview.db2012.host").get())
                .setDbName(env.get("fleetview.db2012.db").get())
                .setDialect(NSqlDialect.MSSQLSERVER_JTDS)
                .setUsername(env.get("fleetview.db2012.user").get())
                .setPassword(env.get("fleetview.db2012.password").get())
                .build().get();
    }

    /**
     * Corrige le dataset brut en appliquant les règles métier et en répliquant
     * depuis la ligne la plus récente (précédente) en cas d'anomalie.
     *
     * @param rawData liste brute des positions
     * @return dataset corrigé
     */
    public List<VeoPosition> correctDataset(List<VeoPosition> rawData) {
        // Rows without a vehicle id or reception time are dropped and never reach the returned
        // list, yet the printed total still divides by the full input size; output is time-ordered
        // within a vehicle only.
        Map<String, List<VeoPosition>> parVehicle = rawData.stream()
                .filter(t -> t.getVehicleId() != null && t.getDateReception() != null)
                .collect(Collectors.groupingBy(VeoPosition::getVehicleId));

        List<VeoPosition> corrected = new ArrayList<>();
        int totalCorrections = 0;
        int statisticalOnlyCorrections = 0;

        for (List<VeoPosition> lignes : parVehicle.values()) {
            lignes.sort(Comparator.comparing(VeoPosition::getDateReception));
            for (int i = 0; i < lignes.size(); i++) {
                VeoPosition t = lignes.get(i);
                VeoPosition prev = i > 0 ? lignes.get(i - 1) : null;
                VeoPosition next = i < lignes.size() - 1 ? lignes.get(i + 1) : null;

                boolean ruleCorrected = applyCorrections(t, prev, next);
                // Si anomalie statistique et aucune correction de règle, appliquer une correction approximative
                if (t.isStatisticalAnomaly() && !ruleCorrected) {
                    // The fallback counts as a correction even when no neighbour supplies a value
                    // and the row is left unchanged.
                    applyFallbackCorrection(t, prev, next);
                    statisticalOnlyCorrections++;
                    ruleCorrected = true;
                }

                if (ruleCorrected) {
                    totalCorrections++;
                }
                corrected.add(t);
            }
        }
        // Each corrected row is counted once in totalCorrections, so subtracting the fallback rows
        // gives the rows fixed by business rules.
        System.out.println("Lignes corrigées (règles métier)      : " + (totalCorrections - statisticalOnlyCorrections));
        System.out.println("Lignes corrigées (repli Isolation Forest) : " + statisticalOnlyCorrections);
        System.out.println("Total corrigé : " + totalCorrections + " / " + rawData.size() + " (" + String.format("%.2f", 100.0 * totalCorrections / rawData.size()) + "%)");
        return corrected;
    }

    /**
     * Applique les règles métier. Retourne true si au moins une correction a été faite.
     */
    private boolean applyCorrections(VeoPosition t, VeoPosition prev, VeoPosition next) {
        // Rules run in a fixed order and each sees what earlier ones changed; for instance a
        // position copied by rule 1 makes the distance in rule 2 zero.
        boolean corrected = false;

        // 1. GPS hors limites ou (0,0)
        if (isInvalidGps(t) && prev != null && !isInvalidGps(prev)) {
            // Coordinates are only replaced when a predecessor exists and is itself valid, so a
            // first row with bad GPS keeps its coordinates.
            t.setLat(prev.getLat());
            t.setLon(prev.getLon());
            corrected = true;
        }

        // 2. Vitesse incohérente
        if (prev != null && prev.getLat() != null && prev.getLon() != null
                && t.getLat() != null && t.getLon() != null) {
            // getSeconds truncates to whole seconds; gaps of 5 seconds or less skip the speed
            // check.
            double dtSeconds = Duration.between(prev.getDateReception(), t.getDateReception()).getSeconds();
            if (dtSeconds > 5) {
                double deltaKm = GpsUtils.distanceKm(prev.getLat(), prev.getLon(), t.getLat(), t.getLon());
                // Speed in km per hour: 1 km over 60 s gives 1 / (60/3600) = 60. If 120 was
                // declared, the gap of 60 exceeds 40 and 60 is under 160, so 60 replaces it. A
                // missing declared speed counts as 0.
                double vitesseEffective = deltaKm / (dtSeconds / 3600.0);
                double declaree = t.getVitesse() != null ? t.getVitesse() : 0.0;
                if ((declaree > 180 || Math.abs(vitesseEffective - declaree) > 40) && vitesseEffective < 160) {
                    t.setVitesse(vitesseEffective);
                    corrected = true;
                }
            }
        }

        // 3. Carburant négatif
        if (t.getFuelConsumed() != null && t.getFuelConsumed() < 0) {
            t.setFuelConsumed(0.0);
            corrected = true;
        }

        // 4. RPM hors limites
        if (t.getRpm() != null && (t.getRpm() < 0 || t.getRpm() > 6500)) {
            Double interp = interpolate(prev, next, VeoPosition::getRpm);
            // With no RPM on either neighbour the value falls back to 750.
            t.setRpm(interp != null ? interp : 750.0);
            corrected = true;
        }

        // 5. État "1" avec vitesse, RPM et carburant nuls malgré un ralenti prolongé
        if ("1".equals(t.getEtat()) && isZero(t.getVitesse()) && isZero(t.getRpm())
                && isZero(t.getFuelConsumed()) && t.getIdleTime() != null && t.getIdleTime() > 300) {
            // RPM defaults to 750 when the interpolation is missing or not positive, while fuel
            // stays at zero in that case.
            Double rpmInterp = interpolate(prev, next, VeoPosition::getRpm);
            Double fuelInterp = interpolate(prev, next, VeoPosition::getFuelConsumed);
            t.setRpm(rpmInterp != null && rpmInterp > 0 ? rpmInterp : 750.0);
            if (fuelInterp != null && fuelInterp > 0) t.setFuelConsumed(fuelInterp);
            corrected = true;
        }

        // 6. Odomètre décroissant (tolérance de 5 m)
        double toleranceMetres = 5.0;
        if (t.getKilometrage() != null && prev != null
                && (t.getKilometrage() < 0
                || prev.getKilometrage() != null && t.getKilometrage() < prev.getKilometrage() - toleranceMetres)) {
            // Kilometrage is copied from the predecessor when negative or more than 5 below it:
            // previous 1000 with current 994 triggers, 996 does not; a negative value with no
            // predecessor kilometrage becomes null.
            t.setKilometrage(prev.getKilometrage());
            corrected = true;
        }

        return corrected;
    }

    /**
     * Correction de repli pour les anomalies statistiques non résolues par les règles
     */
    private void applyFallbackCorrection(VeoPosition t, VeoPosition prev, VeoPosition next) {
        // RPM is always attempted; speed is interpolated only when the resulting RPM exceeds 500,
        // and existing values stay when neighbours give nothing.
        Double rpmInterp = interpolate(prev, next, VeoPosition::getRpm);
        if (rpmInterp != null) t.setRpm(rpmInterp);
        // Si le RPM corrigé indique un moteur en marche, interpoler aussi la vitesse
        if (t.getRpm() != null && t.getRpm() > 500) {
            Double vInterp = interpolate(prev, next, VeoPosition::getVitesse);
            if (vInterp != null) t.setVitesse(vInterp);
        }
    }

    private boolean isInvalidGps(VeoPosition t) {
        // Missing coordinates count as invalid, as does the exact (0,0) point.
        if (t.getLat() == null || t.getLon() == null) return true;
        return t.getLat() < -90 || t.getLat() > 90
                || t.getLon() < -180 || t.getLon() > 180
                || (t.getLat() == 0.0 && t.getLon() == 0.0);
    }

    private boolean isZero(Double value) {
        // Null is not treated as zero, so rule 5 needs speed, RPM and fuel all present.
        return value != null && value == 0.0;
    }

    private Double interpolate(VeoPosition prev, VeoPosition next, Function<VeoPosition, Double> getter) {
        Double prevVal = prev != null ? getter.apply(prev) : null;
        Double nextVal = next != null ? getter.apply(next) : null;
        // Both neighbours present gives their average, e.g. 800 and 1000 give 900; otherwise the
        // single available value is used, and null when neither has it.
        if (prevVal != null && nextVal != null) return (prevVal + nextVal) / 2.0;
        if (prevVal != null) return prevVal;
        if (nextVal != null) return nextVal;
        return null;
    }

}
