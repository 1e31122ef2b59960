/*
 * Carries one tracker reading: time, mileage, GPS fix, pedal and door states, engine speed, fuel,
 * voltages, immobilizer flags and raw analog, digital and alarm channels. Chained setters return
 * this, so a reading can be filled in one expression and shared by AvlVehicle and AvlPosition.
 */
package net.obnevex.protos.vehicles.infra.model;

import java.time.Instant;

import lombok.Data;
import lombok.experimental.Accessors;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.GpsInfo;

/**
 * The last reported state of a vehicle's tracker.
 */
@TypeScriptModel("Vehicles")
@Data
@Accessors(chain = true)
public class AvlVehiclePositionInfo {
    /**
     * Only statusTime and gps are objects that may be null; every other field is a primitive that
     * reads 0 or false when unset.
     */
    private Instant statusTime;
    private double mileage;
    private GpsInfo gps;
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
    /**
     * These channel values are stored exactly as given; this class applies no conversion to them.
     */
    private int analog2;
    private int digital1;
    private int digital2;
    private int digital3;
    private int digital4;
    private int digital5;
    private int digital6;
    private int alarm1;
    private int alarm2;
    private int alarm3;
}
