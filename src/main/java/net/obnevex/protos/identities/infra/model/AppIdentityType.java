/*
 * Open-ended enum: each identity type is registered once at runtime with the class its extension
 * data deserializes to, and is looked up by name after that. A static LinkedHashMap holds the
 * registrations in insertion order, and each access synchronizes on that map. Equality and hashing
 * use only the name, so two instances with the same name compare equal. load converts a JSON tree
 * into the registered class.
 */
package net.obnevex.protos.identities.infra.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.obnevex.protos.core.infra.decorator.ExtensibleEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptReplace;
import net.obnevex.protos.core.infra.util.JsonUtils;

@ExtensibleEnum
@TypeScriptReplace(byType = "String")
public class AppIdentityType {


    private final String name;
    @JsonIgnore
    private final transient Class dtoClass;
    private static final Map<String, AppIdentityType> registered = new LinkedHashMap<>();

    public static <T extends AppIdentityExt> AppIdentityType register(String name, Class<T> cls) {
        AppIdentityType registeredType;
        if (name == null) {
            throw new IllegalArgumentException("invalid null AppIdentityType");
        }
        // Names must be one or more uppercase ASCII letters: "PASSPORT" passes, while "Passport"
        // or "ID_CARD" throws.
        if (!name.matches("[A-Z]+")) {
            throw new IllegalArgumentException("invalid AppIdentityType " + name);
        }
        synchronized (registered) {
            // A duplicate name throws instead of replacing the earlier registration.
            if (registered.containsKey(name)) {
                throw new IllegalArgumentException("Already registered AppIdentityType " + name);
            }
            registeredType = new AppIdentityType(name,cls);
            registered.put(name, registeredType);
        }
        return registeredType;
    }

    @JsonCreator
    public static AppIdentityType of(@JsonProperty("name") String name) {

        synchronized (registered) {
            // Returns null for an unregistered name, and for a null name, since LinkedHashMap
            // accepts null lookups.
            return registered.get(name);
        }
    }

    private AppIdentityType(String name, Class dtoClass) {
        this.name = name;
        this.dtoClass = dtoClass;
    }

    public AppIdentityExt load(JsonNode node){
        // Builds a new mapper for each call; Jackson failures are rethrown as
        // IllegalArgumentException.
        ObjectMapper mapper = JsonUtils.newObjectMapper();
        try {
            return (AppIdentityExt) mapper.treeToValue(node, dtoClass);
        } catch (JsonProcessingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public Class getDtoClass() {
        return dtoClass;
    }

    public String name() {
        return name;
    }

    /**
     * An instance method that returns every registration, in registration order, as a new array.
     */
    public AppIdentityType[] values() {
        synchronized (registered) {
            return registered.values().toArray(new AppIdentityType[0]);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppIdentityType that = (AppIdentityType) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
