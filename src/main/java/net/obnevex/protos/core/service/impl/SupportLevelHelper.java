/*
 * Picks, among candidate `SupportLevel` values, the one with the highest positive level. It then
 * exposes that candidate as a named optional or invokes its `proceed`. Candidates are fed through
 * `add` or `addAll`, and the choice accumulates across calls on the same instance.
 */
package net.obnevex.protos.core.service.impl;

import java.util.Collection;
import java.util.function.Function;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.service.api.util.SupportLevel;

public class SupportLevelHelper<T> {
    private SupportLevel<T> best;
    /**
     * Highest level accepted so far. It starts at 0, which is why only positive levels can ever
     * win.
     */
    private int lvl;
    private final String name;

    public static <T> SupportLevelHelper<T> of(String name) {
        return new SupportLevelHelper<>(name);
    }

    public SupportLevelHelper(String name) {
        this.name = name;
    }

    public <A> SupportLevelHelper<T> addAll(Collection<A> list, Function<A, SupportLevel<T>> mapper) {
        for (A item : list) {
            add(mapper.apply(item));
        }
        return this;
    }

    public SupportLevelHelper<T> add(SupportLevel<T> support) {
        if (support != null) {
            int lvl = support.getLevel();
            // Non-positive levels are ignored, and ties keep the earlier candidate because the
            // comparison is strict. For example, levels 2, 5, 5 keep the first 5.
            if (lvl > 0 && lvl > this.lvl) {
                this.lvl = lvl;
                best = support;
            }
        }
        return this;
    }

    public T proceed() {
        return get().get().proceed();
    }

    public NOptional<SupportLevel<T>> get() {
        return NOptional.ofNamed(best, name);
    }
}
