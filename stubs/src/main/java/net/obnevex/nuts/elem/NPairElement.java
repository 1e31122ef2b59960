// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

/**
 * A key:value pair.
 */
public final class NPairElement implements NElement {
    private final NElement key;
    private final NElement value;

    NPairElement(NElement key, NElement value) {
        this.key = key;
        this.value = value;
    }

    public NElement key() {
        return key;
    }

    public NElement value() {
        return value;
    }

    @Override
    public NElementType type() {
        return NElementType.PAIR;
    }

    @Override
    public String toString() {
        return key + ":" + value;
    }
}
