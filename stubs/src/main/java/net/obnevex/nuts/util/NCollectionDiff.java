// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.Collection;

/**
 * The difference between an old and a new collection, as handed to an NCollectionDiffApplier.
 */
public interface NCollectionDiff<T> {

    /**
     * The old items, modifiable: an applier may drop the ones it removes.
     */
    Collection<T> oldItems();
}
