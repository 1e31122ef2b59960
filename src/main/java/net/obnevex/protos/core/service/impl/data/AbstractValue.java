/*
 * Base Value whose conversions all derive from asString, which returns null here and, like isNull,
 * is supplied by subclasses. Numbers, enums, string arrays, lists, sets, key-value entries and
 * maps are all parsed from that one string. The overloads taking DefaultValue arguments replace
 * null or unparsable input with a fallback, unless that fallback is marked as an error. The
 * DataContext is used only to evaluate strings in asEvalString, and the id appears in exception
 * messages and in the ids of derived values.
 */
package net.obnevex.protos.core.service.impl.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.service.api.data.Value;
import net.obnevex.protos.core.service.api.data.ValueEntry;
import net.obnevex.protos.core.service.api.model.DefaultValue;

public abstract class AbstractValue implements Value {
    @Getter
    private final String id;
    protected DataContext dataContext;

    public AbstractValue(String id, DataContext dataContext) {
        this.id = id;
        this.dataContext = dataContext;
    }

    /**
     * Returns this so checks can be chained before a conversion; the message names the value's id.
     */
    public Value requireNonNull() {
        if(isNull()){
            throw new IllegalArgumentException("not found "+getId());
        }
        return this;
    }

    public Value requireNonBlank() {
        if(isBlank()){
            throw new IllegalArgumentException("blank "+getId());
        }
        return this;
    }

    @Override
    public String asString() {
        return null;
    }

    /**
     * Runs the text through the context's evalString; a null string comes back as null without
     * calling the context.
     */
    public String asEvalString() {
        String s = asString();
        if(s!=null) {
            s = dataContext.evalString(s);
        }
        return s;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * Splits the text into pieces on entrySeparator, then splits each piece on equalSeparator. One
     * part gives the trimmed piece as key with an empty-string value, two parts give key and
     * value, and more throw. So with "," and "=", the text a=1,b yields (a,1) and (b,""), and a
     * piece such as a=1=2 is rejected.
     */
    public List<ValueEntry> asValueEntries(String entrySeparator, String equalSeparator) {
        String s = asString();
        List<ValueEntry> entries = new ArrayList<>();
        for (String kv : NStringUtils.split(s, entrySeparator, true, true)) {
            List<String> parts = NStringUtils.split(kv, equalSeparator, true, false);
            switch (parts.size()){
                // A piece that splits into nothing adds no entry.
                case 0:{
                    break;
                }
                case 1:{
                    entries.add(new DefaultValueEntry(
                            new StringValue(kv.trim(),getId()+".key",dataContext),
                            new StringValue("",getId()+".val",dataContext)
                    ));
                    break;
                }
                case 2:{
                    entries.add(new DefaultValueEntry(
                            new StringValue(parts.get(0),getId()+".key",dataContext),
                            new StringValue(parts.get(1),getId()+".val",dataContext)
                    ));
                    break;
                }
                default:{
                    throw new IllegalArgumentException("invalid key-value: " + kv);
                }
            }
        }
        return entries;
    }

    /**
     * Picks an equal separator that cannot clash with the entry separator: neither '=' nor ':'
     * gives "=:", only ':' gives "=", and only '=' gives ":". Both present is an error. For
     * example, ";" uses "=:" and ":" uses "=".
     */
    public List<ValueEntry> asValueEntries(String entrySeparator) {
        int eq = entrySeparator.indexOf('=');
        int col = entrySeparator.indexOf(':');
        if(eq<0 && col<0){
            return asValueEntries(entrySeparator,"=:");
        }
        if(eq<0){
            return asValueEntries(entrySeparator,"=");
        }
        if(col<0){
            return asValueEntries(entrySeparator,":");
        }
        throw new IllegalArgumentException("unable to auto-detect equal separator");
    }

    /**
     * Key matching relies on the equals and hashCode of the Value implementations that parsing
     * produces.
     */
    public Map<Value, Value> asMap(String entrySeparator, String equalSeparator) {
        return asValueEntries(entrySeparator, equalSeparator).stream().collect(Collectors.toMap(
                ValueEntry::getKey
                , ValueEntry::getValue
                , (existing, replacement) -> existing // on conflict, keep the old one
                , LinkedHashMap::new                  // use LinkedHashMap to preserve insertion order
        ));
    }

    public Map<Value, Value> asMap(String entrySeparator) {
        return asValueEntries(entrySeparator).stream().collect(Collectors.toMap(
                ValueEntry::getKey
                , ValueEntry::getValue
                , (existing, replacement) -> existing // on conflict, keep the old one
                , LinkedHashMap::new                  // use LinkedHashMap to preserve insertion order
        ));
    }

    /**
     * Uses the default entry format through asValueEntries(), which subclasses may replace by
     * overriding the two-argument form.
     */
    public Map<Value, Value> asMap() {
        return asValueEntries().stream().collect(Collectors.toMap(
                ValueEntry::getKey
                , ValueEntry::getValue
                , (existing, replacement) -> existing // on conflict, keep the old one
                , LinkedHashMap::new                  // use LinkedHashMap to preserve insertion order
        ));
    }

    /**
     * Comma-separated entries with '=' between key and value.
     */
    public List<ValueEntry> asValueEntries() {
        return asValueEntries(",", "=");
    }

    public String asString(String defaultValue) {
        String s = asString();
        if(s!=null){
            return s;
        }
        return defaultValue;
    }

    /**
     * True for null text or text that is empty after trimming.
     */
    public boolean isBlank() {
        String s = asString(null);
        return (s==null||s.trim().isEmpty());
    }

    /**
     * Null values and whitespace-only text map to nullValue, unless it is marked as an error.
     * Other text is reformatted to constant-name style before Enum.valueOf. A failed lookup is
     * replaced by errorValue, unless that is marked as an error, in which case the exception is
     * rethrown.
     */
    public <T extends Enum> T asEnum(Class<T> enumClass,DefaultValue<T> errorValue, DefaultValue<T> nullValue) {
        if(isNull()){
            if(!nullValue.isError()){
                return nullValue.getValue();
            }else {
                throw new IllegalArgumentException("null value");
            }
        }
        try {
            String string = asString();
            // The null-value exception thrown in this block is inside the try, so it is caught
            // below and then handled by errorValue.
            if(string.trim().isEmpty()){
                if(!nullValue.isError()){
                    return nullValue.getValue();
                }else {
                    throw new IllegalArgumentException("null value");
                }
            }
            return (T)Enum.valueOf(enumClass,NNameFormat.CONST_NAME.format(string));
        }catch (RuntimeException ex){
            if(!errorValue.isError()){
                return errorValue.getValue();
            }else {
                throw ex;
            }
        }
    }

    /**
     * Blank text is rejected with its own message; any other text goes to Integer.parseInt, whose
     * NumberFormatException propagates.
     */
    @Override
    public int asInt() {
        String s = asString();
        if(NBlankable.isBlank(s)){
            throw new IllegalArgumentException("cannot convert blank to int");
        }
        return Integer.parseInt(s);
    }

    /**
     * Treats blank text, not just null, as the null case. So "  " yields nullValue here, while
     * asDouble and asLong send it to the parser, which fails, and then to errorValue.
     */
    public Integer asInt(DefaultValue<Integer> errorValue, DefaultValue<Integer> nullValue) {
        if(isBlank()){
            if(!nullValue.isError()){
                return nullValue.getValue();
            }else {
                throw new IllegalArgumentException("null value");
            }
        }
        try {
            return Integer.parseInt(asString());
        }catch (RuntimeException ex){
            if(!errorValue.isError()){
                return errorValue.getValue();
            }else {
                throw ex;
            }
        }
    }


    public double asDouble() {
        return Double.parseDouble(asString());
    }

    public Double asDouble(DefaultValue<Double> errorValue, DefaultValue<Double> nullValue) {
        if(isNull()){
            if(!nullValue.isError()){
                return nullValue.getValue();
            }else {
                throw new IllegalArgumentException("null value");
            }
        }
        try {
            return Double.parseDouble(asString());
        }catch (RuntimeException ex){
            if(!errorValue.isError()){
                return errorValue.getValue();
            }else {
                throw ex;
            }
        }
    }

    public long asLong() {
        return Long.parseLong(asString());
    }

    public Long asLong(DefaultValue<Long> errorValue, DefaultValue<Long> nullValue) {
        if(isNull()){
            if(!nullValue.isError()){
                return nullValue.getValue();
            }else {
                throw new IllegalArgumentException("null value");
            }
        }
        try {
            return Long.parseLong(asString());
        }catch (RuntimeException ex){
            if(!errorValue.isError()){
                return errorValue.getValue();
            }else {
                throw ex;
            }
        }
    }

    /**
     * A null value gives null rather than an empty array; otherwise the text is split with
     * trimming.
     */
    public String[] asStringArray(String separators, boolean ignoreEmpty) {
        if(isNull()){
            return null;
        }
        return NStringUtils.split(asString(),separators,true,ignoreEmpty).toArray(new String[0]);
    }

    /**
     * Defaults to splitting on commas and dropping empty pieces.
     */
    @Override
    public String[] asStringArray() {
        return asStringArray(",");
    }

    public String[] asStringArray(String separators) {
        return asStringArray(separators,true);
    }

    /**
     * Copies into a mutable list. The set variants use a LinkedHashSet, which drops duplicates and
     * keeps first-seen order.
     */
    public List<String> asStringList() {
        String[] a = asStringArray();
        return a == null ? null : new ArrayList<>(Arrays.asList(a));
    }

    public List<String> asStringList(String separators) {
        String[] a = asStringArray(separators);
        return a == null ? null : new ArrayList<>(Arrays.asList(a));
    }

    public Set<String> asStringSet() {
        String[] a = asStringArray();
        return a == null ? null : new LinkedHashSet<>(Arrays.asList(a));
    }

    public Set<String> asStringSet(String separators) {
        String[] a = asStringArray(separators);
        return a == null ? null : new LinkedHashSet<>(Arrays.asList(a));
    }
}
