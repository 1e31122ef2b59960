/*
 * Value over a Jackson array node, used for arrays found in JSON data. Its string array is the
 * text of each element, while equality, hashing and toString follow the wrapped node, so two
 * values over equal JSON arrays compare equal.
 */
package net.obnevex.protos.core.service.impl.data;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JsonArrayValue extends AbstractJsonValue {
    private final ArrayNode arr;

    public JsonArrayValue(ArrayNode arr, String id, DataContext dataContext) {
        super(id, dataContext);
        this.arr = arr;
    }

    /**
     * Ignores separators and ignoreEmpty; JSON null elements become null entries.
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
     * Jackson gives an empty string as the text of a container node, so string-based conversions
     * see empty text.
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
        JsonArrayValue that = (JsonArrayValue) o;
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
