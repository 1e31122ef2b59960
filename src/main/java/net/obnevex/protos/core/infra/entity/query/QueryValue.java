/*
 * Pairs a type name with a value, which is either given directly or rebuilt from JSON by
 * reflection. The JSON's type entry names a class, and that class's AppJsonItem constructor
 * receives the entry stored under the same name.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.lang.reflect.Constructor;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.json.AppJsonItem;

@TypeScriptModel("Core")
public class QueryValue {

    @Getter
    private String type;
    @Getter
    private final Object value;

    private static final String TRUSTED_PACKAGE_PREFIX = "net.obnevex.protos.";

    public QueryValue(AppJsonItem item) {
        String typeName = item.get("type").asString();
        try {
            // Names outside the package prefix are rejected before any class lookup; the catch
            // below rewraps the rejection in a RuntimeException.
            if (typeName == null || !typeName.startsWith(TRUSTED_PACKAGE_PREFIX)) {
                throw new IllegalArgumentException("Unsupported query value type: " + typeName);
            }
            Class<?> valueClass = Class.forName(typeName, false, QueryValue.class.getClassLoader());
            Constructor<?> constructor = valueClass.getDeclaredConstructor(AppJsonItem.class);
            constructor.setAccessible(true);
            this.type = typeName;
            value = constructor.newInstance(item.get(typeName));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public QueryValue(String type, Object value) {
        this.type = type;
        this.value = value;
    }

}
