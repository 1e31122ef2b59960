/*
 * Holds the default queue name and normalizes queue names against it.
 */
package net.obnevex.protos.extensions.broker.infra;

import net.obnevex.nuts.util.NStringUtils;

public class AppBrokerUtils {

    public static final String DEFAULT_QUEUE = "default";

    /**
     * Strips surrounding whitespace and falls back to "default" when the result is blank. For
     * example, " orders " gives "orders", and "   " gives "default".
     */
    public static String queueName(String any) {
        return NStringUtils.firstNonBlank(NStringUtils.strip(any), DEFAULT_QUEUE);
    }
}
