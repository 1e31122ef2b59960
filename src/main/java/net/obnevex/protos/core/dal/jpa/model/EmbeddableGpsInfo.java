package net.obnevex.protos.core.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.Data;

@Embeddable
@Data
public class EmbeddableGpsInfo {
    /**
     * Primitive doubles default to 0, so an unset position reads the same as 0.
     */
    private double lat;
    private double lon;
    private double alt;
    private double dir;
    private double speed;
    private String locationName;

    /**
     * the heading and direction are generally the same unless the car is drifting
     * <br>
     * In short, your vehicles heading (or where it is pointing) refers to the angle at which your
     * car is moving off. Your vehicles direction is referring to the direction in which it is moving.
     */
    private double heading;

    private int satCount;
}
