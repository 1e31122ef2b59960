// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import net.obnevex.nuts.util.NStringUtils;

/**
 * A quoted string or a bare name.
 */
public final class NStringElement implements NElement {
    private final NElementType type;
    private final String value;

    NStringElement(NElementType type, String value) {
        this.type = type;
        this.value = value;
    }

    public String stringValue() {
        return value;
    }

    @Override
    public NElementType type() {
        return type;
    }

    @Override
    public String toString() {
        return type == NElementType.NAME ? value : NStringUtils.formatStringLiteral(value);
    }

}
