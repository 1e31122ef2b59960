/*
 * Describes one file by category, sub-category, id, name and content type, plus an optional
 * thumbnail config and an ExistingAction. Setters return this so a request can be built in one
 * chained expression. copy gives an independent instance, so a caller can change a copy without
 * changing the original.
 */
package net.obnevex.protos.extensions.fs.infra;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class FsLibFileRequest implements Cloneable {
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
     * Public entry point for cloning, because clone itself is protected and cannot be called from
     * outside the package or subclasses.
     */
    public FsLibFileRequest copy() {
        return clone();
    }

    @Override
    protected FsLibFileRequest clone() {
        try {
            // Object.clone makes a field-by-field shallow copy. Sharing the String and enum fields
            // is harmless because they cannot change, but both objects would still point to the
            // same mutable thumbnail config.
            FsLibFileRequest y = (FsLibFileRequest) super.clone();
            // The null check skips the copy when no thumbnail config is set. Without the copy, a
            // setter call on the copy's config would also change the original request.
            if (y.thumbnailConfig != null) {
                y.thumbnailConfig = y.thumbnailConfig.copy();
            }
            return y;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
