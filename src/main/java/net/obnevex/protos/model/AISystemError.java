/*
 * Fixed French reply texts for assistant failures and misunderstood requests; each constant stores
 * one string, read through the Lombok-generated getMessage().
 */
package net.obnevex.protos.model;

import lombok.Getter;

@Getter
public enum AISystemError {

    ERROR_MSG("Protos AI Assistant a rencontré une erreur lors de l'exécution de la requête.\n" +
            "Vérifier plus tard."),
    DEFAULT_MSG("Je suis désolé, je n'ai pas bien compris votre demande. Pouvez-vous reformuler ou préciser ce que vous souhaitez ? N'hésitez pas à donner un exemple ou à expliquer un peu plus en détail."),
    /**
     * Same text as ERROR_MSG, so these two cases differ only by constant, not by what the user
     * sees.
     */
    EXECUTION_ERROR("Protos AI Assistant a rencontré une erreur lors de l'exécution de la requête.\n" +
            "Vérifier plus tard."),
    DISPO_ERROR("Protos AI Assistant n'est pas disponible pour le moment. Veuillez réessayer plus tard.");
    private final String message;

    AISystemError(String message) {
        this.message = message;
    }
}
