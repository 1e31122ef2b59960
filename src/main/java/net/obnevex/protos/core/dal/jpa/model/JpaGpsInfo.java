package net.obnevex.protos.core.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Primitive fields default to 0, so an unset value cannot be told apart from a real zero reading.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@Embeddable
@NoArgsConstructor
public class JpaGpsInfo {

    // Latitude (double)
    private double lat;

    // Longitude (double)
    private double lon;

    // Altitude (double)
    private double alt;

    // Direction (double)
    private double dir;

    // Speed (double)
    private double speed;

    // Location Name (String)
    private String locationName;

    // Heading (double)
    private double heading;

    // Satellite Count (int)
    private int satCount;
}
