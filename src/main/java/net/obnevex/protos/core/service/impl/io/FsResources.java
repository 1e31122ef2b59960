/*
 * Static factories that turn byte arrays, files, input streams or other resources into FsResource
 * instances. All but ofFile read the content fully into memory and return a copy backed by a byte
 * array, so the result no longer depends on its source. The closable variants also close their
 * source after reading, and the resource variants take the name and content type from the source
 * when the caller passes null.
 */
package net.obnevex.protos.core.service.impl.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.obnevex.nuts.io.NIOUtils;
import net.obnevex.protos.core.infra.model.FsResource;

public class FsResources {

    public static FsResource ofByteArray(byte[] bytes, String name, String contentType) {
        return new FsResourceFromByteArray(bytes, name, contentType);
    }

    /**
     * The file is not read here; the resource later probes the file for its content type when
     * asked.
     */
    public static FsResource ofFile(File file, String name, String contentType) {
        return new FsResourceFromFile(file, name);
    }

    public static FsResource ofInputStream(InputStream inputStream, String name, String contentType) {
        // The whole stream is read into memory before the resource is built.
        byte[] bytes = NIOUtils.readBytes(inputStream);
        return ofByteArray(bytes, name, contentType);
    }

    public static FsResource ofClosableFsResource(FsResource fsResource, String name, String contentType) {
        if(name==null){
            name = fsResource.getOriginalFilename();
        }
        if(contentType==null){
            contentType = fsResource.getContentType();
        }
        byte[] bytes;
        try (InputStream inputStream = fsResource.getInputStream()) {
            bytes = NIOUtils.readBytes(inputStream);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        } finally {
            // The source resource is closed in the finally block, after its stream, so it is
            // released even when reading fails; a close failure replaces any earlier exception.
            if (fsResource instanceof Closeable) {
                try {
                    ((Closeable) fsResource).close();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return ofByteArray(bytes, name, contentType);
    }

    public static FsResource ofFsResource(FsResource fsResource, String name, String contentType) {
        if(name==null){
            name = fsResource.getOriginalFilename();
        }
        if(contentType==null){
            contentType = fsResource.getContentType();
        }
        byte[] bytes;
        try (InputStream inputStream = fsResource.getInputStream()) {
            bytes = NIOUtils.readBytes(inputStream);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return ofByteArray(bytes, name, contentType);
    }

    public static FsResource ofClosableInputStream(InputStream inputStream, String name, String contentType) {
        byte[] bytes;
        try {
            bytes = NIOUtils.readBytes(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return ofByteArray(bytes, name, contentType);
    }
}
