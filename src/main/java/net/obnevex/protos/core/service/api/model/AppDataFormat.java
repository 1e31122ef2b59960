/*
 * Open-ended enumeration of data format names. Instances are created only through register, kept
 * in one static map, and looked up by name through of, which Jackson also uses when deserializing.
 * Equality and hashing go by name alone.
 */
package net.obnevex.protos.core.service.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.obnevex.protos.core.infra.decorator.ExtensibleEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptReplace;

@ExtensibleEnum
@TypeScriptReplace(byType = "String")
public class AppDataFormat {

    private final String name;
    /**
     * Shared registry, guarded by synchronizing on the map itself; insertion order is kept, so
     * values() lists formats in the order they were registered.
     */
    private static final Map<String, AppDataFormat> registered = new LinkedHashMap<>();

    public static AppDataFormat register(String name) {
        // Names must be one or more uppercase ASCII letters: "CSV" passes, while "Csv", "" or null
        // throw.
        if (name == null || !name.matches("[A-Z]+")) {
            throw new IllegalArgumentException("invalid AppDataFormat " + name);
        }
        AppDataFormat result;
        synchronized (registered) {
            // Duplicates are rejected, so each name maps to a single instance; registering "CSV" a
            // second time throws.
            if (registered.containsKey(name)) {
                throw new IllegalArgumentException("Already registered AppDataFormat " + name);
            }
            result = new AppDataFormat(name);
            registered.put(name, result);
        }
        return result;
    }

    @JsonCreator
    public static AppDataFormat of(@JsonProperty("name") String name) {
        synchronized (registered) {
            return registered.get(name);
        }
    }

    private AppDataFormat(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    /**
     * Instance method, so it needs an existing format to call it; it returns an array copied while
     * holding the lock.
     */
    public AppDataFormat[] values() {
        synchronized (registered) {
            return registered.values().toArray(new AppDataFormat[0]);
        }
    }

    /**
     * Must stay below the registry declaration: static fields initialize in text order, and
     * register would otherwise run against a null map.
     */
    public static final AppDataFormat CSV = register("CSV");

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppDataFormat that = (AppDataFormat) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
