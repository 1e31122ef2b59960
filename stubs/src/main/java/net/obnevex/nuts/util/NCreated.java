// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * A value from a find-or-create call, and whether it was newly created.
 */
public final class NCreated<T> {

    private final T value;
    private final boolean created;

    public NCreated(T value, boolean created) {
        this.value = value;
        this.created = created;
    }

    public static <T> NCreated<T> ofNew(T value) {
        return new NCreated<>(value, true);
    }

    public static <T> NCreated<T> ofExisting(T value) {
        return new NCreated<>(value, false);
    }

    public boolean isNew() {
        return created;
    }

    public T get() {
        return value;
    }

    /**
     * The same outcome (new or existing) with the value mapped.
     */
    public <V> NCreated<V> map(java.util.function.Function<? super T, ? extends V> mapper) {
        return new NCreated<>(mapper.apply(value), created);
    }

    public NCreatedDto<T> toDto() {
        return new NCreatedDto<>(value, created);
    }
}
