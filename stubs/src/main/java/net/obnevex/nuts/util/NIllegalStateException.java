// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import net.obnevex.nuts.text.NMsg;

public class NIllegalStateException extends NException {

    public NIllegalStateException(NMsg message) {
        super(message);
    }
}
