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

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * A readable location given by URL.
 */
public final class NPath {
    private final URL url;

    private NPath(URL url) {
        this.url = url;
    }

    /**
     * A new empty file in the system's temporary folder, whose name ends as the given name does.
     */
    public static NPath ofTempFile(String name) {
        try {
            int dot = name.lastIndexOf('.');
            return of(java.nio.file.Files.createTempFile(dot < 0 ? name : name.substring(0, dot), dot < 0 ? null : name.substring(dot)));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public static NPath of(URL url) {
        return new NPath(url);
    }

    /**
     * A local file path.
     */
    public static NPath of(String path) {
        return of(java.nio.file.Paths.get(path));
    }

    private static NPath of(java.nio.file.Path path) {
        try {
            return of(path.toUri().toURL());
        } catch (java.net.MalformedURLException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private java.nio.file.Path toPath() {
        return toFile().get().toPath();
    }

    public NPath toAbsolute() {
        return of(toPath().toAbsolutePath());
    }

    public NPath normalize() {
        return of(toPath().normalize());
    }

    /**
     * The file of the same folder whose name the function gives for this path.
     */
    public NPath resolveSibling(java.util.function.Function<NPath, String> nameFunction) {
        return of(toPath().resolveSibling(nameFunction.apply(this)));
    }

    public NameParts nameParts() {
        return new NameParts(name());
    }

    public void mkParentDirs() {
        try {
            java.nio.file.Path parent = toPath().getParent();
            if (parent != null) {
                java.nio.file.Files.createDirectories(parent);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public java.io.OutputStream outputStream() {
        return getOutputStream();
    }

    public java.io.InputStream getInputStream() {
        try {
            return url.openStream();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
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

    /**
     * The local file of a "file:" location; empty for any other.
     */
    public NOptional<java.io.File> toFile() {
        try {
            return NOptional.of("file".equals(url.getProtocol()) ? new java.io.File(url.toURI()) : null);
        } catch (java.net.URISyntaxException ex) {
            return NOptional.ofError(NMsg.ofC("not a file: %s", url), ex);
        }
    }

    public java.io.OutputStream getOutputStream() {
        try {
            return java.nio.file.Files.newOutputStream(toFile().get().toPath());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * The last segment of the location.
     */
    public String name() {
        String p = url.getPath();
        return p.substring(p.lastIndexOf('/') + 1);
    }

    @Override
    public String toString() {
        return url.toString();
    }

    /**
     * A file name split at its last dot into base and extension.
     */
    public static final class NameParts {
        private final String base;
        private final String ext;

        private NameParts(String name) {
            int dot = name.lastIndexOf('.');
            this.base = dot < 0 ? name : name.substring(0, dot);
            this.ext = dot < 0 ? "" : name.substring(dot + 1);
        }

        /**
         * The pattern with ${base} and ${ext} replaced, e.g. "${base}-full.${ext}".
         */
        public String toName(String pattern) {
            return pattern.replace("${base}", base).replace("${ext}", ext);
        }
    }
}
