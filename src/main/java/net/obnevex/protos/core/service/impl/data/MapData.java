/*
 * Exposes a string-keyed map as a record-shaped Data whose fields are the map's keys. Given a map,
 * it keeps that same map, so later changes to it show through. Given a list, it builds an
 * insertion-ordered map keyed "0", "1" and so on. Lookups by int convert the index to its decimal
 * string, so both ways of building it answer the same keys.
 */
package net.obnevex.protos.core.service.impl.data;

import com.fasterxml.jackson.core.TreeNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.data.Value;

public class MapData extends AbstractData {
    private final Map<String, Object> props;

    public MapData(Map<String, Object> props, String id, DataContext dataContext) {
        super(id, dataContext);
        // Keeps the caller's map itself; writes to it after construction show through every
        // accessor here.
        this.props = props;
    }

    public MapData(List props, String id, DataContext dataContext) {
        super(id, dataContext);
        this.props = new LinkedHashMap<>();
        for (int i = 0; i < props.size(); i++) {
            Object prop = props.get(i);
            // Element 0 goes under key "0", element 1 under "1", keeping list order; null elements
            // are stored as null values.
            this.props.put(i + "", prop);
        }
    }

    @Override
    public boolean isPlain() {
        return false;
    }

    @Override
    public boolean isRow() {
        return false;
    }

    @Override
    public boolean isRecord() {
        return true;
    }

    @Override
    public boolean isJson() {
        return false;
    }

    @Override
    public Set<String> fields() {
        // Returns the map's key set view, not a copy, in the map's own iteration order.
        return props.keySet();
    }

    @Override
    public Value asValue() {
        return new StringValue(props.toString(), getId(), dataContext);
    }

    public TreeNode asJson() {
        return JsonUtils.newObjectMapper().valueToTree(props);
    }

    @Override
    public int dataSize() {
        return props.size();
    }

    @Override
    public NOptional<String> getString(String index) {
        // Relies on the inherited getValue; a null or missing entry yields an empty optional
        // carrying a "not found" message.
        Value o = getValue(index);
        if (o.isNull()) {
            return NOptional.ofEmpty(() -> NMsg.ofC("not found %s", index));
        }
        return NOptional.of(o.asString());
    }

    @Override
    public Data getData(int index) {
        // getData(3) looks up key "3", which matches the keys built by the list constructor.
        Object o = props.get(String.valueOf(index));
        // A missing key and a key mapped to null both give null.
        if (o == null) {
            return null;
        }
        return of(o,getId() + "." + index,dataContext);
    }

    @Override
    public Data getData(String index) {
        Object o = props.get(index);
        if (o == null) {
            return null;
        }
        return of(o,getId() + "." + index,dataContext);
    }
}
