package net.obnevex.protos.veoni.service.impl.integration;

import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;

/**
 * Stateless helper; both positions must be non-null, with prev taken as the earlier one.
 */
public class SegmentClassifier {

    // Seuil vitesse au-dessus duquel on considère que c'est de la conduite
    private static final double VITESSE_SEUIL_KMH = 3.0;

    // Distance minimale entre deux positions consécutives pour confirmer la conduite
    private static final double DISTANCE_MIN_KM_POUR_CONDUITE = 0.02; // 20 mètres

    /**
     * Détermine si un segment entre deux positions représente
     * une période de conduite réelle.
     *
     * Règle principale : vitesse déclarée > 3 km/h
     * Règle secondaire : le kilométrage augmente d'au moins 20 mètres entre les deux positions
     * Les deux conditions doivent être vérifiées si les données de km et de dates sont disponibles.
     */
    public static boolean isConduite(VeoPosition prev, VeoPosition current) {
        // Only the earlier position's speed counts. A null speed reads as 0, so it never passes
        // the strict threshold.
        double vitesseDeclaree = prev.getVitesse() != null ? prev.getVitesse() : 0.0;

        // A missing date on either side also drops the distance rule. Otherwise mileage 15000 to
        // 15020 gives 0.02 km and passes, while 15019 or a decrease fails.
        if (prev.getKilometrage() == null || current.getKilometrage() == null
                || prev.getDateReception() == null || current.getDateReception() == null) {
            // Sans données km, on se base uniquement sur la vitesse
            return vitesseDeclaree > VITESSE_SEUIL_KMH;
        }

        // Distance réelle entre les deux positions (kilométrage en mètres, converti en km)
        double deltaKm = (current.getKilometrage() - prev.getKilometrage()) / 1000.0;

        // Condition vitesse + mouvement réel
        return vitesseDeclaree > VITESSE_SEUIL_KMH
                && deltaKm >= DISTANCE_MIN_KM_POUR_CONDUITE;
    }
}
