/*
 * Picks one list item at random with odds in proportion to its weight; each next() call totals the
 * weights afresh, then walks the list subtracting them from a scaled random draw.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import java.util.List;
import java.util.Random;
import java.util.function.ToDoubleFunction;

/**
 * Picks items at random, each with a chance in proportion to its weight.
 */
class RandomSelector<T> {
    private final List<T> items;
    private final ToDoubleFunction<T> weight;

    private RandomSelector(List<T> items, ToDoubleFunction<T> weight) {
        this.items = items;
        this.weight = weight;
    }

    static <T> RandomSelector<T> weighted(List<T> items, ToDoubleFunction<T> weight) {
        return new RandomSelector<>(items, weight);
    }

    T next(Random random) {
        double total = items.stream().mapToDouble(weight).sum();
        double r = random.nextDouble() * total;
        for (T item : items) {
            // Weights 1 and 3 give total 4; r = 2.5 falls to 1.5, then to -1.5, so the second item
            // wins.
            r -= weight.applyAsDouble(item);
            if (r < 0) {
                return item;
            }
        }
        return items.get(items.size() - 1);
    }
}
