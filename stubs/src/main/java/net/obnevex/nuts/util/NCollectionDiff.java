// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.BiPredicate;
import java.util.function.Function;

/**
 * The difference between an old and a new collection, as handed to an NCollectionDiffApplier.
 */
public interface NCollectionDiff<T> extends Iterable<NCollectionDiffChange<T>> {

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

    /**
     * Matches old and new items by this id instead of by equals; a null id is never matched.
     */
    NCollectionDiff<T> idResolver(Function<T, ?> idResolver);

    /**
     * Tells whether two items of the same id are unchanged (equals by default).
     */
    NCollectionDiff<T> equalizer(BiPredicate<T, T> equalizer);

    /**
     * The new items that match no old one.
     */
    List<T> newItems();

    /**
     * The pairs of items of the same id that the equalizer finds different.
     */
    List<NCollectionDiffChange<T>> changed();

    boolean anyAdd();

    boolean anyRemove();

    List<T> added();

    List<T> removed();

    /**
     * The added, then the removed, then the changed items, each as a change of its mode.
     */
    default java.util.Iterator<NCollectionDiffChange<T>> iterator() {
        List<NCollectionDiffChange<T>> all = new ArrayList<>();
        added().forEach(x -> all.add(new NCollectionDiffChange<>(NCollectionDiffChange.Mode.ADDED, null, x)));
        removed().forEach(x -> all.add(new NCollectionDiffChange<>(NCollectionDiffChange.Mode.REMOVED, x, null)));
        all.addAll(changed());
        return all.iterator();
    }

    /**
     * Hands each added, removed and changed item to the applier, in that order.
     */
    default NCollectionDiff<T> apply(NCollectionDiffApplier<T> applier) {
        for (T t : new ArrayList<>(added())) {
            applier.add(t, this);
        }
        for (T t : new ArrayList<>(removed())) {
            applier.remove(t, this);
        }
        for (NCollectionDiffChange<T> c : new ArrayList<>(changed())) {
            applier.update(c.newValue(), c.oldValue(), this);
        }
        return this;
    }

    final class Of<T> implements NCollectionDiff<T> {
        private final List<T> oldItems;
        private final List<T> newItems;
        private final List<T> added = new ArrayList<>();
        private final List<T> removed = new ArrayList<>();
        private final List<NCollectionDiffChange<T>> changed = new ArrayList<>();
        private Function<T, ?> idResolver;
        private BiPredicate<T, T> equalizer = Objects::equals;

        private Of(Collection<T> oldItems, Collection<T> newItems) {
            this.oldItems = oldItems == null ? new ArrayList<>() : new ArrayList<>(oldItems);
            this.newItems = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        }

        public Collection<T> oldItems() {
            return oldItems;
        }

        public NCollectionDiff<T> idResolver(Function<T, ?> idResolver) {
            this.idResolver = idResolver;
            return this;
        }

        public NCollectionDiff<T> equalizer(BiPredicate<T, T> equalizer) {
            this.equalizer = equalizer;
            return this;
        }

        public List<T> newItems() {
            return added;
        }

        public List<NCollectionDiffChange<T>> changed() {
            return changed;
        }

        private T findById(List<T> items, Object id) {
            for (T t : items) {
                if (id != null && id.equals(idResolver.apply(t))) {
                    return t;
                }
            }
            return null;
        }

        public NCollectionDiff<T> diff() {
            added.clear();
            removed.clear();
            changed.clear();
            if (idResolver != null) {
                for (T t : newItems) {
                    T old = findById(oldItems, idResolver.apply(t));
                    if (old == null) {
                        added.add(t);
                    } else if (!equalizer.test(old, t)) {
                        changed.add(new NCollectionDiffChange<>(old, t));
                    }
                }
                for (T t : oldItems) {
                    if (findById(newItems, idResolver.apply(t)) == null) {
                        removed.add(t);
                    }
                }
                return this;
            }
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
