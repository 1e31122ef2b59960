/*
 * Groups the thumbnail settings: a name suffix, a preferred name, and a width and height. Boxed
 * Integer fields let the width and height stay null when unset. Setters return this for chaining.
 * copy returns a separate instance, which FsLibFileRequest uses when it copies itself.
 */
package net.obnevex.protos.extensions.fs.infra;

import java.io.Serializable;

public class FsThumbnailConfig implements Serializable , Cloneable {

    private String nameSuffix;
    private Integer thumbnailWidth;
    private Integer thumbnailHeight;
    private String preferredName;

    public String getPreferredName() {
        return preferredName;
    }

    public FsThumbnailConfig setPreferredName(String preferredName) {
        this.preferredName = preferredName;
        return this;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public FsThumbnailConfig setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
        return this;
    }

    public Integer getThumbnailWidth() {
        return thumbnailWidth;
    }

    public FsThumbnailConfig setThumbnailWidth(Integer thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
        return this;
    }

    public Integer getThumbnailHeight() {
        return thumbnailHeight;
    }

    public FsThumbnailConfig setThumbnailHeight(Integer thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
        return this;
    }

    /**
     * Public wrapper around the protected clone, so callers such as FsLibFileRequest can make
     * copies.
     */
    public FsThumbnailConfig copy(){
        return clone();
    }

    @Override
    protected FsThumbnailConfig clone() {
        try {
            return (FsThumbnailConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
