/*
 * Describes a file request by category, sub-category, id, name and content type, plus thumbnail
 * settings and an ExistingAction; setters return this so a request can be built in one chained
 * expression. copy() yields an independent request: the field-wise clone may share the strings and
 * the enum value because they are immutable, but it gets its own FsThumbnailConfig, so editing
 * thumbnail settings on the copy leaves the original untouched.
 */
package net.obnevex.protos.core.infra.model.files;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class FsLibFileRequest implements Cloneable{
    private String category;
    private String subCategory;
    private String id;
    private String name;
    private String contentType;
    private FsThumbnailConfig thumbnailConfig;
    private ExistingAction whenExists;

    public String getCategory() {
        return category;
    }

    public FsLibFileRequest setCategory(String category) {
        this.category = category;
        return this;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public FsLibFileRequest setSubCategory(String subCategory) {
        this.subCategory = subCategory;
        return this;
    }

    public String getId() {
        return id;
    }

    public FsLibFileRequest setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public FsLibFileRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getContentType() {
        return contentType;
    }

    public FsLibFileRequest setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public FsThumbnailConfig getThumbnailConfig() {
        return thumbnailConfig;
    }

    public FsLibFileRequest setThumbnailConfig(FsThumbnailConfig thumbnailConfig) {
        this.thumbnailConfig = thumbnailConfig;
        return this;
    }

    public ExistingAction getWhenExists() {
        return whenExists;
    }

    public FsLibFileRequest setWhenExists(ExistingAction whenExists) {
        this.whenExists = whenExists;
        return this;
    }
    /**
     * Public way to duplicate a request, since clone() is protected and so hidden from callers
     * outside the package and its subclasses.
     */
    public FsLibFileRequest copy() {
        return clone();
    }

    @Override
    protected FsLibFileRequest clone() {
        try {
            FsLibFileRequest y = (FsLibFileRequest) super.clone();
            // Without this step the copy and the original would share one mutable
            // FsThumbnailConfig; a null config simply stays null.
            if (y.thumbnailConfig != null) {
                y.thumbnailConfig = y.thumbnailConfig.copy();
            }
            return y;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
