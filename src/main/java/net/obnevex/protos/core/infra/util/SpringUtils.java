/*
 * Helpers over the Spring Environment: one collects matching raw entries from map-based property
 * sources, the other converts a property string to a Java type. filterEnv reads sources in the
 * environment's order, and parse chooses its conversion from the target class name.
 */
package net.obnevex.protos.core.infra.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.obnevex.nuts.reflect.NReflectUtils;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NLiteral;

import org.springframework.core.env.AbstractEnvironment;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.PropertySource;

public class SpringUtils {
    /**
     * Requires an AbstractEnvironment, since the cast fails otherwise, and reads only
     * MapPropertySource entries, skipping other kinds of source. Sources are visited in precedence
     * order and put overwrites, so for a key present in several sources the last visited,
     * lowest-precedence value wins, while the key keeps the position where it was first inserted.
     * Values are the raw source entries.
     */
    public static Map<String, Object> filterEnv(Environment env, Predicate<String> filter) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (PropertySource<?> propertySource : ((AbstractEnvironment) env).getPropertySources()) {
            if (propertySource instanceof MapPropertySource) {
                Map<String, Object> m = ((MapPropertySource) propertySource).getSource();
                for (Map.Entry<String, Object> e : m.entrySet()) {
                    if (filter.test(e.getKey())) {
                        map.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return map;
    }

    /**
     * A null value gives the type's default from NReflectUtils. Blank text gives null for wrapper
     * types and the type default for primitives. Any other text goes through NLiteral, and the
     * conversion result is unwrapped with get().
     */
    public Object parse(String value, Class<?> type) {
        // The switch keys on getName, so primitives match by names such as int and wrappers match
        // by fully qualified names.
        NAssert.requireNamedNonNull(type, "type");
        if (value == null) {
            return NReflectUtils.getDefaultValue(type);
        }
        switch (type.getName()) {
            // Strings are returned unchanged, blank ones included.
            case "java.lang.String": {
                return value;
            }
            case "java.lang.Boolean": {
                // Blank text maps to null for wrappers, while the matching primitive case maps to
                // its type default so primitives are never null.
                if (NBlankable.isBlank(value)) {
                    return null;
                }
                return NLiteral.of(value).asBoolean().get();
            }
            case "boolean": {
                if (NBlankable.isBlank(value)) {
                    return NReflectUtils.getDefaultValue(type);
                }
                return NLiteral.of(value).asBoolean().get();
            }
            case "java.lang.Byte": {
                if (NBlankable.isBlank(value)) {
                    return null;
                }
                return NLiteral.of(value).asByte().get();
            }
            case "byte": {
                if (NBlankable.isBlank(value)) {
                    return NReflectUtils.getDefaultValue(type);
                }
                return NLiteral.of(value).asByte().get();
            }
            case "java.lang.Short": {
                if (NBlankable.isBlank(value)) {
                    return null;
                }
                return NLiteral.of(value).asShort().get();
            }
            case "short": {
                if (NBlankable.isBlank(value)) {
                    return NReflectUtils.getDefaultValue(type);
                }
                return NLiteral.of(value).asShort().get();
            }

            case "java.lang.Character": {
                if (NBlankable.isBlank(value)) {
                    return null;
                }
                return NLiteral.of(value).asChar().get();
            }
            case "char": {
                if (NBlankable.isBlank(value)) {
                    return NReflectUtils.getDefaultValue(type);
                }
                return NLiteral.of(value).asChar().get();
            }

            case "java.lang.Integer": {
                if (NBlankable.isBlank(value)) {
                    return null;
                }
                return NLiteral.of(value).asInt().get();
            }
            case "int": {
                if (NBlankable.isBlank(value)) {
                    return NReflectUtils.getDefaultValue(type);
                }
                return NLiteral.of(value).asInt().get();
            }

            case "java.lang.Long": {
                if (NBlankable.isBlank(value)) {
                    return null;
                }
                return NLiteral.of(value).asLong().get();
            }
            case "long": {
                if (NBlankable.isBlank(value)) {
                    return NReflectUtils.getDefaultValue(type);
                }
                return NLiteral.of(value).asLong().get();
            }

            case "java.lang.Float": {
                if (NBlankable.isBlank(value)) {
                    return null;
                }
                return NLiteral.of(value).asFloat().get();
            }
            case "float": {
                if (NBlankable.isBlank(value)) {
                    return NReflectUtils.getDefaultValue(type);
                }
                return NLiteral.of(value).asFloat().get();
            }

            case "java.lang.Double": {
                if (NBlankable.isBlank(value)) {
                    return null;
                }
                return NLiteral.of(value).asDouble().get();
            }
            case "double": {
                if (NBlankable.isBlank(value)) {
                    return NReflectUtils.getDefaultValue(type);
                }
                return NLiteral.of(value).asDouble().get();
            }
        }
        // Arrays, enums and all classes not listed above end here.
        throw new IllegalArgumentException("unsupported type " + type);
    }
}
