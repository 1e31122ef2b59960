// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

public class NBooleanRef extends NRef<Boolean> {

    public NBooleanRef(boolean value) {
        super(value);
    }

    /**
     * Ors the value in place and returns this ref, so calls chain.
     */
    public NBooleanRef or(boolean other) {
        set(get() || other);
        return this;
    }
}
