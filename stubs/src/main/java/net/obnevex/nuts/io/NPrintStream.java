// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.io;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Print stream of a session; text is written as given.
 */
public class NPrintStream extends PrintStream {
    public NPrintStream(OutputStream out) {
        super(out, true);
    }
}
