/*
 * Holds a link's host, folder, name and two string maps, properties and secureProperties, as a
 * mutable holder. Setters store arguments unchanged and return this for chaining; the class never
 * merges or checks the two maps, and unset fields stay null.
 */
package net.obnevex.protos.tracker.infra.model;

import java.util.Map;

public class TrackerLinkDto {
    private String host;
    private String folder;
    private String name;
    private Map<String, String> properties;
    /**
     * Kept separate from properties; a key may appear in both maps, since neither setter checks
     * the other.
     */
    private Map<String, String> secureProperties;

    public String getFolder() {
        return folder;
    }

    public TrackerLinkDto setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public String getName() {
        return name;
    }

    public TrackerLinkDto setName(String name) {
        this.name = name;
        return this;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public TrackerLinkDto setProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    public String getHost() {
        return host;
    }

    public TrackerLinkDto setHost(String host) {
        this.host = host;
        return this;
    }

    public Map<String, String> getSecureProperties() {
        return secureProperties;
    }

    public TrackerLinkDto setSecureProperties(Map<String, String> secureProperties) {
        this.secureProperties = secureProperties;
        return this;
    }
}
