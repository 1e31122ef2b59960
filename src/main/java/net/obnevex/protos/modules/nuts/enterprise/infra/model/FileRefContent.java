/*
 * Serves a file's bytes lazily, reading the file on the first getSize or getBytes call and then at
 * most once per five minutes. The description and media type come from the file name but change
 * only through those two calls, so they stay null until one of them runs.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileRefContent implements Content {
    byte[] bytes;
    String description;
    String mediaType;
    Path file;
    /**
     * Epoch milliseconds of the last read attempt; zero means the file has never been read.
     */
    long lastChecked;

    public FileRefContent(Path file) {
        this.file = file;
    }

    // reloads the file content at most once every five minutes
    private void update() {
        long now= System.currentTimeMillis();
        if(lastChecked==0 || (now-lastChecked)>300_000 ) {
            // The time is stored before reading, so a failed read also waits out the interval.
            lastChecked=now;
            try {
                bytes=Files.readAllBytes(file);
                String fileName = file.getFileName().toString();
                this.description=fileName;
                // Any other extension leaves mediaType unchanged, which is null on a first read.
                if(fileName.endsWith(".png")){
                    mediaType="image/png";
                }else if(fileName.endsWith(".gif")){
                    mediaType="image/gif";
                }else if(fileName.endsWith(".jpg")){
                    mediaType="image/jpeg";
                }
            } catch (IOException e) {
                // mediaType is not cleared here and keeps its last value.
                bytes=null;
                description=null;
            }
        }
    }
    @Override
    public int getSize() {
        update();
        return bytes == null ? 0 : bytes.length;
    }

    @Override
    public byte[] getBytes() {
        update();
        return bytes;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getContentType() {
        return mediaType;
    }
}
