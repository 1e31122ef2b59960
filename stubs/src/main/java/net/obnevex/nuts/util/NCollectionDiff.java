// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The difference between an old and a new collection, as handed to an NCollectionDiffApplier.
 */
public interface NCollectionDiff<T> {

    /**
     * The old items, modifiable: an applier may drop the ones it removes.
     */
    Collection<T> oldItems();

    /**
     * The difference of two collections (either may be null), items compared with equals.
     */
    static <T> NCollectionDiff<T> of(Collection<T> oldItems, Collection<T> newItems) {
        return new Of<>(oldItems, newItems);
    }

    /**
     * Computes the items added to and removed from the old collection.
     */
    NCollectionDiff<T> diff();

    boolean anyAdd();

    boolean anyRemove();

    List<T> added();

    List<T> removed();

    final class Of<T> implements NCollectionDiff<T> {
        private final List<T> oldItems;
        private final List<T> newItems;
        private final List<T> added = new ArrayList<>();
        private final List<T> removed = new ArrayList<>();

        private Of(Collection<T> oldItems, Collection<T> newItems) {
            this.oldItems = oldItems == null ? new ArrayList<>() : new ArrayList<>(oldItems);
            this.newItems = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        }

        public Collection<T> oldItems() {
            return oldItems;
        }

        public NCollectionDiff<T> diff() {
            added.clear();
            removed.clear();
            for (T t : newItems) {
                if (!oldItems.contains(t)) {
                    added.add(t);
                }
            }
            for (T t : oldItems) {
                if (!newItems.contains(t)) {
                    removed.add(t);
                }
            }
            return this;
        }

        public boolean anyAdd() {
            return !added.isEmpty();
        }

        public boolean anyRemove() {
            return !removed.isEmpty();
        }

        public List<T> added() {
            return added;
        }

        public List<T> removed() {
            return removed;
        }
    }
}
