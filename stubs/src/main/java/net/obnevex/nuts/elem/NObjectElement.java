// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * An object {..}. Its children are kept in order; they are usually pairs, and a key may repeat.
 */
public final class NObjectElement implements NListContainerElement {
    private final List<NElement> children;

    NObjectElement(List<NElement> children) {
        this.children = Collections.unmodifiableList(new ArrayList<>(children));
    }

    public List<NElement> children() {
        return children;
    }

    /**
     * A builder that starts with this object's children.
     */
    public NObjectElementBuilder builder() {
        return new NObjectElementBuilder(children);
    }

    @Override
    public NElementType type() {
        return NElementType.OBJECT;
    }

    @Override
    public String toString() {
        return join("{", children, "}");
    }

    static String join(String start, List<NElement> children, String end) {
        return children.stream().map(String::valueOf).collect(Collectors.joining(", ", start, end));
    }
}
