/*
 * Carries the inputs of a folder-creation request: a target drive and classifier, a path, a flag
 * for hiding the folder when empty, and a map of named AppProperty values. Setters return this so
 * calls can be chained, and Lombok generates equals, hashCode and toString over all five fields.
 */
package net.obnevex.protos.modules.files.infra.model;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@EqualsAndHashCode
@ToString
@TypeScriptModel("Files")
public class AddFolderRequest {
    private FsDriveRef drive;
    private FsClassifierRef classifier;
    private String path;
    private Boolean hideFolderIfEmpty;
    /**
     * The same map reference is stored and returned, with no copy on set or get, so changes made
     * by a caller show through.
     */
    private Map<String, AppProperty> properties;

    public AddFolderRequest() {
    }

    /**
     * Any argument may be null, since nothing is checked here, and the order of the assignments
     * has no effect.
     */
    public AddFolderRequest(FsDriveRef drive, FsClassifierRef classifier, String path, Boolean hideFolderIfEmpty, Map<String, AppProperty> properties) {
        this.path = path;
        this.classifier = classifier;
        this.drive = drive;
        this.hideFolderIfEmpty = hideFolderIfEmpty;
        this.properties = properties;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returning this lets a request be built as new AddFolderRequest().setDrive(d).setPath(p).
     */
    public AddFolderRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public FsClassifierRef getClassifier() {
        return classifier;
    }

    public AddFolderRequest setClassifier(FsClassifierRef classifier) {
        this.classifier = classifier;
        return this;
    }

    public FsDriveRef getDrive() {
        return drive;
    }

    public AddFolderRequest setDrive(FsDriveRef drive) {
        this.drive = drive;
        return this;
    }

    public Boolean getHideFolderIfEmpty() {
        return hideFolderIfEmpty;
    }

    public AddFolderRequest setHideFolderIfEmpty(Boolean hideFolderIfEmpty) {
        this.hideFolderIfEmpty = hideFolderIfEmpty;
        return this;
    }

    public Map<String, AppProperty> getProperties() {
        return properties;
    }

    public AddFolderRequest setProperties(Map<String, AppProperty> properties) {
        this.properties = properties;
        return this;
    }
}
