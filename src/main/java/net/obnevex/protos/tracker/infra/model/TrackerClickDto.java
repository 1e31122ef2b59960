/*
 * Holds a click's folder, name, HttpInfo and string properties as a mutable holder. Each setter
 * stores its argument unchanged and returns this, so calls chain in one expression; unset fields
 * read back as null.
 */
package net.obnevex.protos.tracker.infra.model;

import java.util.Map;

import net.obnevex.protos.core.infra.model.HttpInfo;

public class TrackerClickDto {
    private String folder;
    private String name;
    private HttpInfo httpInfo;
    private Map<String, String> properties;

    public String getFolder() {
        return folder;
    }

    public TrackerClickDto setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public String getName() {
        return name;
    }

    public TrackerClickDto setName(String name) {
        this.name = name;
        return this;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    /**
     * The map reference is stored, not copied, so later caller edits show through getProperties.
     */
    public TrackerClickDto setProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    public HttpInfo getHttpInfo() {
        return httpInfo;
    }

    public TrackerClickDto setHttpInfo(HttpInfo httpInfo) {
        this.httpInfo = httpInfo;
        return this;
    }
}
