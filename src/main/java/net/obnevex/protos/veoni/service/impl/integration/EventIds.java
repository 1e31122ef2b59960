/*
 * Holds integer event codes as public static final constants, with no methods or state. The values
 * sit in separate numbered bands and are not declared in ascending order inside the power block.
 */
package net.obnevex.protos.veoni.service.impl.integration;

public class EventIds {
    public static final int TrackingPosition = 0;
    public static final int JourneyStart=11;
    public static final int JourneyEnd=12;
    public static final int HighSpeedAlert=13;
    public static final int IdleAlert=14;
    public static final int TwoAlert=30;
    public static final int GeoFenceInAlert=40;
    public static final int GeoFenceOutAlert=50;

    /**
     * The four inputs take consecutive codes in pairs: each input's off code is even and its on
     * code is the next odd value, so input n (1 to 4) is off at 78 + 2n and on at 79 + 2n.
     */
    public static final int Input1OffAlert=80;
    public static final int Input1OnAlert=81;
    public static final int Input2OffAlert=82;
    public static final int Input2OnAlert=83;
    public static final int Input3OffAlert=84;
    public static final int Input3OnAlert=85;
    public static final int Input4OffAlert=86;
    public static final int Input4OnAlert=87;
    public static final int ALARM_LOW_BATTERY=90;
    public static final int ALARM_POWER_CUT=91;
    /**
     * Battery and main power each have a low, a failure and a restored code. Main power's codes
     * are declared out of numeric order: 166, 175, 167.
     */
    public static final int BatteryPowerLowAlert=168;
    public static final int BatteryPowerFailure=169;
    public static final int BatteryPowerRestored=176;
    public static final int MainPowerLowAlert=166;
    public static final int MainPowerRestored=175;
    public static final int MainPowerFailure=167;
    public static final int EngineStatusAlert=161;
    public static final int GPSFailureAlert=172;
    public static final int GPSAntennaFailureAlert=173;
    public static final int GPSModuleFailureAlert=178;
    public static final int MotionDetectionAlert=179;
    public static final int ImpactDetectionAlert=180;
    public static final int PreImpactDetectionAlert=181;
    public static final int PostImpactDetectionAlert=182;
    public static final int AccelerationStartReport=206;
    public static final int AccelerationStopReport=207;
    public static final int DecelerationStartReport=208;
    public static final int DecelerationStopReport=209;
    public static final int ALARM_SOS=501;
    public static final int ALARM_SHOCK=502;
}
