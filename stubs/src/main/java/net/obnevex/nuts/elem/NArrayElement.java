// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An array [a, b, ...].
 */
public final class NArrayElement implements NListContainerElement {
    private final List<NElement> children;

    NArrayElement(List<NElement> children) {
        this.children = Collections.unmodifiableList(new ArrayList<>(children));
    }

    public List<NElement> children() {
        return children;
    }

    @Override
    public NElementType type() {
        return NElementType.ARRAY;
    }

    @Override
    public String toString() {
        return NObjectElement.join("[", children, "]");
    }
}
