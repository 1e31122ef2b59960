// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts;

import net.obnevex.nuts.artifact.NVersion;
import net.obnevex.nuts.cmdline.NCmdLine;
import net.obnevex.nuts.util.NOptional;

/**
 * An application run by nuts. of() gives the current one: its version is the Implementation-Version
 * of the jar that holds it, and its command line holds no arguments, since nothing hands it any.
 */
public interface NApplication {
    void run();

    static NApplication of() {
        return Current.APP;
    }

    default NOptional<NVersion> version() {
        Package p = getClass().getPackage();
        return NVersion.get(p == null ? null : p.getImplementationVersion());
    }

    default NCmdLine cmdLine() {
        return Current.CMD_LINE;
    }

    final class Current {
        private static final NCmdLine CMD_LINE = NCmdLine.of(new String[0]);
        private static final NApplication APP = () -> {
        };

        private Current() {
        }
    }
}
