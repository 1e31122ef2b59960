// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import net.obnevex.nuts.text.NMsg;

/**
 * Base of the library's unchecked exceptions; the message is the formatted NMsg.
 */
public class NException extends RuntimeException {

    public NException(NMsg message) {
        super(String.valueOf(message));
    }

    public NException(NMsg message, Throwable cause) {
        super(String.valueOf(message), cause);
    }
}
