// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import java.util.Arrays;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * An element of a structured document: a value (null, boolean, number, string or bare name), an
 * array [..], an object {..}, a pair key:value or an uplet (..), possibly named name(..).
 * toString() gives the element in the text form that NElementReader reads.
 */
public interface NElement {
    NElementType type();

    /**
     * A bare name.
     */
    static NElement ofName(String name) {
        return new NStringElement(NElementType.NAME, name);
    }

    static NObjectElement ofObject(NElement... children) {
        return new NObjectElement(Arrays.asList(children));
    }

    /**
     * True for quoted strings and bare names.
     */
    default boolean isAnyString() {
        return this instanceof NStringElement;
    }

    default boolean isNumber() {
        return this instanceof NNumberElement;
    }

    /**
     * True for whole numbers.
     */
    default boolean isOrdinalNumber() {
        return isNumber() && ((NNumberElement) this).isOrdinal();
    }

    default boolean isName(String name) {
        return type() == NElementType.NAME && ((NStringElement) this).stringValue().equals(name);
    }

    default boolean isNull() {
        return type() == NElementType.NULL;
    }

    default boolean isName() {
        return type() == NElementType.NAME;
    }

    default boolean isAnyStringOrName() {
        return isAnyString();
    }

    default boolean isArray() {
        return type() == NElementType.ARRAY;
    }

    default boolean isAnyArray() {
        return isArray();
    }

    default boolean isObject() {
        return type() == NElementType.OBJECT;
    }

    default boolean isAnyObject() {
        return isObject();
    }

    default boolean isListContainer() {
        return this instanceof NListContainerElement;
    }

    default boolean isFragment() {
        return this instanceof NFragmentElement;
    }

    /**
     * A pair whose key is a string or a name.
     */
    default boolean isNamedPair() {
        return this instanceof NPairElement && ((NPairElement) this).key().isAnyString();
    }

    default boolean isNamedUplet() {
        return type() == NElementType.NAMED_UPLET;
    }

    /**
     * True for an element written with a name, name(..).
     */
    default boolean isNamed() {
        return isNamedUplet();
    }

    default NOptional<NNamedElement> asNamed() {
        return isNamed() ? NOptional.of(() -> NOptional.ofNamed(((NUpletElement) this).name(), "name"))
                : NOptional.ofEmpty(() -> NMsg.ofC("not named : %s", this));
    }

    default NOptional<NStringElement> asName() {
        return isName() ? asString() : NOptional.ofEmpty(() -> NMsg.ofC("not a name : %s", this));
    }

    default NOptional<NListContainerElement> asListContainer() {
        return as(NListContainerElement.class, "container");
    }

    default NOptional<NFragmentElement> asFragment() {
        return as(NFragmentElement.class, "fragment");
    }

    default NOptional<NArrayElement> asArray() {
        return toArray();
    }

    default NOptional<NObjectElement> asObject() {
        return toObject();
    }

    /**
     * A boolean, or a string or name that reads true or false.
     */
    default NOptional<Boolean> asBooleanValue() {
        if (this instanceof NPrimitiveElement && ((NPrimitiveElement) this).value() != null) {
            return NOptional.of(((NPrimitiveElement) this).value());
        }
        String s = isAnyString() ? ((NStringElement) this).stringValue().trim() : "";
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
            return NOptional.of(Boolean.parseBoolean(s));
        }
        return NOptional.ofEmpty(() -> NMsg.ofC("not a boolean : %s", this));
    }

    /**
     * A whole number that fits an int.
     */
    default NOptional<Integer> asIntValue() {
        if (isOrdinalNumber()) {
            long v = ((NNumberElement) this).value().longValue();
            if (v == (int) v) {
                return NOptional.of((int) v);
            }
        }
        return NOptional.ofEmpty(() -> NMsg.ofC("not an int : %s", this));
    }

    default boolean isNamedTuple() {
        return type() == NElementType.NAMED_UPLET;
    }

    /**
     * The text of a string, name, number or boolean.
     */
    default NOptional<String> asStringValue() {
        switch (type()) {
            case STRING:
            case NAME:
                return NOptional.of(((NStringElement) this).stringValue());
            case NUMBER:
            case BOOLEAN:
                return NOptional.of(toString());
        }
        return NOptional.ofEmpty(() -> NMsg.ofC("not a string : %s", this));
    }

    default NOptional<NStringElement> asString() {
        return as(NStringElement.class, "string");
    }

    default NOptional<NNumberElement> asNumber() {
        return as(NNumberElement.class, "number");
    }

    default NOptional<NPairElement> asPair() {
        return as(NPairElement.class, "pair");
    }

    default NOptional<NUpletElement> asUplet() {
        return as(NUpletElement.class, "uplet");
    }

    default NOptional<NTupleElement> asTuple() {
        return as(NUpletElement.class, "tuple").map(NTupleElement::new);
    }

    default NOptional<NObjectElement> toObject() {
        return as(NObjectElement.class, "object");
    }

    default NOptional<NArrayElement> toArray() {
        return as(NArrayElement.class, "array");
    }

    private <T> NOptional<T> as(Class<T> type, String what) {
        if (type.isInstance(this)) {
            return NOptional.of(type.cast(this));
        }
        return NOptional.ofEmpty(() -> NMsg.ofC("not a %s : %s", what, this));
    }
}
