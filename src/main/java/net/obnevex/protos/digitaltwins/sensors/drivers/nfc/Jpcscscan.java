/*
 * Runs a card-scan program, reads its output line by line, and turns lines that report a card
 * insertion or removal into listener callbacks. The first start call launches the program on a
 * pool thread, and each event is handed to the same pool as a separate task. Every callback
 * receives the sensor reference resolved at construction and the time its line was read. The
 * constructor registers an exporter, so the server receives events even when no other listener is
 * added.
 */
package net.obnevex.protos.digitaltwins.sensors.drivers.nfc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.obnevex.protos.core.infra.model.CachedValue;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;
import net.obnevex.protos.digitaltwins.sensors.service.restcli.DigitalTwinsSensorsModuleRestCli;

/**
 * Runs pcsc_scan, watches its output and notifies the listeners when a card
 * is inserted or removed.
 */
public class Jpcscscan {

    /**
     * Set on the first start and never cleared, so each instance reads the program output at most
     * once.
     */
    private boolean started;
    private boolean requestStop;
    private DTSensorRef sensor;
    /**
     * A cached pool, so the long-running read loop and the short notification tasks each get their
     * own thread.
     */
    private Executor executor = Executors.newCachedThreadPool();
    private List<JpcscscanListener> listeners = new ArrayList<>();

    /**
     * The sensor is looked up by name once here, through the module's REST call, and reused for
     * every event.
     */
    public Jpcscscan(String name, DigitalTwinsSensorsModuleRestCli module, CachedValue<AppPrincipal> authenticator) {
        sensor =
                module.findSensorByName(name).get().toRef();
        addListener(new JpcscscanExporter(module, authenticator));
    }

    public DTSensorRef getSensor() {
        return sensor;
    }

    /**
     * Listeners are compared with equals, so adding one twice keeps only one entry and gives one
     * callback per event.
     */
    public void addListener(JpcscscanListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(JpcscscanListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The setting protos.nfc.pcsc-scan names another program of the same output (the
                    // stand-in of stubs/ where no reader is plugged).
                    Process proc = Runtime.getRuntime().exec(new String[]{System.getProperty("protos.nfc.pcsc-scan", "/usr/bin/pcsc_scan")});
                    InputStream is = proc.getInputStream();
                    BufferedReader r = new BufferedReader(new InputStreamReader(is));
                    // The loop ends when the program closes its output, which makes readLine
                    // return null.
                    while (true) {
                        String s = r.readLine();
                        if (s == null) {
                            break;
                        }
                        s = s.trim();
                        if (s.equals("-") || s.equals("\\") || s.equals("/") || s.equals("|")) {

                        } else {

                        }
                        // The time is taken when the line is read rather than when the task runs,
                        // so a queued notification keeps the reader's time.
                        Instant now = Instant.now();
                        // A line "ATR: X" gives the card value "X", with whitespace trimmed on
                        // both sides of the prefix.
                        if (s.startsWith("ATR:")) {
                            String cardValue = s.substring("ATR:".length()).trim();
                            System.out.println(">> CARD INSERTED "+cardValue);
                            // Handing the callback to the pool keeps slow listeners from holding
                            // up reading; events close together may reach listeners out of order.
                            executor.execute(() -> onCardInsertedImpl(cardValue, now));
                        } else if (s.contains("Card state: Card removed")) {
                            System.out.println(">> CARD REMOVED  ");
                            executor.execute(() -> onCardRemovedImpl(now));
                        }
                    }

                } catch (IOException ex) {
                    // A read failure ends the task, and because started stays true, start will not
                    // launch the program again.
                    Logger.getLogger(Jpcscscan.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    private void onCardInsertedImpl(String cardValue, Instant now) {
        // Locking the list makes notifications run one at a time.
        synchronized(listeners)
        {
            for (JpcscscanListener listener : listeners) {
                listener.cardInserted(sensor, cardValue, now);
            }
        }
    }

    private void onCardRemovedImpl(Instant now) {
        synchronized(listeners)
        {
            for (JpcscscanListener listener : listeners) {
                listener.cardRemoved(sensor, now);
            }
        }
    }

}
