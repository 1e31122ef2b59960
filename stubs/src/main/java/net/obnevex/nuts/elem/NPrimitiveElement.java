// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

/**
 * The null and boolean elements.
 */
final class NPrimitiveElement implements NElement {
    static final NPrimitiveElement NULL = new NPrimitiveElement(null);
    static final NPrimitiveElement TRUE = new NPrimitiveElement(true);
    static final NPrimitiveElement FALSE = new NPrimitiveElement(false);

    private final Boolean value;

    private NPrimitiveElement(Boolean value) {
        this.value = value;
    }

    Boolean value() {
        return value;
    }

    @Override
    public NElementType type() {
        return value == null ? NElementType.NULL : NElementType.BOOLEAN;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
