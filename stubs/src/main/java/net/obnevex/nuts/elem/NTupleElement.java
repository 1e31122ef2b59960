// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import java.util.List;

import net.obnevex.nuts.util.NOptional;

/**
 * Tuple view of an uplet, as given by NElement.asTuple().
 */
public final class NTupleElement {
    private final NUpletElement uplet;

    NTupleElement(NUpletElement uplet) {
        this.uplet = uplet;
    }

    public NOptional<String> name() {
        return NOptional.ofNamed(uplet.name(), "tuple name");
    }

    public List<NElement> params() {
        return uplet.params();
    }
}
