/*
 * Starts the card-reader driver against a server on the local machine. It builds a REST client for
 * the sensors module and a cached login for one fixed user. It then constructs the scanner as that
 * user and starts it, so card events are posted back to the server.
 */
package net.obnevex.protos.digitaltwins.sensors.drivers;

import net.obnevex.protos.core.infra.model.CachedValue;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.restcli.AppPublicRestCli;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.digitaltwins.sensors.drivers.nfc.Jpcscscan;
import net.obnevex.protos.digitaltwins.sensors.service.restcli.DigitalTwinsSensorsModuleRestCli;

public class Main {

    public static void main(String[] args) {
        String endPointUrl="http://localhost:8080";
        String sensorName="card";
        String userName = ("operator@sensors.example");
        String password = ("CHANGE_ME");
        DigitalTwinsSensorsModuleRestCli module = new DigitalTwinsSensorsModuleRestCli(endPointUrl);
        // The same cached principal is passed to the scanner and its exporter, which read it again
        // for each value they post.
        CachedValue<AppPrincipal> auth = new AppPublicRestCli(endPointUrl).createAuth(userName,password);
        // Construction contacts the server, as the logged-in user, to resolve the sensor by name and
        // registers the exporter listener.
        Jpcscscan s=Sudo.callAsPrincipal(auth.get(), () -> new Jpcscscan(sensorName,module,auth));
        // Returns at once because the reading runs on a pool thread.
        s.start();
    }

    /**
     * Waits five seconds; an interrupt ends the wait early and is ignored.
     */
    private static void sleep() {
        try {
            Thread.sleep(5000);
        } catch (InterruptedException ex) {
        }
    }
}
