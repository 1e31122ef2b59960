/*
 * Converts between plain Java values and AppJsonItem trees in both directions. toJson wraps
 * scalars, lists and maps in exploded items and hands anything else to a Jackson mapper. The
 * toObject family walks an item back, picking a class for JSON objects from an explicit class, the
 * item's own "type" field, a type name resolved by the types manager, or a plain map. Classes
 * marked @AppJsonAware are built through a constructor taking the item, others through a Jackson
 * round trip.
 */
package net.obnevex.protos.core.dal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import net.obnevex.protos.core.infra.json.AppJsonItemExplodedImpl;
import net.obnevex.protos.core.infra.json.AppJsonItemJacksonImpl;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonService;
import net.obnevex.protos.core.infra.model.json.JsonType;
import net.obnevex.protos.core.infra.model.types.AppTypesManager;
import net.obnevex.protos.core.infra.util.JsonUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

public abstract class AbstractAppJsonServiceImpl implements AppJsonService {
    /**
     * One mapper per service instance, built in the initializer so it exists before any
     * conversion; it serves both toJson's fallback and toObject's round trip.
     */
    private ObjectMapper jacksonObjectMapper;

    {
        jacksonObjectMapper = JsonUtils.newObjectMapper();
    }

    @Autowired
    @Lazy
    private AppTypesManager typesManager;

    @Override
    public String mapType(String legacyType) {
        return legacyType;
    }

    @Override
    public Object toObject(AppJsonItem item) {
        // With no name hint and no class, objects become typed only through their own "type"
        // field, otherwise maps.
        return toObject(item, (String) null, null);
    }

    public Object toExplodedObject(Object item) {
        AppJsonItem j = toJson(item);
        return toExplodedObject(j);
    }

    /**
     * Never builds domain classes: objects always become LinkedHashMaps that keep key order,
     * arrays become ArrayLists, each recursed; a null, JSON null or unknown item yields null.
     */
    public Object toExplodedObject(AppJsonItem item) {
        if (item == null) {
            return null;
        }
        switch (item.getType()) {
            case STRING:
                return item.asString();
            case NUMBER:
                return item.asNumber();
            case BOOLEAN:
                return item.asBoolean();
            case ARRAY: {
                List<Object> any = new ArrayList<>();
                int size = item.size();
                for (int i = 0; i < size; i++) {
                    any.add(toExplodedObject(item.get(i)));
                }
                return any;
            }
            case OBJECT: {
                Map<Object, Object> any = new LinkedHashMap<>();
                for (String o : item.keySet()) {
                    any.put(o, toExplodedObject(item.get(o)));
                }
                return any;
            }
            case NULL:
            case UNKNOWN:
                return null;
        }
        return null;
    }

    @Override
    public <T> T toObject(AppJsonItem item, Class<?> type) {
        // Matched by exact class name, so only the Map interface and String are special; a HashMap
        // target falls through to the Jackson path. Map values use the untyped toObject, so nested
        // objects with a "type" field still become typed instances.
        switch (type.getName()) {
            case "java.util.Map": {
                Map<Object, Object> any = new LinkedHashMap<>();
                for (String o : item.keySet()) {
                    any.put(o, toObject(item.get(o)));
                }
                return (T) any;
            }
            case "java.lang.String": {
                return (T) item.asString();
            }
        }
        try {
            AppJsonAware ja = type.getAnnotation(AppJsonAware.class);
            if(ja==null){
                ObjectMapper om = jacksonObjectMapper;
                JsonNode t = om.valueToTree(item);
                return (T) om.treeToValue(t,type);
            }
            // The two-argument constructor wins when both exist; the parameter count below decides
            // whether this service is passed too.
            Constructor<?> c = getConstructorOfNull(type, AppJsonItem.class, AppJsonService.class);
            if (c == null) {
                c = getConstructorOfNull(type, AppJsonItem.class);
            }
            if (c != null) {
                if (c.getParameterCount() == 1) {
                    return (T) c.newInstance(item);
                }
                return (T) c.newInstance(item, this);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Reached only for @AppJsonAware classes with neither constructor, and sits outside the
        // try, so it is not wrapped.
        throw new NoSuchElementException("not constructor(AppJsonItem, AppJsonService) found for " + type.getName());
    }

    @Override
    public Object toObject(AppJsonItem item, String type) {
        return toObject(item, type, null);
    }

    /**
     * The item must be an array; elements are converted to listItemType in index order.
     */
    public <T> List<T> toList(AppJsonItem item, Class<T> listItemType) {
        List<T> any = new ArrayList<>();
        int size = item.size();
        for (int i = 0; i < size; i++) {
            any.add(toObject(item.get(i), listItemType));
        }
        return any;
    }

    public <T> Map<String, T> toMap(AppJsonItem item, Class<T> valueType) {
        Map<String, T> any = new LinkedHashMap<>();
        for (String s : item.keySet()) {
            any.put(s, toObject(item.get(s), valueType));
        }
        return any;
    }

    @Override
    public Object toObject(AppJsonItem item, String type, Class cls) {
        // Scalars come back as they are whatever type or cls say; array elements are converted
        // without the hints, so a class hint reaches only a top-level object.
        switch (item.getType()) {
            case STRING:
                return item.asString();
            case NUMBER:
                return item.asNumber();
            case BOOLEAN:
                return item.asBoolean();
            case ARRAY: {
                List<Object> any = new ArrayList<>();
                int size = item.size();
                for (int i = 0; i < size; i++) {
                    any.add(toObject(item.get(i)));
                }
                return any;
            }
            case OBJECT: {
                // Precedence for objects: explicit class, then the item's "type" field, then the
                // type argument, then a plain map. Example: {"type":"a"} with type "b" and no
                // class is resolved through "a".
                if (cls != null) {
                    return toObject(item, cls);
                }

                AppJsonItem tt = item.get("type");
                if (tt != null) {
                    String tts = tt.asString();
                    if (tts != null) {
                        return toObject(item, typesManager.getType(tts).get());
                    }
                }
                if (type != null) {
                    return toObject(item, typesManager.getType(type).get());
                }
                return toObject(item, Map.class);

            }
            case NULL: {
                return null;
            }
            case UNKNOWN:
                return null;
        }
        return null;
    }

    /**
     * Needs exactly these parameter types; non-public constructors are made accessible, and any
     * lookup failure returns null instead of throwing.
     */
    private Constructor<?> getConstructorOfNull(Class<?> r, Class<?>... parameterTypes) {
        try {
            Constructor<?> c = r.getDeclaredConstructor(parameterTypes);
            c.setAccessible(true);
            return c;
        } catch (Exception e) {
            // no such constructor
        }
        return null;
    }

    /**
     * Hook for subclasses: return an item to take over a value's conversion, or null to let the
     * list, map and Jackson fallbacks run.
     */
    protected AppJsonItem customToJson(Object any) {
        return null;
    }

    @Override
    public AppJsonItem toJson(Object any) {
        // Order matters: because these checks run first, customToJson never sees null, items,
        // booleans, numbers, strings or JsonNodes. Null and booleans map to shared constants.
        if (any == null) {
            return AppJsonItemExplodedImpl.NULL;
        }
        if (any instanceof AppJsonItem) {
            return (AppJsonItem) any;
        }
        if (any instanceof Boolean) {
            return ((Boolean) any) ? AppJsonItemExplodedImpl.TRUE : AppJsonItemExplodedImpl.FALSE;
        }
        if (any instanceof Number) {
            return new AppJsonItemExplodedImpl(any, JsonType.NUMBER, this);
        }
        if (any instanceof CharSequence) {
            return new AppJsonItemExplodedImpl(any, JsonType.STRING, this);
        }
        if (any instanceof JsonNode) {
            return new AppJsonItemJacksonImpl((JsonNode) any);
        }

        AppJsonItem u = customToJson(any);
        if (u != null) {
            return u;
        }

        // List elements and map values are converted recursively; map keys are kept as given, in
        // insertion order.
        if (any instanceof List) {
            List all = new ArrayList();
            for (Object o : ((List<?>) any)) {
                all.add(toJson(o));
            }
            return new AppJsonItemExplodedImpl(all, JsonType.ARRAY, this);
        }
        if (any instanceof Map) {
            Map<Object, Object> all = new LinkedHashMap<>();
            for (Map.Entry<Object, Object> o : (Set<Map.Entry<Object, Object>>) ((Map) any).entrySet()) {
                all.put(o.getKey(), toJson(o.getValue()));
            }
            return new AppJsonItemExplodedImpl(all, JsonType.OBJECT, this);
        }
        JsonNode jsonNode = jacksonObjectMapper.valueToTree(any);
        return new AppJsonItemJacksonImpl(jsonNode);
    }
}
