/*
 * Callbacks the scanner invokes on its pool threads when a card is inserted or removed.
 */
package net.obnevex.protos.digitaltwins.sensors.drivers.nfc;

import java.time.Instant;

import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;

public interface JpcscscanListener {
    void cardInserted(DTSensorRef sensor, String value, Instant now);
    void cardRemoved(DTSensorRef sensor, Instant now);
}
