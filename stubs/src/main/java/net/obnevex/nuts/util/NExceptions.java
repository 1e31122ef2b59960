// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import net.obnevex.nuts.text.NMsg;

/**
 * Builds the library's exceptions.
 */
public class NExceptions {

    private NExceptions() {
    }

    /**
     * A failed assertion whose message is safe to show to the caller.
     */
    public static NIllegalArgumentException ofSafeAssertException(NMsg message) {
        return new NIllegalArgumentException(message);
    }
}
