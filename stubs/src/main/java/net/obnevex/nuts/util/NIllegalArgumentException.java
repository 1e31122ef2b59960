// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import net.obnevex.nuts.text.NMsg;

public class NIllegalArgumentException extends NException {

    public NIllegalArgumentException(NMsg message) {
        super(message);
    }

    public NIllegalArgumentException(NMsg message, Throwable cause) {
        super(message, cause);
    }
}
