package net.obnevex.protos.veoni.infra.model.integration;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import net.obnevex.protos.core.infra.entity.AppEntity;

/**
 * Represente la position d'un vehicule signalé par le boitier gps qui lui est
 * assigné.
 *
 */
@Data
@Builder
@AllArgsConstructor
public class VeoVehiclePosition extends AppEntity {

    private String id; // L'identifiant de cette géolocalisation
    private String VehicleId; // La vehicule de référence

    private Double lat; // La latitude retournée par le boitier
    private Double lon; // la longitude retournée par le boitier
    private Double speed; // La vitesse retournée par le boitier

    /**
     * LocalDateTime has no zone, unlike the Instant dates of trips.
     */
    private LocalDateTime dateReception; // la date de reception de cette géolocalisation
}
