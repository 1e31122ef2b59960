/*
 * Describes a thumbnail job: a source located by path, classifier and drive, the FsImageInfo
 * entries to produce, target folder and naming fields, and an ExistingAction policy. Every setter
 * is written out and returns this, so calls chain, as in new
 * ThumbnailRequest().setSourcePath(p).setThumbnails(t). Lombok still adds equals, hashCode and
 * toString.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;
import lombok.experimental.Accessors;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@TypeScriptModel("Files")
@Data
@Accessors(chain = true)
public class ThumbnailRequest {
    private String sourcePath;
    private FsClassifierRef sourceClassifier;
    private FsDriveRef sourceDrive;
    /**
     * The array is stored and returned as given, so a caller who edits it later also changes this
     * request. Lombok equality compares its elements.
     */
    private FsImageInfo[] thumbnails;
    private String rootFolder;
    private String typeFolder;
    private String baseFileName;
    private String fileType;

    /**
     * Policy for a target that already exists. It stays null unless set, since the constructor
     * assigns nothing.
     */
    private ExistingAction whenExists;

    public ExistingAction getWhenExists() {
        return whenExists;
    }

    public ThumbnailRequest setWhenExists(ExistingAction whenExists) {
        this.whenExists = whenExists;
        return this;
    }

    public String getTypeFolder() {
        return typeFolder;
    }

    public ThumbnailRequest setTypeFolder(String typeFolder) {
        this.typeFolder = typeFolder;
        return this;
    }

    public String getFileType() {
        return fileType;
    }

    public ThumbnailRequest setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    public String getRootFolder() {
        return rootFolder;
    }

    public ThumbnailRequest setRootFolder(String rootFolder) {
        this.rootFolder = rootFolder;
        return this;
    }

    public String getBaseFileName() {
        return baseFileName;
    }

    public ThumbnailRequest setBaseFileName(String baseFileName) {
        this.baseFileName = baseFileName;
        return this;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public ThumbnailRequest setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
        return this;
    }

    public FsClassifierRef getSourceClassifier() {
        return sourceClassifier;
    }

    public ThumbnailRequest setSourceClassifier(FsClassifierRef sourceClassifier) {
        this.sourceClassifier = sourceClassifier;
        return this;
    }

    public FsDriveRef getSourceDrive() {
        return sourceDrive;
    }

    public ThumbnailRequest setSourceDrive(FsDriveRef sourceDrive) {
        this.sourceDrive = sourceDrive;
        return this;
    }

    public FsImageInfo[] getThumbnails() {
        return thumbnails;
    }

    public ThumbnailRequest setThumbnails(FsImageInfo[] thumbnails) {
        this.thumbnails = thumbnails;
        return this;
    }

    public ThumbnailRequest() {
    }
}
