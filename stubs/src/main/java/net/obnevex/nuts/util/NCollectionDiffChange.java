// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * An item found in both collections of an NCollectionDiff, with its old and new value.
 */
public class NCollectionDiffChange<T> {
    private final T oldValue;
    private final T newValue;

    public NCollectionDiffChange(T oldValue, T newValue) {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public T oldValue() {
        return oldValue;
    }

    public T newValue() {
        return newValue;
    }
}
