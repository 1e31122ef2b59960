// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.Comparator;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.obnevex.nuts.text.NMsg;

/**
 * Something offered with a score: the higher the better, and zero or less means it can't serve.
 */
public interface NScorable {

    static Query<NScorable> query() {
        return new Query<>(Stream.empty(), null);
    }

    int getScore();

    /**
     * Picks the best valid one of candidates.
     */
    final class Query<T extends NScorable> {
        private final Stream<T> candidates;
        private final Supplier<NMsg> name;

        private Query(Stream<T> candidates, Supplier<NMsg> name) {
            this.candidates = candidates;
            this.name = name;
        }

        public <V extends NScorable> Query<V> fromStream(Stream<V> candidates) {
            return new Query<>(candidates, name);
        }

        public Query<T> withName(Supplier<NMsg> name) {
            return new Query<>(candidates, name);
        }

        /**
         * The highest scored valid candidate (the first of equals), else an empty result that
         * carries the name's message.
         */
        public NOptional<T> best() {
            T best = candidates.filter(x -> x != null && x.getScore() > 0)
                    .max(Comparator.comparingInt(NScorable::getScore)).orElse(null);
            if (best == null) {
                return name == null ? NOptional.ofEmpty() : NOptional.ofEmpty(name);
            }
            return NOptional.of(best);
        }
    }
}
