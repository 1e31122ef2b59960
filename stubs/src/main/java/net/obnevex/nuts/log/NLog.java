// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.log;

import net.obnevex.nuts.text.NMsg;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logger of a class; messages go to the application's logging at info level.
 */
public final class NLog {
    private final Logger logger;

    private NLog(Logger logger) {
        this.logger = logger;
    }

    public static NLog of(Class<?> type) {
        return new NLog(LoggerFactory.getLogger(type));
    }

    public void log(NMsg msg) {
        logger.info(String.valueOf(msg));
    }
}
