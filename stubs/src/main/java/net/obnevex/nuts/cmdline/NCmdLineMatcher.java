// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.cmdline;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NIllegalArgumentException;

/**
 * Dispatches the next argument of a command line to the handler registered for that word.
 */
public final class NCmdLineMatcher {
    private final NCmdLine cmdLine;
    private final Map<String, Consumer<NCmdLine>> handlers = new LinkedHashMap<>();

    NCmdLineMatcher(NCmdLine cmdLine) {
        this.cmdLine = cmdLine;
    }

    public Case when(String name) {
        return new Case(name);
    }

    /**
     * Consumes the next argument and runs its handler on the rest of the line; an argument with no
     * handler, or an empty line, is an error.
     */
    public void require() {
        String a = cmdLine.peek();
        if (a == null) {
            throw new NIllegalArgumentException(NMsg.ofC("missing argument, expected one of %s", handlers.keySet()));
        }
        Consumer<NCmdLine> h = handlers.get(a);
        if (h == null) {
            throw new NIllegalArgumentException(NMsg.ofC("unexpected argument %s, expected one of %s", a, handlers.keySet()));
        }
        cmdLine.skip();
        h.accept(cmdLine);
    }

    public final class Case {
        private final String name;

        private Case(String name) {
            this.name = name;
        }

        /**
         * The handler gets the command line itself, to read what follows the word.
         */
        public NCmdLineMatcher asRaw(Consumer<NCmdLine> handler) {
            handlers.put(name, handler);
            return NCmdLineMatcher.this;
        }
    }
}
