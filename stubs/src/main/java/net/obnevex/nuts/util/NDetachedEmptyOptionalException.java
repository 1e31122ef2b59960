// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import net.obnevex.nuts.text.NMsg;

public class NDetachedEmptyOptionalException extends NNoSuchElementException {

    public NDetachedEmptyOptionalException(NMsg message) {
        super(message);
    }
}
