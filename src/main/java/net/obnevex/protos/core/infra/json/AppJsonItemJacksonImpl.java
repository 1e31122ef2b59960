/*
 * Adapts a Jackson JsonNode to AppJsonItem, mapping Jackson's node types onto JsonType and
 * delegating conversions to the node's own as... methods. Child lookups go through ofJackson. For
 * a missing field or an out-of-range index Jackson returns a Java null, and ofJackson turns it
 * into the shared NULL item, so callers of get never see null from this class.
 */
package net.obnevex.protos.core.infra.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.JsonType;

public class AppJsonItemJacksonImpl extends AbstractAppJsonItem {
    public static final AppJsonItemJacksonImpl NULL = new AppJsonItemJacksonImpl(NullNode.getInstance());
    private final JsonNode node;

    public static AppJsonItem ofJackson(JsonNode node) {
        return node == null ? NULL : new AppJsonItemJacksonImpl(node);
    }

    public AppJsonItemJacksonImpl(JsonNode node) {
        this.node = node;
    }

    @Override
    public JsonType getType() {
        switch (node.getNodeType()) {
            case STRING:
                return JsonType.STRING;
            case ARRAY:
                return JsonType.ARRAY;
            case NULL:
                return JsonType.NULL;
            case NUMBER:
                return JsonType.NUMBER;
            case OBJECT:
                return JsonType.OBJECT;
            case BOOLEAN:
                return JsonType.BOOLEAN;
        }
        // Node types with no JsonType counterpart, such as binary, POJO or missing nodes, report
        // UNKNOWN.
        return JsonType.UNKNOWN;
    }

    @Override
    public Number asNumber() {
        if (node.isFloatingPointNumber()) {
            return node.asDouble();
        }
        // Integers always come back as Long, even when they fit an int: 7 yields 7L, while 2.5
        // yields a Double.
        return node.isLong() ? node.asLong() : (long) node.asInt();
    }

    @Override
    public boolean asBoolean() {
        return node.asBoolean();
    }

    @Override
    public Set<String> keySet() {
        Iterator<String> n = node.fieldNames();
        if (n == null) {
            return new LinkedHashSet<>();
        }
        // Copies field names into an insertion-ordered set; for non-object nodes Jackson yields no
        // names, so the set is empty.
        LinkedHashSet<String> h = new LinkedHashSet<>();
        while (n.hasNext()) {
            h.add(n.next());
        }
        return h;
    }

    @Override
    public String asString() {
        // For a string node asText returns its value; a NullNode gives the text "null".
        return node.asText();
    }

    @Override
    public int asInt() {
        return node.asInt();
    }

    @Override
    public long asLong() {
        return node.asLong();
    }

    @Override
    public double asDouble() {
        return node.asDouble();
    }

    @Override
    public AppJsonItem get(String key) {
        return AppJsonItemJacksonImpl.ofJackson(node.get(key));
    }

    @Override
    public AppJsonItem get(int index) {
        return AppJsonItemJacksonImpl.ofJackson(node.get(index));
    }

    @Override
    public int size() {
        return node.size();
    }

}
