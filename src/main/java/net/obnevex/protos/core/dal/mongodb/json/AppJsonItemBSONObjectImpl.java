/*
 * Wraps a legacy BSONObject as an AppJsonItem that reports OBJECT for a present node and NULL for
 * a missing one. Key lookups return another wrapper for nested objects and pass other values to
 * the AppJsonService bean for conversion. Scalar accessors return fixed defaults, and index access
 * always yields NULL.
 */
package net.obnevex.protos.core.dal.mongodb.json;

import java.util.Set;

import net.obnevex.protos.core.infra.json.AbstractAppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonService;
import net.obnevex.protos.core.infra.model.json.JsonType;
import net.obnevex.protos.core.infra.util.AppInfra;

import org.bson.BSONObject;

public class AppJsonItemBSONObjectImpl extends AbstractAppJsonItem {
    /**
     * Shared instance for an absent node; of returns it for null input instead of building a new
     * wrapper.
     */
    public static final AppJsonItemBSONObjectImpl NULL = new AppJsonItemBSONObjectImpl(null);
    private final BSONObject node;

    public static AppJsonItem of(BSONObject node) {
        return node == null ? NULL : new AppJsonItemBSONObjectImpl(node);
    }

    public AppJsonItemBSONObjectImpl(BSONObject node) {
        this.node = node;
    }

    @Override
    public JsonType getType() {
        return (node == null ? JsonType.NULL : JsonType.OBJECT);
    }

    @Override
    public String asString() {
        return null;
    }

    @Override
    public int asInt() {
        return 0;
    }

    @Override
    public double asDouble() {
        return 0;
    }

    @Override
    public Number asNumber() {
        return 0;
    }

    @Override
    public boolean asBoolean() {
        return false;
    }

    @Override
    public AppJsonItem get(String key) {
        // The node must be non-null: on the NULL instance, get, keySet and size throw
        // NullPointerException. A missing key returns null, which of turns into NULL.
        Object value = node.get(key);
        // A nested object stays a BSON item; a string, number or boolean goes through the JSON service.
        if (value == null || value instanceof BSONObject) {
            return of((BSONObject) value);
        }
        return AppInfra.getBean(AppJsonService.class).toJson(value);
    }

    @Override
    public Set<String> keySet() {
        return node.keySet();
    }

    @Override
    public AppJsonItem get(int index) {
        // Objects have no index access, so every index gives the shared NULL item.
        return of(null);
    }

    @Override
    public int size() {
        return node.keySet().size();
    }

    @Override
    public long asLong() {
        return 0;
    }
}
