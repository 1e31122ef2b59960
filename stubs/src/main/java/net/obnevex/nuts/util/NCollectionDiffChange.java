// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * An item found in both collections of an NCollectionDiff, with its old and new value.
 */
public class NCollectionDiffChange<T> {
    private final T oldValue;
    private final T newValue;

    private final Mode mode;

    public NCollectionDiffChange(T oldValue, T newValue) {
        this(Mode.CHANGED, oldValue, newValue);
    }

    public NCollectionDiffChange(Mode mode, T oldValue, T newValue) {
        this.mode = mode;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    /**
     * Whether the item was added (no old value), removed (no new value) or changed.
     */
    public Mode mode() {
        return mode;
    }

    public enum Mode {
        ADDED, REMOVED, CHANGED
    }

    public T oldValue() {
        return oldValue;
    }

    public T newValue() {
        return newValue;
    }
}
