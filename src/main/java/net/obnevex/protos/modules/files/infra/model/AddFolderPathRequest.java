/*
 * Carries a folder path to create, whether the folder is hidden while it is empty, and a map of
 * named AppProperty values. It can be filled through the three-argument constructor or through
 * chained setters that return this.
 */
package net.obnevex.protos.modules.files.infra.model;

import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.props.AppProperty;

@TypeScriptModel("Files")
@Data
@Accessors(chain = true)
public class AddFolderPathRequest {
    private String path;
    private Boolean hideFolderIfEmpty;
    private Map<String, AppProperty> properties;

    public AddFolderPathRequest() {
    }

    /**
     * Stores the given map reference as is, so later changes the caller makes to that map show
     * through getProperties; any argument may be null.
     */
    public AddFolderPathRequest(String path, Boolean hideFolderIfEmpty, Map<String, AppProperty> properties) {
        this.path = path;
        this.hideFolderIfEmpty = hideFolderIfEmpty;
        this.properties = properties;
    }

    public String getPath() {
        return path;
    }

    public AddFolderPathRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public Boolean getHideFolderIfEmpty() {
        return hideFolderIfEmpty;
    }

    public AddFolderPathRequest setHideFolderIfEmpty(Boolean hideFolderIfEmpty) {
        this.hideFolderIfEmpty = hideFolderIfEmpty;
        return this;
    }

    public Map<String, AppProperty> getProperties() {
        return properties;
    }

    public AddFolderPathRequest setProperties(Map<String, AppProperty> properties) {
        this.properties = properties;
        return this;
    }
}
