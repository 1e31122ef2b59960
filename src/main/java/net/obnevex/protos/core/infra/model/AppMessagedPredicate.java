/*
 * Pairs a Predicate filter with a Supplier that yields its message.
 */
package net.obnevex.protos.core.infra.model;

import java.util.function.Predicate;
import java.util.function.Supplier;

public interface AppMessagedPredicate<T> {

    Predicate<T> filter();

    Supplier<String> message();
}
