// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

/**
 * A sequence of top-level elements. NElementReader reads one element per document, so it gives
 * none of these.
 */
public interface NFragmentElement extends NListContainerElement {
}
