/*
 * Gives file-system resources a shared transferTo that streams the subclass's getInputStream()
 * into a file at the given path, turning IO failures into unchecked exceptions.
 */
package net.obnevex.protos.core.service.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.obnevex.protos.core.infra.model.FsResource;

import org.springframework.util.FileCopyUtils;

public abstract class AbstractFsResource implements FsResource {

    @Override
    public void transferTo(Path outPath) {
        try {
            // FileCopyUtils.copy closes both streams afterwards. Files.newOutputStream truncates
            // an existing file at outPath.
            try (InputStream in = getInputStream()) {
                FileCopyUtils.copy(in, Files.newOutputStream(outPath));
            }
        } catch (IOException ex) {
            // Wrapping keeps transferTo free of a throws clause. Callers get an
            // UncheckedIOException whose cause is the original IOException.
            throw new UncheckedIOException(ex);
        }
    }
}
