/*
 * Keeps an in-memory copy of a list of entities, indexed by id and by name, and loads it lazily
 * from the supplier. A null byId marks the cache as empty. invalidate empties it, ensureFilled
 * reloads it through update(List), and lookups throw through checkFilled if called before a load.
 * update(old, new, phase) patches both maps after single-entity changes and does nothing while the
 * cache is empty, so the next ensureFilled does a full reload. Readers and writers synchronize on
 * the cache instance.
 */
package net.obnevex.protos.core.infra.entity;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;

public class AppEntityCache<T extends AppEntity> {
    private final String name;
    /**
     * Volatile so the unlocked test in isInvalid and ensureFilled sees the latest assignment; null
     * means not loaded.
     */
    private volatile Map<String, T> byId;
    private Map<String, T> byName;
    private Instant lastUpdateDate;
    private final Supplier<List<T>> supplier;

    public AppEntityCache(String name, Supplier<List<T>> supplier) {
        this.name = name;
        this.supplier = supplier;
    }

    public synchronized void invalidate() {
        this.lastUpdateDate = null;
        this.byId = null;
        this.byName = null;
    }
    /**
     * Builds fresh maps and swaps them in. A duplicate id or name keeps the last entry, and an
     * empty list still makes the cache valid. Setting byName before byId means that once byId is
     * non-null, byName is already set.
     */
    public synchronized void update(List<T> allValues) {
        Map<String, T> newById = new HashMap<>();
        Map<String, T> newByName = new HashMap<>();
        for (T v : allValues) {
            newById.put(v.getId(), v);
            newByName.put(v.getName(), v);
        }
        this.byName = newByName;
        this.byId = newById;
        this.lastUpdateDate = Instant.now();
    }

    /**
     * Double-checked: the unlocked test skips locking once the cache is loaded, and the second
     * test inside the lock stops two threads that both saw it empty from each loading it.
     */
    public void ensureFilled(){
        if (isInvalid()) {
            synchronized (this){
                if (isInvalid()) {
                    update(supplier.get());
                }
            }
        }
    }

    public void checkFilled(){
        if (byId == null) {
            throw new RuntimeException("missing cache "+name);
        }
    }

    public synchronized Stream<T> stream() {
        checkFilled();
        // The copy is taken under the lock, so the stream is not affected by later changes to the
        // map.
        return new ArrayList<>(byId.values()).stream();
    }

    public synchronized List<T> all() {
        checkFilled();
        return new ArrayList<>(byId.values());
    }

    public synchronized NOptional<T> findById(String id) {
        checkFilled();
        T g = byId.get(id);
        if (g != null) {
            return NOptional.of(g);
        }
        return NOptional.ofNamedEmpty(name + " "+id);
    }


    public synchronized NOptional<T> findByName(String id) {
        checkFilled();
        T g = byName.get(id);
        if (g != null) {
            return NOptional.of(g);
        }
        return NOptional.ofNamedEmpty(name + " "+id);
    }

    /**
     * Only AFTER phases are listed, so other phases leave both maps unchanged. Removals key on
     * newValue's id and name.
     */
    public synchronized void update(T oldValue, T newValue, AppEntityInterceptorPhase phase) {
        Map<String, T> gg;
        gg = byId;
        if (gg != null) {
            switch (phase) {
                case AFTER_ADD:
                case AFTER_UPDATE: {
                    gg.put(newValue.getId(), newValue);
                    break;
                }
                case AFTER_SOFT_REMOVE:
                case AFTER_HARD_REMOVE: {
                    gg.remove(newValue.getId());
                    break;
                }
            }
        }
        gg = byName;
        if (gg != null) {
            switch (phase) {
                case AFTER_ADD:
                case AFTER_UPDATE: {
                    if (oldValue == null) {
                        gg.put(newValue.getName(), newValue);
                    } else if (Objects.equals(oldValue.getName(), newValue.getName())) {
                        gg.put(newValue.getName(), newValue);
                    } else {
                        gg.remove(oldValue.getName());
                        gg.put(newValue.getName(), newValue);
                    }
                    break;
                }
                case AFTER_SOFT_REMOVE:
                case AFTER_HARD_REMOVE: {
                    gg.remove(newValue.getName());
                    break;
                }
            }
        }
    }

    public synchronized NOptional<T> findByIdOrName(String idOrName) {
        checkFilled();
        // The id is checked first, so an entity whose id equals the string wins over one whose
        // name equals it.
        T g = byId.get(idOrName);
        if (g != null) {
            return NOptional.of(g);
        }
        g = byName.get(idOrName);
        if (g != null) {
            return NOptional.of(g);
        }
        return NOptional.ofNamedEmpty(name + " "+idOrName);
    }

    public boolean isInvalid() {
        return byId == null;
    }

    public boolean isValid() {
        return byId != null;
    }

    /**
     * Returns the current byId map's own view rather than a copy. It shows later incremental
     * changes but not full reloads, because a reload swaps in a new map.
     */
    public Collection<T> values() {
        checkFilled();
        return byId.values();
    }
}
