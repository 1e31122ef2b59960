// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * Applies the changes of an NCollectionDiff one item at a time.
 */
public interface NCollectionDiffApplier<T> {

    void add(T e, NCollectionDiff<T> context);

    void remove(T e, NCollectionDiff<T> context);

    void update(T e, T old, NCollectionDiff<T> context);
}
