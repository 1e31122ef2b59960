/*
 * Carries the parameters for adding a file or folder together with its content, an FsResource,
 * plus optional thumbnail settings. Path, classifier reference, drive reference, content type,
 * folder flags, whenExists and content are set through hand-written setters that return this, so
 * they chain. @Data fills in equals, hashCode and toString over all fields, thumbnailConfig
 * included.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@Data
public class AddFileWithContentRequest {
    private String path;
    private FsClassifierRef classifier;
    private FsDriveRef drive;
    private String contentType;
    /**
     * folder and hideFolderIfEmpty are Boolean wrappers, so each can be null as well as true or
     * false, and readers must handle null before unboxing.
     */
    private Boolean folder;
    private Boolean hideFolderIfEmpty;
    private ExistingAction whenExists;
    /**
     * The content object is stored by reference exactly as passed in, with no copy made.
     */
    private FsResource content;

    public String getPath() {
        return path;
    }

    public AddFileWithContentRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public FsClassifierRef getClassifier() {
        return classifier;
    }

    public AddFileWithContentRequest setClassifier(FsClassifierRef classifier) {
        this.classifier = classifier;
        return this;
    }

    public FsDriveRef getDrive() {
        return drive;
    }

    public AddFileWithContentRequest setDrive(FsDriveRef drive) {
        this.drive = drive;
        return this;
    }

    public String getContentType() {
        return contentType;
    }

    public AddFileWithContentRequest setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public Boolean getFolder() {
        return folder;
    }

    public AddFileWithContentRequest setFolder(Boolean folder) {
        this.folder = folder;
        return this;
    }

    public Boolean getHideFolderIfEmpty() {
        return hideFolderIfEmpty;
    }

    public AddFileWithContentRequest setHideFolderIfEmpty(Boolean hideFolderIfEmpty) {
        this.hideFolderIfEmpty = hideFolderIfEmpty;
        return this;
    }

    public ExistingAction getWhenExists() {
        return whenExists;
    }

    public AddFileWithContentRequest setWhenExists(ExistingAction whenExists) {
        this.whenExists = whenExists;
        return this;
    }

    public FsResource getContent() {
        return content;
    }

    public AddFileWithContentRequest setContent(FsResource content) {
        this.content = content;
        return this;
    }

    public AddFileWithContentRequest() {
    }

    /**
     * Lombok generates this setter without chaining, so setThumbnailConfig returns void and must
     * come last, or as a separate statement, after a chain of the other setters.
     */
    @Getter
    @Setter
    private FsThumbnailConfig thumbnailConfig;

}
