/*
 * Flags unusual telemetry positions with an Isolation Forest fitted on the batch itself.
 * markAnomalies keeps only positions that have both speed and RPM, turns each one into a
 * five-value feature row and scores every row. It then flags the top fraction given by
 * contaminationRate by setting statisticalAnomaly on the position objects in place. Each usable
 * position also receives its raw score, and positions lacking speed or RPM are left untouched.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;

import smile.anomaly.IsolationForest;

@AppBusiness
@ForModule("FleetViewManager")
public class VeoAnomalyDetectionBusiness {
    /**
     * contaminationRate is the expected share of anomalies, e.g. 0.05 for 5%; nothing is returned,
     * and results live on the passed positions.
     */
    public void markAnomalies(List<VeoPosition> data, double contaminationRate) {
        List<VeoPosition> usableData = new ArrayList<>();
        for (VeoPosition position : data) {
            if (position.getVitesse() != null && position.getRpm() != null) {
                usableData.add(position);
            }
        }

        if (usableData.isEmpty()) {
            System.out.println("Aucune donnée exploitable pour Isolation Forest.");
            return;
        }

        double[][] features = new double[usableData.size()][];
        for (int i = 0; i < usableData.size(); i++) {
            VeoPosition position = usableData.get(i);
            // Missing fuel, idle time or pedal position become 0.0, so every row has the same five
            // columns in this order.
            features[i] = new double[]{
                    position.getVitesse(),
                    position.getRpm(),
                    position.getFuel() != null ? position.getFuel().doubleValue() : 0.0,
                    position.getIdleTime() != null ? position.getIdleTime().doubleValue() : 0.0,
                    position.getPedalPosition() != null ? position.getPedalPosition().doubleValue() : 0.0
            };
        }

        System.out.println("Entraînement Isolation Forest sur " + features.length + " lignes...");
        // The model is refitted on each call, so scores are relative to this batch only.
        IsolationForest model = IsolationForest.fit(features);

        double[] scores = new double[features.length];
        for (int i = 0; i < features.length; i++) {
            scores[i] = model.score(features[i]);
        }

        // The highest scores, in proportion to contaminationRate, are flagged as anomalies
        double[] sortedScores = scores.clone();
        java.util.Arrays.sort(sortedScores);
        // Example: 200 rows at 0.05 give index (int)(200*0.95)=190, so the threshold is the 191st
        // smallest score and about 10 rows reach it; ties at the threshold flag extra rows. A rate
        // of 0 gives index 200, which is clamped to the maximum score, so the top row is still
        // flagged.
        int thresholdIndex = (int) (sortedScores.length * (1.0 - contaminationRate));
        double threshold = sortedScores[Math.min(thresholdIndex, sortedScores.length - 1)];

        int flagged = 0;
        for (int i = 0; i < features.length; i++) {
            VeoPosition position = usableData.get(i);
            position.setAnomalyScore(scores[i]);

            if (scores[i] >= threshold) {
                position.setStatisticalAnomaly(true);
                flagged++;
            }
        }

        System.out.println("Anomalies marquées : " + flagged + " / " + usableData.size()
                + " (" + String.format("%.2f", 100.0 * flagged / usableData.size()) + "%)");
    }

}
