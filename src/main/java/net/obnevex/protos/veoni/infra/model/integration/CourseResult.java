/*
 * Holds one trip's figures in a single mutable record: start and end times, odometer readings,
 * positions and place names, driver and vehicle names, and the latest telemetry readings. Lombok's
 * @Data generates the accessors, equals, hashCode and toString.
 */
package net.obnevex.protos.veoni.infra.model.integration;

import java.time.Instant;

@lombok.Data
public class CourseResult implements Cloneable {
    public Instant debut;
    public Instant fin;
    public Instant last;
    public long start_odometer;
    public long end_odometer;
    public double start_km;
    public double end_km;
    public String localisation_debut;
    public String localisation_fin;
    public String nom_chauffeur;
    public String nom_vehicule;
    public String boitier_name;
    public double start_lat;
    public double start_lon;
    public double end_lat;
    public double end_lon;
    public double distanceAccumulated;
    public long id_vehicule;
    public long max_speed;
    public long duration;
    public long id_compte;
    public double distanceOdometer;
    public double distance;
    public boolean inconsisency;
    public long pings;
    public int analog;
    public int analog2;
    public int event;
    public int rpm;
    public double batteryvoltage;
    public double externalvoltage;
    public int fuel;
    public int heading;
    public int numsat;
    public int etat;
    public boolean circulating;
    public String doorstatus;
    public String input_output;
    public double vitesse;


    /**
     * Copies every field by Object.clone. The fields are primitives, Strings or Instants, and
     * those types are immutable, so the copy can be changed without touching the original.
     */
    public CourseResult clone() {
        try {
            return (CourseResult) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable; it is wrapped as
            // unchecked so callers need no try block.
            throw new RuntimeException(e);
        }
    }
}
