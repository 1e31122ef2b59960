/*
 * Input resource backed by a URL. Its name is the last segment of the URL path, and its stream is
 * opened from the URL on every request, with IOException rethrown as UncheckedIOException.
 */
package net.obnevex.protos.core.service.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

import lombok.Getter;

import net.obnevex.protos.core.service.api.io.AppInputResource;

public class AppURLInputResource implements AppInputResource {
    @Getter
    private URL url;

    /**
     * The URL is stored before the null check, but the constructor throws, so no instance with a
     * null URL escapes construction.
     */
    public AppURLInputResource(URL url) {
        this.url = url;
        if(url==null){
            throw new IllegalArgumentException("missing url");
        }
    }

    @Override
    public String getName() {
        // Example: path /docs/report.pdf gives report.pdf; a path ending in '/' gives an empty
        // name, and a path with no slash is returned whole.
        String path = url.getPath();
        if(path!=null) {
            int index = path.lastIndexOf('/');
            if(index>=0){
                return path.substring(index+1);
            }
            return path;
        }
        return "";
    }

    @Override
    public InputStream getInputStream() {
        try {
            // Each call opens a new stream, which the caller must close.
            return url.openStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String toString(){
        return String.valueOf(url);
    }

    public AppURLInputResource setUrl(URL url) {
        this.url = url;
        return this;
    }
}
