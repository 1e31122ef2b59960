/*
 * Holds a path string and a thumbnail string for one file reference. Each setter returns the same
 * instance, so calls can be chained in one expression.
 */
package net.obnevex.protos.extensions.fs.infra;

public class FsFileRef {
    private String path;
    private String thumbnail;

    public String getPath() {
        return path;
    }

    public FsFileRef setPath(String path) {
        this.path = path;
        return this;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public FsFileRef setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }
}
