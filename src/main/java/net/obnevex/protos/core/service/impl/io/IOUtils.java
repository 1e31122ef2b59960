/*
 * Compares two files or streams byte by byte and copies streams, turning I/O errors into unchecked
 * exceptions. The path overloads open the files, close them, and pass the work to the stream
 * comparison.
 */
package net.obnevex.protos.core.service.impl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class IOUtils {
    public static boolean sameContent(Path file1, Path file2) {
        try {
            // Files of different sizes settle the answer without reading any content.
            if (Files.size(file1) != Files.size(file2)) {
                return false;
            }
            try (InputStream i1 = Files.newInputStream(file1); InputStream i2 = Files.newInputStream(file2)) {
                return sameContent(i1, i2);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static boolean sameContent(Path file1, InputStream i2) {
        try {
            try (InputStream i1 = Files.newInputStream(file1);) {
                return sameContent(i1, i2);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void copy(InputStream from, OutputStream to) {
        byte[] buffer = new byte[4096];
        try {
            int count;
            // Stops at the end of the stream; both streams are left open for the caller.
            while ((count = from.read(buffer)) > 0) {
                to.write(buffer, 0, count);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static boolean sameContent(InputStream i1, InputStream i2) {
        try {
            byte[] buffer1 = new byte[4096];
            byte[] buffer2 = new byte[4096];
            int read1;
            // For each chunk read from the first stream, reads exactly as many bytes from the
            // second, possibly over several reads; for example, 10 bytes from i1 met by reads of 6
            // and 4 from i2 compare positions 0-5 and then 6-9 of both buffers.
            while ((read1 = i1.read(buffer1)) > 0) {
                int read1offset = 0;
                int read1remaining = read1 - read1offset;
                int read2offset = 0;
                int read2;
                while (read1remaining > 0 && (read2 = i2.read(buffer2, read2offset, read1remaining)) > 0) {
                    if (!sameContent(buffer1, buffer2, read1offset, read1offset, read2)) {
                        return false;
                    }
                    read1remaining -= read2;
                    read1offset += read2;
                    read2offset += read2;
                }
                // The second stream ended before it matched the current chunk, so it is shorter.
                if (read1remaining > 0) {
                    return false;
                }
            }
            // Once the first stream ends, any extra byte in the second means the second is longer.
            if (i2.read() != -1) {
                return false;
            }
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Compares count bytes from each array, starting at the given offsets.
     */
    private static boolean sameContent(byte[] first, byte[] second, int firstOffset, int secondOffset, int count) {
        for (int i = 0; i < count; i++) {
            if (first[firstOffset + i] != second[secondOffset + i]) {
                return false;
            }
        }
        return true;
    }
}
