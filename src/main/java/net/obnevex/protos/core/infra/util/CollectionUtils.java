/*
 * Static helpers over lists and collections for searching, mapping, filtering out nulls, picking a
 * random or first element, and testing set overlap. Lookups return NOptional, which keeps an empty
 * result apart from an error carrying a message supplier. The first-element helpers skip null
 * elements.
 */
package net.obnevex.protos.core.infra.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

public class CollectionUtils {

    public static <T> int firstIndex(List<T> any, Predicate<T> predicate) {
        int size = any.size();
        for (int i = 0; i < size; i++) {
            T t = any.get(i);
            if (predicate.test(t)) {
                return i;
            }
        }
        // -1 means no element matched, which includes an empty list.
        return -1;
    }

    public static <T, V> List<V> map(List<T> any, Function<T, V> mapper) {
        return any.stream().map(mapper).collect(Collectors.toList());
    }

    public static <T> List<T> filterNonNull(List<T> any, Predicate<? super T> filter) {
        // The null check runs before the filter, so the predicate never receives null elements.
        return any.stream().filter(Objects::nonNull).filter(filter).collect(Collectors.toList());
    }

    public static <T, R> List<R> filterNonNullByMap(List<T> any, Function<? super T, ? extends R> mapper) {
        // Mapping runs before the null check, so nulls produced by the mapper are dropped, and the
        // mapper itself receives any null elements in the list.
        return any.stream().map(mapper).filter(Objects::nonNull).collect(Collectors.toList());
    }


    public static <T> NOptional<T> random(Collection<T> t) {
        if (t == null || t.isEmpty()) {
            return NOptional.ofEmpty(() -> NMsg.ofPlain("collection is empty"));
        }
        int size = t.size();
        // Math.random() is below 1, so pos falls in 0..size-1. For size 3, a draw of 0.9 gives
        // 2.7, which truncates to 2.
        int pos = (int) (Math.random() * size);
        T v = null;

        // Collections without index access are walked up to the pos-th element, so pos 2 stops on
        // the third element.
        if (!(t instanceof List)) {
            int i = 0;
            for (T t1 : t) {
                v = t1;
                if (i == pos) {
                    break;
                }
                i++;
            }

        } else {
            v = ((List<T>) t).get(pos);
        }
        return NOptional.of(v, () -> NMsg.ofPlain("unable to eval random") );
    }

    public static <T> boolean isIntersect(Set<T> a, Set<T> b) {
        if (a == null) {
            return false;
        }
        if (b == null) {
            return false;
        }
        // Iterates b and probes a, so the cost follows b's size and a's contains. A null set on
        // either side counts as no overlap.
        Iterator<T> it = b.iterator();
        while (it.hasNext()) {
            if (a.contains(it.next())) {
                return true;
            }
        }
        return false;
    }

    public static <T> NOptional<T> first(Collection<T> t) {
        if (t == null || t.isEmpty()) {
            return NOptional.ofEmpty(() -> NMsg.ofPlain("unable to find first element of empty collection"));
        }
        for (T i : t) {
            if (i != null) {
                return NOptional.of(i);
            }
        }
        // Reached when every element is null.
        return NOptional.ofEmpty(() -> NMsg.ofPlain("unable to find first element of empty collection"));
    }

    public static <T> NOptional<T> firstOne(Collection<T> t, Supplier<NMsg> empty) {
        if (t == null || t.isEmpty()) {
            return NOptional.ofEmpty(empty);
        }
        // More than one element is an error even if the extra elements are null, and the message
        // wraps the caller's empty message.
        if(t.size()>1){
            return NOptional.ofError(()->NMsg.ofC("ambiguous : %s", empty.get()));
        }
        for (T i : t) {
            if (i != null) {
                return NOptional.of(i);
            }
        }
        // A single null element yields empty.
        return NOptional.ofEmpty(empty);
    }

    public static <T> NOptional<T> first(Collection<T> t,Supplier<NMsg> err) {
        if (t == null || t.isEmpty()) {
            // Unlike the one-argument first, a null or empty collection is an error here, while a
            // collection of only nulls gives an empty result.
            return NOptional.ofError(err);
        }
        for (T i : t) {
            if (i != null) {
                return NOptional.of(i);
            }
        }
        return NOptional.ofEmpty(err);
    }

    public static <T> List<T> iterableToList(Iterable<T> iter) {
        if (iter instanceof Collections) {
            if (iter instanceof List) {
                return (List<T>) iter;
            }
            return new ArrayList<>((Collection<? extends T>) iter);
        }
        // Copies the elements into a new ArrayList in iteration order.
        ArrayList<T> a = new ArrayList<>();
        for (T dataRow : iter) {
            a.add(dataRow);
        }
        return a;
    }
}
