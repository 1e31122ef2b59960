// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * The JSON form of NCreated: {"value": ..., "new": true|false}.
 */
public class NCreatedDto<T> {

    private final T value;
    private final boolean created;

    public NCreatedDto(T value, boolean created) {
        this.value = value;
        this.created = created;
    }

    public T getValue() {
        return value;
    }

    public boolean isNew() {
        return created;
    }
}
