/*
 * A JPA embeddable that flattens one vehicle position report into columns of whichever entity
 * embeds it. Lombok's @Data generates the accessors, equals, hashCode and toString from every
 * field. The GPS part is itself an embeddable, stored inline with prefixed column names.
 */
package net.obnevex.protos.vehicles.dal.jpa.model;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.model.JpaGpsInfo;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Data
public class EmbeddableAvlVehiclePositionInfo {
    private Instant statusTime;
    private double mileage;
    /**
     * The %s pattern puts a gps_ prefix on each column of the nested embeddable, so a nested
     * column c is stored as gps_c. This keeps its names apart from this class's own columns.
     */
    @Embedded
    @EmbeddedColumnNaming("gps_%s")
    private JpaGpsInfo gps;
    /**
     * Primitive fields start at 0 or false on a new instance, so a reading that was never set
     * looks the same as a real zero.
     */
    private int pedalStatus;
    private int doorStatus;
    private int rpm;
    private int fuel;
    private double volume;
    private boolean immobilizerEnabled;
    private boolean immobilized;
    private double batteryVoltage;
    private double externalVoltage;
    private double maxSpeed;
    private int ecoDriving;
    /**
     * Each of the analog, digital, alarm, inout and event groups has nine numbered int slots, each
     * mapped to its own column.
     */
    private int analog1;
    private int analog2;
    private int analog3;
    private int analog4;
    private int analog5;
    private int analog6;
    private int analog7;
    private int analog8;
    private int analog9;
    private int digital1;
    private int digital2;
    private int digital3;
    private int digital4;
    private int digital5;
    private int digital6;
    private int digital7;
    private int digital8;
    private int digital9;
    private int alarm1;
    private int alarm2;
    private int alarm3;
    private int alarm4;
    private int alarm5;
    private int alarm6;
    private int alarm7;
    private int alarm8;
    private int alarm9;
    private int inout1;
    private int inout2;
    private int inout3;
    private int inout4;
    private int inout5;
    private int inout6;
    private int inout7;
    private int inout8;
    private int inout9;
    private int event1;
    private int event2;
    private int event3;
    private int event4;
    private int event5;
    private int event6;
    private int event7;
    private int event8;
    private int event9;
}
