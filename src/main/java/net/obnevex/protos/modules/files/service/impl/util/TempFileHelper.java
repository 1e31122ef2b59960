/*
 * Reserves a path for a named file inside a fresh temporary directory, replacing characters that
 * are path separators or otherwise special with underscores. The file itself is not created. close
 * removes the file, if it is a regular file, and then the directory, ignoring any failures, so the
 * helper fits try-with-resources.
 */
package net.obnevex.protos.modules.files.service.impl.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class TempFileHelper implements Closeable {
    String fileName;
    String normalizedFileName;
    Path file;
    Path dir;

    public TempFileHelper(String fileName) {
        try {
            this.fileName = fileName;
            StringBuilder sb = new StringBuilder();
            // Each listed character becomes '_': for example, "a/b?(1).txt" becomes "a_b__1_.txt".
            // A null fileName throws NullPointerException here.
            for (char c : fileName.toCharArray()) {
                switch (c) {
                    case '/':
                    case '\\':
                    case '*':
                    case '?':
                    case '[':
                    case ']':
                    case '(':
                    case ')':
                    case '\r':
                    case '\n':
                    {
                        sb.append('_');
                        break;
                    }
                    default:{
                        sb.append(c);
                    }
                }
            }
            normalizedFileName=sb.toString();
            // Each helper gets its own directory, so equal names used by different helpers do not
            // collide.
            dir = Files.createTempDirectory("docs");
            file = dir.resolve(normalizedFileName);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Path getPath() {
        return file;
    }

    @Override
    public void close() {
        if (file != null) {
            // Only a regular file is deleted; anything else created at the path is left alone.
            if (Files.isRegularFile(file)) {
                try {
                    Files.delete(file);
                } catch (IOException ignored) {
                }
            }
        }
        if (dir != null) {
            if (Files.exists(dir)) {
                try {
                    // Deletion fails silently if anything else is still inside the directory,
                    // which leaves it on disk.
                    Files.delete(dir);
                } catch (IOException ignored) {
                }
            }
        }
    }
}
