// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An uplet (a, b, ...), named when written name(a, b, ...).
 */
public final class NUpletElement implements NListContainerElement {
    private final String name;
    private final List<NElement> params;

    NUpletElement(String name, List<NElement> params) {
        this.name = name;
        this.params = Collections.unmodifiableList(new ArrayList<>(params));
    }

    /**
     * Null for an unnamed uplet.
     */
    public String name() {
        return name;
    }

    List<NElement> params() {
        return params;
    }

    @Override
    public List<NElement> children() {
        return params;
    }

    @Override
    public NElementType type() {
        return name == null ? NElementType.UPLET : NElementType.NAMED_UPLET;
    }

    @Override
    public String toString() {
        return (name == null ? "" : name) + NObjectElement.join("(", params, ")");
    }
}
