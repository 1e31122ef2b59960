// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import net.obnevex.nuts.text.NMsg;

/**
 * Thrown by NOptional.get() on an empty result.
 */
public class NEmptyOptionalException extends NNoSuchElementException {

    public NEmptyOptionalException(NMsg message) {
        super(message);
    }
}
