/*
 * Collects the identity, text properties and module levels of one application variant and turns
 * them into an AppIdInfo with build. Each typed setter turns its value into text with
 * String.valueOf and stores it in one property map, which is created on the first write. The get
 * method reads a property back as an NLiteral. Module levels are 0 for required, 1 for recommended
 * and 2 for advanced.
 */
package net.obnevex.protos.extensions.multitenancy.infra.model;

import java.util.HashMap;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NLiteral;

public class AppIdInfoBuilder {
    private String id;
    private String name;
    private String shortName;
    private String longName;

    /**
     * Null until the first set call; both get and build treat null as having no entries.
     */
    private Map<String, String> properties;
    private Map<String, Integer> modules;

    public String getId() {
        return id;
    }

    public AppIdInfoBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public AppIdInfoBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public String getShortName() {
        return shortName;
    }

    public AppIdInfoBuilder setShortName(String shortName) {
        this.shortName = shortName;
        return this;
    }

    public String getLongName() {
        return longName;
    }

    public AppIdInfoBuilder setLongName(String longName) {
        this.longName = longName;
        return this;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public AppIdInfoBuilder setProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    /**
     * An absent key and a null map both give a literal over null, so callers fall back with
     * orElse, as the family provider does for maxUsers.
     */
    public NLiteral get(String key) {
        return NLiteral.of(properties==null?null:properties.get(key));
    }

    /**
     * Unlimited is stored as the text of Integer.MAX_VALUE, and the family provider compares
     * against that value to tell it apart from a real limit.
     */
    public AppIdInfoBuilder setUnlimitedInt(String key) {
        return set(key, Integer.MAX_VALUE);
    }

    public AppIdInfoBuilder setMaxUsers(int value) {
        return set("maxUsers", value);
    }

    public AppIdInfoBuilder setUnlimitedUsers() {
        return setMaxUsers(Integer.MAX_VALUE);
    }

    public AppIdInfoBuilder setMaxManagedInstitutions(int value) {
        return set("maxManagedInstitutions", value);
    }

    public AppIdInfoBuilder setUnlimitedManagedInstitutions() {
        return setMaxManagedInstitutions(Integer.MAX_VALUE);
    }

    /**
     * Numbers and booleans are all stored as text, so set("maxUsers", 50) and set("maxUsers",
     * "50") leave the same entry.
     */
    public AppIdInfoBuilder set(String key, int value) {
        return set(key, String.valueOf(value));
    }

    public AppIdInfoBuilder set(String key, long value) {
        return set(key, String.valueOf(value));
    }

    public AppIdInfoBuilder set(String key, double value) {
        return set(key, String.valueOf(value));
    }

    public AppIdInfoBuilder set(String key, boolean value) {
        return set(key, String.valueOf(value));
    }

    public AppIdInfoBuilder set(String key, String value) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put(key, value);
        return this;
    }

    /**
     * The map is created even when the name is blank, but blank names are dropped. A module added
     * twice keeps the last level: addRequiredModules("x") then addAdvancedModules("x") leaves x at
     * 2.
     */
    public AppIdInfoBuilder addModule(String module, int level) {
        if (modules == null) {
            modules = new HashMap<>();
        }
        if(!NBlankable.isBlank(module)){
            modules.put(module, level);
        }
        return this;
    }

    public AppIdInfoBuilder addRequiredModules(String... modules) {
        for (String module : modules) {
            addModule(module,0);
        }
        return this;
    }

    public AppIdInfoBuilder addRecommendedModules(String... modules) {
        for (String module : modules) {
            addModule(module,1);
        }
        return this;
    }

    public AppIdInfoBuilder addAdvancedModules(String... modules) {
        for (String module : modules) {
            addModule(module,2);
        }
        return this;
    }

    /**
     * Properties are copied into a new map, so a key set on the builder after build does not show
     * in the returned info. The builder's modules map is passed to setModules as it stands, or an
     * empty map is passed when no module was ever added.
     */
    public AppIdInfo build() {
        AppIdInfo info = new AppIdInfo();
        info.setId(id);
        info.setName(name);
        info.setShortName(shortName);
        info.setLongName(longName);
        info.setProperties(new HashMap<>());
        if (properties != null) {
            info.getProperties().putAll(properties);
        }
        if (modules != null) {
            info.setModules(modules);
        }else{
            info.setModules(new HashMap<>());
        }
        return info;
    }
}
