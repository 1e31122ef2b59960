// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * A mutable holder, e.g. for a value set from inside a lambda.
 */
public class NRef<T> {

    private T value;

    protected NRef(T value) {
        this.value = value;
    }

    public static NBooleanRef ofFalse() {
        return new NBooleanRef(false);
    }

    public static NIntRef ofInt(int value) {
        return new NIntRef(value);
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
