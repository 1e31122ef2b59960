/*
 * Wraps a plain Java value together with the JsonType that says how to read it: a Map for objects,
 * a List for arrays, or a Number, Boolean or String. Every accessor switches on that type and
 * casts the node. When the type does not match, it returns a neutral value: null, 0, false, an
 * empty set or the NULL item. Child values are not wrapped up front: get(key) and get(index) pass
 * the raw child to the AppJsonService on each call, so object and array items need a service.
 */
package net.obnevex.protos.core.infra.json;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonService;
import net.obnevex.protos.core.infra.model.json.JsonType;

public class AppJsonItemExplodedImpl extends AbstractAppJsonItem {
    /**
     * Shared constants built without a service; this works because get only reaches the service
     * for OBJECT and ARRAY items.
     */
    public static final AppJsonItemExplodedImpl NULL = new AppJsonItemExplodedImpl(null, JsonType.NULL, null);
    public static final AppJsonItemExplodedImpl TRUE = new AppJsonItemExplodedImpl(true, JsonType.BOOLEAN, null);
    public static final AppJsonItemExplodedImpl FALSE = new AppJsonItemExplodedImpl(false, JsonType.BOOLEAN, null);
    private final AppJsonService service;
    private final JsonType type;
    private final Object node;

    /**
     * The type must match the node's Java class, or the casts below throw ClassCastException: a
     * NUMBER item needs a Number node, OBJECT a Map and ARRAY a List.
     */
    public AppJsonItemExplodedImpl(Object node, JsonType type, AppJsonService service) {
        this.node = node;
        this.type = type;
        this.service = service;
    }

    @Override
    public JsonType getType() {
        return type;
    }

    @Override
    public String asString() {
        switch (getType()) {
            case STRING: {
                return node.toString();
            }
        }
        return null;
    }

    @Override
    public int asInt() {
        switch (getType()) {
            case NUMBER: {
                return ((Number) node).intValue();
            }
        }
        return 0;
    }

    @Override
    public long asLong() {
        switch (getType()) {
            case NUMBER: {
                return ((Number) node).longValue();
            }
        }
        return 0;
    }

    @Override
    public Number asNumber() {
        switch (getType()) {
            case NUMBER: {
                return ((Number) node);
            }
        }
        // For a non-number this returns the boxed Integer 0.
        return 0;
    }

    @Override
    public boolean asBoolean() {
        switch (getType()) {
            case BOOLEAN: {
                return (Boolean) node;
            }
        }
        return false;
    }

    @Override
    public Set<String> keySet() {
        switch (getType()) {
            case OBJECT: {
                // Returns the map's own key set view, not a copy.
                return ((Map) node).keySet();
            }
        }
        return Collections.emptySet();
    }

    @Override
    public double asDouble() {
        switch (getType()) {
            case NUMBER: {
                return ((Number) node).doubleValue();
            }
        }
        return 0;
    }

    @Override
    public AppJsonItem get(String key) {
        switch (getType()) {
            case OBJECT: {
                return service.toJson(((Map) node).get(key));
            }
        }
        return NULL;
    }

    @Override
    public AppJsonItem get(int index) {
        switch (getType()) {
            case ARRAY: {
                List list = (List) node;
                int s = list.size();
                // Out-of-range indexes fall through to NULL; for a three-element list, index 3 or
                // -1 returns NULL.
                if (index >= 0 && index < s) {
                    return service.toJson(list.get(index));
                }
            }
        }
        return NULL;
    }

    @Override
    public int size() {
        switch (getType()) {
            case OBJECT: {
                Map obj = (Map) node;
                return obj.size();
            }
            case ARRAY: {
                List list = (List) node;
                return list.size();
            }
        }
        return 0;
    }

}
