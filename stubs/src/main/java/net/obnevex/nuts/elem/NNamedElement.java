// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import net.obnevex.nuts.util.NOptional;

/**
 * Name view of a named element, as given by NElement.asNamed().
 */
public interface NNamedElement {
    NOptional<String> name();
}
