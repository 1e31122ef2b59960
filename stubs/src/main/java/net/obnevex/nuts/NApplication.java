// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.obnevex.nuts.artifact.NVersion;
import net.obnevex.nuts.cmdline.NCmdLine;
import net.obnevex.nuts.util.NOptional;

/**
 * An application run by nuts. of() gives the current one: its version is the Implementation-Version
 * of the jar that holds it or, run from classes (no manifest), the version that the build writes in
 * META-INF/protos/build-version; its command line holds no arguments, since nothing hands it any.
 */
public interface NApplication {
    void run();

    static NApplication of() {
        return Current.APP;
    }

    default NOptional<NVersion> version() {
        Package p = getClass().getPackage();
        String v = p == null ? null : p.getImplementationVersion();
        if (v == null) {
            try (InputStream in = NApplication.class.getResourceAsStream("/META-INF/protos/build-version")) {
                v = in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8).lines()
                        .filter(x -> !x.startsWith("#")).findFirst().orElse(null);
            } catch (IOException e) {
                v = null;
            }
        }
        return NVersion.get(v);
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
