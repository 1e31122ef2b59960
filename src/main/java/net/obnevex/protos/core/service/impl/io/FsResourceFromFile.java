/*
 * Wraps a file on disk as a resource whose existence, size and content are read from the file on
 * every call; a non-blank display name replaces the file's own name.
 */
package net.obnevex.protos.core.service.impl.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.service.io.AbstractFsResource;

public class FsResourceFromFile extends AbstractFsResource {
    private final File file;
    private final String fileName;

    public FsResourceFromFile(File file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }

    public boolean exists() {
        return file.exists();
    }

    @Override
    public InputStream getInputStream() {
        try {
            return new FileInputStream(file);
        } catch (Exception ex) {
            // Any failure to open the file, such as a missing file, becomes an
            // IllegalArgumentException without the cause.
            throw new IllegalArgumentException("content not found");
        }
    }

    @Override
    public String getOriginalFilename() {
        if (!NBlankable.isBlank(fileName)) {
            return fileName;
        }
        return file.getName();
    }

    public long getSize() {
        return file.length();
    }

    @Override
    public String getContentType() {
        String type = null;
        try {
            type = Files.probeContentType(file.toPath());
        } catch (IOException e) {
        }
        // Files.probeContentType returns null when it cannot tell the type, and a failed probe
        // also leaves null; both fall back to the generic binary type.
        if (type != null) {
            return type;
        }
        return "application/octet-stream";
    }
}
