/*
 * Contract for a value carrying an id that can be checked for null or blankness. It converts to
 * strings, string lists, sets and arrays, maps, entry lists, numbers and enums, with several
 * conversions taking separators or DefaultValue fallbacks.
 */
package net.obnevex.protos.core.service.api.data;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.protos.core.service.api.model.DefaultValue;

public interface Value {

    String getId();

    /**
     * Returns a Value, so a check can be chained directly before a conversion.
     */
    Value requireNonNull();

    Value requireNonBlank();

    String asString(String nullExpression);

    /**
     * Splits into key/value entries using an entry separator and a key-value separator; the
     * shorter overloads omit one or both.
     */
    List<ValueEntry> asValueEntries(String separator, String keyValueSeparator);
    List<ValueEntry> asValueEntries(String separator);
    List<ValueEntry> asValueEntries();
    
    Map<Value,Value> asMap(String separator, String keyValueSeparator);
    Map<Value,Value> asMap(String separator);
    Map<Value,Value> asMap();
    
    List<String> asStringList();

    Set<String> asStringSet();

    List<String> asStringList(String separator);

    Set<String> asStringSet(String separator);

    String[] asStringArray();

    String[] asStringArray(String separator);

    Integer asInt(DefaultValue<Integer> when_inf_from_zero, DefaultValue<Integer> when_sup_to_zero);

    Double asDouble(DefaultValue<Double> when_inf_from_zero, DefaultValue<Double> when_sup_to_zero);

    long asLong();

    Long asLong(DefaultValue<Long> when_inf_from_zero, DefaultValue<Long> when_sup_to_zero);

    String[] asStringArray(String separator, boolean prune);

    String asString();

    String asEvalString();

    int asInt();

    <T extends Enum> T asEnum(Class<T> tclass, DefaultValue<T> when_null, DefaultValue<T> when_invalid);

    boolean isNull();

    boolean isBlank();

    double asDouble();
}
