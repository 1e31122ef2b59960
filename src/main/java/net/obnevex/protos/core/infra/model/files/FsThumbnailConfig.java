/*
 * Holds thumbnail settings: a name suffix, target width and height, and a preferred file name,
 * with setters that return this for chaining. copy() is a plain field-wise clone, which fully
 * separates the copy because every field is a String or an Integer and therefore immutable.
 * FsLibFileRequest relies on this copy() when it clones itself, so adding a mutable field here
 * would need a deeper copy in this clone().
 */
package net.obnevex.protos.core.infra.model.files;

import java.io.Serializable;

public class FsThumbnailConfig implements Serializable,Cloneable {
    private String nameSuffix;
    /**
     * Boxed Integer, so null is a possible value distinct from zero; callers unboxing it must
     * check for null first.
     */
    private Integer thumbnailWidth;
    private Integer thumbnailHeight;
    //preferred file name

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
     * Public wrapper over the protected clone(), which FsLibFileRequest.clone() calls on its
     * nested config.
     */
    public FsThumbnailConfig copy() {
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
