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
