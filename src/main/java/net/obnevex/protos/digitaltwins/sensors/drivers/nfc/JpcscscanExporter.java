/*
 * Forwards each card event to the server as a new sensor value, with the action "inserted" or
 * "removed". Each server call runs as the cached principal, which is fetched again for every
 * event.
 */
package net.obnevex.protos.digitaltwins.sensors.drivers.nfc;

import java.time.Instant;

import net.obnevex.protos.core.infra.model.CachedValue;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorValue;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;
import net.obnevex.protos.digitaltwins.sensors.service.api.DigitalTwinsSensorsModule;

public class JpcscscanExporter implements JpcscscanListener {

    private DigitalTwinsSensorsModule module;
    private CachedValue<AppPrincipal> authenticator;

    public JpcscscanExporter(DigitalTwinsSensorsModule module, CachedValue<AppPrincipal> authenticator) {
        this.module = module;
        this.authenticator = authenticator;
    }

    @Override
    public void cardInserted(DTSensorRef sensor, String value, Instant date) {
        DTSensorValue v = new DTSensorValue();
        v.setDate(date);
        v.setAction("inserted");
        v.setMainValue(value);
        v.setSensor(sensor);
        // The call runs on the scanner's pool thread, so the principal is set here for each call.
        Sudo.runAsPrincipal(authenticator.get(), () -> module.addSensorValue(v));
    }

    @Override
    public void cardRemoved(DTSensorRef sensor, Instant date) {
        DTSensorValue v = new DTSensorValue();
        v.setDate(date);
        v.setAction("removed");
        // A removal carries no card value, so the main value is left null.
        v.setMainValue(null);
        v.setSensor(sensor);
        Sudo.runAsPrincipal(authenticator.get(), () -> module.addSensorValue(v));
    }

}
