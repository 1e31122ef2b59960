// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the children of a new object.
 */
public final class NObjectElementBuilder {
    private final List<NElement> children;

    NObjectElementBuilder(List<NElement> children) {
        this.children = new ArrayList<>(children);
    }

    public NObjectElementBuilder add(NElement child) {
        children.add(child);
        return this;
    }

    public NObjectElementBuilder addAll(List<NElement> children) {
        this.children.addAll(children);
        return this;
    }

    public NObjectElement build() {
        return new NObjectElement(children);
    }
}
