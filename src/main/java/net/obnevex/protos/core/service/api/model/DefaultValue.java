/*
 * Wraps a value together with an error flag; ofError and ofNull return shared instances, and of
 * maps a null value to the shared null instance.
 */
package net.obnevex.protos.core.service.api.model;

import lombok.Getter;

@Getter
public class DefaultValue<T> {
    /**
     * Raw-typed shared instances, returned unchecked for any T; both hold a null value.
     */
    private static final DefaultValue ERROR = new DefaultValue(true, null);
    private static final DefaultValue NULL = new DefaultValue(false, null);
    private final boolean error;
    private final T value;

    public static <T> DefaultValue<T> ofError() {
        return ERROR;
    }

    public static <T> DefaultValue<T> ofNull() {
        return NULL;
    }

    public static <T> DefaultValue<T> of(T value) {
        return value == null ? NULL : new DefaultValue<>(value);
    }

    /**
     * Always sets error to false, even for a null value, so it can produce a null holder that is
     * not the shared instance.
     */
    public DefaultValue(T value) {
        this(false, value);
    }

    private DefaultValue(boolean error, T value) {
        this.error = error;
        this.value = value;
    }

}
