// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.concurrent;

/**
 * A task that gives a value and throws no checked exception.
 */
@FunctionalInterface
public interface NCallable<T> {

    T call();
}
