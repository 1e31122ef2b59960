/*
 * Adapts a key lookup and a key collection, which subclasses provide, into a read-only Map. The
 * keySet and entrySet views are derived on each call.
 */
package net.obnevex.protos.core.infra.util;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class PreparedMap<T, V> extends AbstractMap<T, V> {
    protected abstract V getImpl(T key);
    protected abstract Collection<T> keyImpl();
    @Override
    public V get(Object key) {
        // Unchecked cast: a key of the wrong type reaches getImpl, where it may fail with
        // ClassCastException.
        return getImpl((T) key);
    }

    @Override
    public Set<T> keySet() {
        Collection<T> ts = keyImpl();
        if(ts instanceof Set){
            return Collections.unmodifiableSet((Set<T>) ts);
        }
        return Collections.unmodifiableSet(new HashSet<>(ts));
    }

    @Override
    public Set<Entry<T, V>> entrySet() {
        // Builds a new snapshot of entries by calling get once per key on every invocation.
        return keySet().stream().map(x->new SimpleEntry<T, V>(x, get(x))).collect(Collectors.toSet());
    }
}
