// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * A mutable int, e.g. a counter set from inside a lambda.
 */
public class NIntRef extends NRef<Integer> {

    public NIntRef(int value) {
        super(value);
    }

    public static NIntRef of(int value) {
        return new NIntRef(value);
    }

    /**
     * Adds one in place and returns this ref, so calls chain.
     */
    public NIntRef inc() {
        set(get() + 1);
        return this;
    }
}
