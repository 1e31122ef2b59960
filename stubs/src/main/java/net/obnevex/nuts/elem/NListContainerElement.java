// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import java.util.List;

/**
 * An element that holds other elements: an array, an object, an uplet or a fragment.
 */
public interface NListContainerElement extends NElement {
    List<NElement> children();
}
