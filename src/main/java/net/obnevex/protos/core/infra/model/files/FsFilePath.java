/*
 * Mutable pair of a path string and a thumbnail string; each setter returns this so calls chain,
 * as in new FsFilePath().setPath(p).setThumbnail(t).
 */
package net.obnevex.protos.core.infra.model.files;

public class FsFilePath {
    private String path;
    private String thumbnail;

    public String getPath() {
        return path;
    }

    public FsFilePath setPath(String path) {
        this.path = path;
        return this;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public FsFilePath setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }
}
