/*
 * Finds a writable location for one named file and remembers it. Candidates are tried in a fixed
 * order: each added root joined with the folder, then the folder under the filesystem root, the
 * user home, the working directory, and finally a fresh temp file. The first candidate whose
 * parent directories can be created and whose file opens for appending wins. getFilePath caches
 * that result, so roots added after the first successful resolution have no effect.
 */
package net.obnevex.protos.core.infra.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WritableFilePathBuilder {

    private static final Logger LOG = LoggerFactory.getLogger(WritableFilePathBuilder.class);

    private String path;
    private final String fileNamePrefix;
    private final String fileNameSuffix;
    private final String fileName;
    private final String folder;
    private final List<String> rootFolders = new ArrayList<>();

    /**
     * e.g. folder "myapp"; fileName "myapp.properties"
     */
    public WritableFilePathBuilder(String folder, String fileName) {
        // The text before the first dot in the file name becomes the temp-file prefix and the rest
        // becomes the suffix, so app.config.properties gives the prefix app and the suffix
        // config.properties.
        this.folder = NAssert.requireNamedNonBlank(folder, "folder").trim();
        this.fileName = fileName;
        int d = fileName.indexOf('.');
        if (d < 0) {
            // A file name without a dot is rejected here.
            NAssert.requireNamedTrue(false, "fileName includes '.'");
        }
        this.fileNamePrefix = NAssert.requireNamedNonBlank(fileName.substring(0, d), "fileNamePrefix").trim();
        this.fileNameSuffix = NAssert.requireNamedNonBlank(fileName.substring(d + 1), "fileNameSuffix").trim();
    }

    /**
     * Blank roots are ignored; roots are tried in the order they were added.
     */
    public WritableFilePathBuilder addRoot(String path) {
        if (!NBlankable.isBlank(path)) {
            rootFolders.add(NStringUtils.strip(path));
        }
        return this;
    }

    /**
     * Only the file name is appended: for root and system candidates the folder is already part of
     * base, but home and working-directory candidates place the file directly in those
     * directories.
     */
    public Path buildFilePath(Path base) {
        return base.resolve(fileName);
    }

    /**
     * Returns the canonical path of an existing directory, or of one it manages to create; a blank
     * value, an existing non-directory or an I/O failure gives null, and type only labels log
     * messages.
     */
    public static String resolveValidDirectory(String value, String type) {
        if (!NBlankable.isBlank(value)) {
            try {
                value = value.trim();
                File d = new File(value);
                if (d.isDirectory()) {
                    String canonicalPath = d.getCanonicalPath();
                    loglog("valid " + (type) + " directory " + canonicalPath);
                    return canonicalPath;
                } else if (!d.exists()) {
                    d.mkdirs();
                    if (d.isDirectory()) {
                        String canonicalPath = d.getCanonicalPath();
                        loglog("valid " + (type) + " directory " + canonicalPath);
                        return canonicalPath;
                    }
                }
            } catch (IOException e) {
            }
            // I/O errors raised while building the canonical path also end at this log line.
            loglog("invalid " + (type) + "directory " + value);
        }
        return null;
    }

    /**
     * The first call walks the candidates and stores the winning path, and later calls return it
     * directly. If every candidate fails, IllegalArgumentException is thrown and nothing is
     * cached, so the next call retries.
     */
    public String getFilePath() {
        if (this.path == null) {
            loglog("folder = " + (folder));
            loglog("user.name = " + (System.getProperty("user.name")));
            loglog("user.home = " + (System.getProperty("user.home")));
            loglog("user.dir = " + (System.getProperty("user.dir")));

            for (String rootFolder : rootFolders) {
                // Roots are joined with a slash; for example, root /etc with folder myapp and file
                // myapp.properties gives /etc/myapp/myapp.properties.
                Path path = buildFilePath(Paths.get(rootFolder + "/" + folder));
                if (checkWritable(path, "config")) {
                    this.path = path.toString();
                    return this.path;
                }
            }

            Path path = buildFilePath(Paths.get("/" + folder));
            if (checkWritable(path, "system")) {
                this.path = path.toString();
                return this.path;
            }

            path = buildFilePath(Paths.get(System.getProperty("user.home")));
            if (checkWritable(path, "user")) {
                this.path = path.toString();
                return this.path;
            }

            path = buildFilePath(Paths.get(System.getProperty("user.dir")));
            if (checkWritable(path, "working-dir")) {
                this.path = path.toString();
                return this.path;
            }

            try {
                // createTempFile already creates the file in the temp directory, so checkWritable
                // here only confirms that it opens.
                path = Files.createTempFile(fileNamePrefix, fileNameSuffix);
                if (checkWritable(path, "temp")) {
                    this.path = path.toString();
                    return this.path;
                }
            } catch (Exception e) {
                loglog("unable to create temp file");
            }
            throw new IllegalArgumentException("Unable to create " + (fileName) + " file");
        } else {
            return this.path;
        }
    }

    /**
     * Creates missing parent directories, then opens the file in append-and-create mode so an
     * existing file is not truncated, and closes the stream at once. Any exception rejects the
     * candidate. On success an empty file is left in place if none existed.
     */
    private boolean checkWritable(Path path, String type) {
        try {
            // normalize runs before getParent so that a path like a/./b yields the right parent; a
            // path with no parent makes isDirectory throw, which the catch below turns into a
            // rejection.
            Path parent = path.normalize().getParent();
            if (!Files.isDirectory(parent)) {
                Files.createDirectories(parent);
            }
            OutputStream o = Files.newOutputStream(path, StandardOpenOption.APPEND, StandardOpenOption.CREATE);
            if (o != null) {
                o.close();
            }
            loglog("resolved file (" + (type) + ") = " + (path));
            return true;
        } catch (Exception e) {
            loglog("failed to use file (" + (type) + ") : " + (path) + " : " + (e));
            return false;
        }
    }

    private static void loglog(String msg) {
        LOG.info(msg);
    }
}
