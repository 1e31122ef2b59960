// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.io;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A readable location given by URL.
 */
public final class NPath {
    private final URL url;

    private NPath(URL url) {
        this.url = url;
    }

    public static NPath of(URL url) {
        return new NPath(url);
    }

    /**
     * A "classpath:" location is a resource of the class loader; any other location is a URL.
     */
    public static NPath of(String location, ClassLoader classLoader) {
        try {
            if (!location.startsWith("classpath:")) {
                return of(new URL(location));
            }
            URL url = classLoader.getResource(location.substring("classpath:".length()).replaceFirst("^/+", ""));
            if (url == null) {
                throw new FileNotFoundException(location);
            }
            return of(url);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Reads all lines as UTF-8 and closes the source before returning them.
     */
    public Stream<String> lines() {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            List<String> all = r.lines().collect(Collectors.toList());
            return all.stream();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Reads the whole content as UTF-8.
     */
    public String readString() {
        return lines().collect(Collectors.joining("\n"));
    }
}
