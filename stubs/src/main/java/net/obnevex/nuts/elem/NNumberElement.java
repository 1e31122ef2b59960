// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import java.math.BigInteger;

/**
 * A number element; toString() gives the number's text.
 */
public final class NNumberElement implements NElement {
    private final Number value;

    NNumberElement(Number value) {
        this.value = value;
    }

    Number value() {
        return value;
    }

    boolean isOrdinal() {
        return value instanceof Integer || value instanceof Long || value instanceof BigInteger;
    }

    @Override
    public NElementType type() {
        return NElementType.NUMBER;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
