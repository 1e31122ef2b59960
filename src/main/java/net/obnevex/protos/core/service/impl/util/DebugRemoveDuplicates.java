/*
 * Calls finder once with null and, walking the list in order, passes to remover every element
 * whose namer-derived name was already seen, so the first element of each name is kept.
 */
package net.obnevex.protos.core.service.impl.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

public class DebugRemoveDuplicates {

    public static <T> void removeDuplicates(Function<T, List<T>> finder, Function<T, String> namer, Consumer<T> remover) {
        Set<String> names = new HashSet<>();
        for (T a : finder.apply(null)) {
            String n = namer.apply(a);
            if (names.contains(n)) {
                remover.accept(a);
            } else {
                names.add(n);
            }
        }
    }
}
