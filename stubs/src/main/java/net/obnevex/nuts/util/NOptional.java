// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.obnevex.nuts.text.NMsg;

/**
 * A value that is present, empty or in error. A null value counts as empty. Each empty or error
 * result keeps a message, and get() throws it: NEmptyOptionalException when empty, and
 * NIllegalArgumentException (with the cause, if any) on error. isPresent, isEmpty and isError
 * are exclusive; orElse, orNull and orElseGet give the default for both empty and error.
 */
public final class NOptional<T> {

    private final T value;
    private final boolean error;
    private final Supplier<NMsg> message;
    private final Throwable cause;

    private NOptional(T value, boolean error, Supplier<NMsg> message, Throwable cause) {
        this.value = value;
        this.error = error;
        this.message = message == null ? () -> NMsg.ofPlain("missing value") : message;
        this.cause = cause;
    }

    public static <T> NOptional<T> of(T value) {
        return of(value, null);
    }

    public static <T> NOptional<T> of(T value, Supplier<NMsg> emptyMessage) {
        return new NOptional<>(value, false, emptyMessage, null);
    }

    public static <T> NOptional<T> ofEmpty() {
        return ofEmpty((Supplier<NMsg>) null);
    }

    public static <T> NOptional<T> ofEmpty(NMsg message) {
        return ofEmpty(() -> message);
    }

    public static <T> NOptional<T> ofEmpty(Supplier<NMsg> message) {
        return new NOptional<>(null, false, message, null);
    }

    public static <T> NOptional<T> ofError(NMsg message) {
        return ofError(message, null);
    }

    public static <T> NOptional<T> ofError(NMsg message, Throwable cause) {
        return new NOptional<>(null, true, () -> message, cause);
    }

    public static <T> NOptional<T> ofError(Supplier<NMsg> message) {
        return new NOptional<>(null, true, message, null);
    }

    /**
     * The value of a java Optional, or empty with the given message.
     */
    public static <T> NOptional<T> ofOptional(java.util.Optional<T> value, NMsg emptyMessage) {
        return of(value.orElse(null), () -> emptyMessage);
    }

    public static <T> NOptional<T> ofNamed(T value, String name) {
        return of(value, missing(name));
    }

    public static <T> NOptional<T> ofNamedEmpty(String name) {
        return ofEmpty(missing(name));
    }

    public static <T> NOptional<T> ofNamedError(String name) {
        return ofNamedError(name, null);
    }

    public static <T> NOptional<T> ofNamedError(String name, Throwable cause) {
        return new NOptional<>(null, true, () -> NMsg.ofC("invalid %s", nameOf(name)), cause);
    }

    /**
     * The first non-null element; a null or empty collection, or one of nulls only, is empty.
     */
    public static <T> NOptional<T> ofNamedFirst(Collection<T> values, String name) {
        if (values != null) {
            for (T t : values) {
                if (t != null) {
                    return of(t);
                }
            }
        }
        return ofNamedEmpty(name);
    }

    /**
     * The first non-null element, as {@link #ofNamedFirst} with no name.
     */
    public static <T> NOptional<T> ofFirst(Collection<T> values) {
        return ofNamedFirst(values, null);
    }

    /**
     * The only element; none (or a null one) is empty, and more than one is an error.
     */
    public static <T> NOptional<T> ofNamedSingleton(Collection<T> values, String name) {
        if (values == null || values.isEmpty()) {
            return ofNamedEmpty(name);
        }
        if (values.size() > 1) {
            return ofError(() -> NMsg.ofC("too many results for %s : %s", nameOf(name), values.size()));
        }
        Iterator<T> it = values.iterator();
        return ofNamed(it.next(), name);
    }

    private static Supplier<NMsg> missing(String name) {
        return () -> NMsg.ofC("missing %s", nameOf(name));
    }

    private static String nameOf(String name) {
        return name == null || name.trim().isEmpty() ? "value" : name;
    }

    public boolean isPresent() {
        return !error && value != null;
    }

    public boolean isEmpty() {
        return !error && value == null;
    }

    public boolean isError() {
        return error;
    }

    public T get() {
        if (error) {
            throw new NIllegalArgumentException(message.get(), cause);
        }
        if (value == null) {
            throw new NEmptyOptionalException(message.get());
        }
        return value;
    }

    /**
     * Throws as get() does when this is an error; else gives this optional.
     */
    public NOptional<T> ifErrorThrow() {
        if (error) {
            throw new NIllegalArgumentException(message.get(), cause);
        }
        return this;
    }

    public T orElse(T other) {
        return isPresent() ? value : other;
    }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exception) throws X {
        if (!isPresent()) {
            throw exception.get();
        }
        return value;
    }

    public T orNull() {
        return orElse(null);
    }

    public T orElseGet(Supplier<? extends T> other) {
        return isPresent() ? value : other.get();
    }

    /**
     * Empty and error results pass through with their message; a null mapped value is empty.
     */
    public <V> NOptional<V> map(Function<? super T, ? extends V> mapper) {
        if (!isPresent()) {
            return new NOptional<>(null, error, message, cause);
        }
        return new NOptional<>(mapper.apply(value), false, message, null);
    }

    /**
     * Same as map: each step may give null, which ends the chain as empty.
     */
    public <V> NOptional<V> then(Function<? super T, ? extends V> mapper) {
        return map(mapper);
    }

    /**
     * A present value that fails the test becomes empty; empty and error results pass through.
     */
    public NOptional<T> filter(Predicate<? super T> test) {
        if (!isPresent() || test.test(value)) {
            return this;
        }
        return new NOptional<>(null, false, message, null);
    }

    /**
     * Like filter(test), with the message that an empty result keeps.
     */
    public NOptional<T> filter(Predicate<? super T> test, Supplier<NMsg> emptyMessage) {
        if (!isPresent() || test.test(value)) {
            return this;
        }
        return new NOptional<>(null, false, emptyMessage, null);
    }

    public <V> NOptional<V> flatMap(Function<? super T, NOptional<V>> mapper) {
        if (!isPresent()) {
            return new NOptional<>(null, error, message, cause);
        }
        NOptional<V> r = mapper.apply(value);
        return r == null ? new NOptional<>(null, false, message, null) : r;
    }

    /**
     * Like orElseGet, an empty or error result is replaced by the other optional.
     */
    public NOptional<T> orElseGetOptionalFrom(Supplier<NOptional<T>> other) {
        return isPresent() ? this : other.get();
    }

    /**
     * Only an empty result is replaced; a present value or an error is kept.
     */
    public NOptional<T> ifEmptyUse(Supplier<NOptional<T>> other) {
        return isEmpty() ? other.get() : this;
    }

    public boolean isNotPresent() {
        return !isPresent();
    }

    /**
     * Blank when not present, or when the value itself is blank (see NBlankable.isBlank).
     */
    public boolean isBlank() {
        return !isPresent() || NBlankable.isBlank(value);
    }

    public void ifPresent(java.util.function.Consumer<? super T> action) {
        if (isPresent()) {
            action.accept(value);
        }
    }

    /**
     * The value alone when present, else nothing.
     */
    public java.util.stream.Stream<T> stream() {
        return isPresent() ? java.util.stream.Stream.of(value) : java.util.stream.Stream.empty();
    }
}
