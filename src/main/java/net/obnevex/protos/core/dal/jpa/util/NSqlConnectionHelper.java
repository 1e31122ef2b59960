/*
 * Runs a callback with an SQL connection configured from application properties under a key
 * prefix. Connections live in a per-thread map keyed by that prefix, so nested calls on the same
 * thread share one; the creating call closes it after the callback, even on exceptions.
 */
package net.obnevex.protos.core.dal.jpa.util;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.obnevex.nsql.NSqlConnection;
import net.obnevex.nsql.NSqlConnectionFactory;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.util.AppProperties;
import net.obnevex.protos.core.infra.util.DefaultAppProperties;

public class NSqlConnectionHelper {

    // per-thread connections, keyed by property prefix, shared with nested calls
    private static ThreadLocal<Map<String, NSqlConnection>> curr = new ThreadLocal<>();

    public static void withConnection(Consumer<NSqlConnection> runnable) {
        withConnection(null, runnable);
    }

    /**
     * A blank prefix becomes spring.datasource, and a dot is appended when missing, so "app.db"
     * reads "app.db." plus each setting name.
     */
    public static void withConnection(String envPrefix, Consumer<NSqlConnection> runnable) {
        if (NBlankable.isBlank(envPrefix)) {
            envPrefix = "spring.datasource";
        }
        if (!envPrefix.endsWith(".")) {
            envPrefix = envPrefix + ".";
        }
        AppProperties env = DefaultAppProperties.of();
        Map<String, NSqlConnection> ec = curr.get();
        if (ec == null) {
            curr.set(ec = new HashMap<>());
        }
        NSqlConnection c = ec.get(envPrefix);
        if (c == null) {
            String finalEnvPrefix = envPrefix;
            // Missing properties resolve to null.
            c = NSqlConnectionFactory.ofStringFunction(n -> {
                return env.getProperty(finalEnvPrefix + n).orNull();
            }).create();
            NSqlConnection o = ec.get(envPrefix);
            ec.put(envPrefix, c);
            try {
                runnable.accept(c);
            } finally {
                // Restores the prior entry and closes the connection when none existed before.
                ec.put(envPrefix, o);
                if (o == null) {
                    c.close();
                }
            }
        } else {
            runnable.accept(c);
        }
    }
}
