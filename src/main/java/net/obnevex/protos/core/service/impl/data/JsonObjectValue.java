/*
 * Value over a Jackson object node. Its key-value entries come from the object's fields instead of
 * parsed text, so separator arguments are ignored and asMap() yields one entry per field. Each
 * entry's value is converted by AbstractJsonValue.asValue, so nested objects and arrays keep their
 * structure. Equality, hashing and toString follow the wrapped node.
 */
package net.obnevex.protos.core.service.impl.data;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.obnevex.protos.core.service.api.data.ValueEntry;

public class JsonObjectValue extends AbstractJsonValue {

    private final ObjectNode arr;

    public JsonObjectValue(ObjectNode obj, String id, DataContext dataContext) {
        super(id, dataContext);
        this.arr = obj;
    }

    /**
     * Key ids are the value id plus the field name, and value ids add .value after that.
     */
    @Override
    public List<ValueEntry> asValueEntries(String entrySeparator, String equalSeparator) {
        List<ValueEntry> entries=new ArrayList<>();
        Iterator<String> names = arr.fieldNames();
        while (names.hasNext()) {
            String name = names.next();
            entries.add(
                    new DefaultValueEntry(
                            new StringValue(name,this.getId()+"."+name,dataContext),
                            asValue(arr.get(name), this.getId()+"."+name+".value",dataContext)
                    )
            );

        }
        return entries;
    }

    /**
     * Skips the inherited separator auto-detection, which would throw when the entry separator
     * contains both '=' and ':'.
     */
    @Override
    public List<ValueEntry> asValueEntries(String entrySeparator) {
        return asValueEntries(entrySeparator,null);
    }

    /**
     * Iterating an object node yields its field values, so the result is the text of each value in
     * field order, with null for JSON nulls.
     */
    @Override
    public String[] asStringArray(String separators, boolean ignoreEmpty) {
        List<String> values=new ArrayList<>();
        for (JsonNode jsonNode : arr) {
            values.add(asText(jsonNode));
        }
        return values.toArray(new String[0]);
    }

    /**
     * Container nodes give an empty string here, as for arrays.
     */
    @Override
    public String asString() {
        return arr.asText();
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JsonObjectValue that = (JsonObjectValue) o;
        return Objects.equals(arr, that.arr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(arr);
    }

    @Override
    public String toString() {
        return String.valueOf(arr);
    }
}
