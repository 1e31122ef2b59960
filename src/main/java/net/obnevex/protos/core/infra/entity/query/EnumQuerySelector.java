/*
 * Filters an enum field by an include set (in), an exclude set (nin) and an empty flag. Both sets
 * are LinkedHashSets, so insertion order is kept and duplicates collapse. String input is matched
 * to constants by exact name through parse, used both when copying from
 * StringListQuerySelectorData and when isAccepted tests a value. Builder methods return the
 * selector, while eq and includeLast finish with end() to return the owning query.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Getter
@TypeScriptModel("Core")
public class EnumQuerySelector<E extends Enum, Q extends AppQuery<Q>> extends AppQuerySelectorBase<Q> {

    private Set<E> in = new LinkedHashSet<>();
    private Set<E> nin = new LinkedHashSet<>();
    private Boolean empty;
    private Class<E> enumType;

    public EnumQuerySelector(Class<E> enumType, Q parent) {
        this(parent, enumType, null);
    }

    public EnumQuerySelector(Q parent, Class<E> enumType, StringListQuerySelectorData data) {
        super(parent);
        this.enumType = enumType;
        copyFrom(data);
    }

    @Override
    public boolean isBlank() {
        if (!super.isBlank()) {
            return false;
        }
        if (empty != null) {
            return false;
        }
        if (!in.isEmpty() || !nin.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Matching is case-sensitive; unknown names and null give null.
     */
    private E parse(String s) {
        for (E e : enumType.getEnumConstants()) {
            if (e.name().equals(s)) {
                return e;
            }
        }
        return null;
    }

    /**
     * The sets are cleared before filling, so the copy replaces rather than merges; null elements
     * in the source are skipped.
     */
    public EnumQuerySelector<E, Q> copyFrom(EnumQuerySelector<E, ?> data) {
        if (data != null) {
            if (this.in == null) {
                this.in = new LinkedHashSet<>();
            } else {
                this.in.clear();
            }
            if (this.nin == null) {
                this.nin = new LinkedHashSet<>();
            } else {
                this.nin.clear();
            }
            if (data.getIn() != null) {
                this.in.addAll(data.getIn().stream().filter(Objects::nonNull).collect(Collectors.toList()));
            }
            if (data.getNin() != null) {
                this.nin.addAll(data.getNin().stream().filter(Objects::nonNull).collect(Collectors.toList()));
            }
            this.empty = data.getEmpty();
        }
        return this;
    }

    /**
     * Unknown names are dropped silently. The scalar eq name is added to in and ne to nin, so eq
     * "A" with in ["B"] yields in {B, A}.
     */
    public EnumQuerySelector<E, Q> copyFrom(StringListQuerySelectorData data) {
        if (data != null) {
            if (this.in == null) {
                this.in = new LinkedHashSet<>();
            } else {
                this.in.clear();
            }
            if (this.nin == null) {
                this.nin = new LinkedHashSet<>();
            } else {
                this.nin.clear();
            }
            if (data.getIn() != null) {
                this.in.addAll(data.getIn().stream().map(this::parse).filter(Objects::nonNull).collect(Collectors.toList()));
            }
            if (data.getNin() != null) {
                this.nin.addAll(data.getNin().stream().map(this::parse).filter(Objects::nonNull).collect(Collectors.toList()));
            }
            this.empty = data.getEmpty();
            E r = parse(data.getEq());
            if (r != null) {
                this.in.add(r);
            }
            r = parse(data.getNe());
            if (r != null) {
                this.nin.add(r);
            }
        }
        return this;
    }

    /**
     * A null collection throws NullPointerException from addAll; elements are added as given.
     */
    public EnumQuerySelector<E, Q> includeAll(Collection<E> value) {
        in.addAll(value);
        return this;
    }

    public Q includeLast(E value) {
        return include(value).end();
    }

    /**
     * Replaces both sets with just this value; a null value leaves both empty, which isAccepted
     * treats as accepting everything.
     */
    public Q eq(E value) {
        in.clear();
        nin.clear();
        return includeLast(value);
    }

    public EnumQuerySelector<E, Q> include(E value) {
        if (value != null) {
            in.add(value);
        }
        return this;
    }

    public EnumQuerySelector<E, Q> excludeAll(Collection<E> value) {
        nin.addAll(value);
        return this;
    }

    public EnumQuerySelector<E, Q> exclude(E value) {
        if (value != null) {
            nin.add(value);
        }
        return this;
    }

    public boolean isMixed() {
        return !in.isEmpty() && !nin.isEmpty();
    }

    public boolean hasIn() {
        return !in.isEmpty();
    }

    public boolean hasNin() {
        return !nin.isEmpty();
    }

    /**
     * True only for exactly one included constant and no exclusions.
     */
    public boolean isOneIn() {
        return in.size() == 1 && nin.isEmpty();
    }

    public boolean isEmpty() {
        return in.isEmpty() && nin.isEmpty();
    }

    /**
     * With both sets present a value must be in in and not in nin: in {A, B} and nin {B} accept
     * "A" and reject "B". An unknown name parses to null and so matches only a null entry in the
     * sets. The empty flag is not consulted here.
     */
    public boolean isAccepted(String value) {
        E parsed = parse(value);
        if (isMixed()) {
            return in.contains(parsed) && !nin.contains(parsed);
        } else if (hasIn()) {
            return in.contains(parsed);
        } else if (hasNin()) {
            return !nin.contains(parsed);
        } else {
            return true;
        }
    }

    /**
     * Narrows the selection to the given constants. Null changes nothing; with no filters, in
     * becomes the values; with an include set, members outside values are removed; with only
     * exclusions, in becomes values minus nin, so nin {C} and values {A, C} give in {A}.
     */
    public EnumQuerySelector<E, Q> retainAll(
            Collection<E> values) {
        if (values == null) {
            //no change
        } else {
            if (in.isEmpty() && nin.isEmpty()) {
                includeAll(values);
            } else {
                if (!in.isEmpty()) {
                    for (Iterator<E> iterator = in.iterator(); iterator.hasNext(); ) {
                        E item = iterator.next();
                        if (!values.contains(item)) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (E e : values) {
                        if (!nin.contains(e)) {
                            in.add(e);
                        }
                    }
                }
                for (E e : nin) {
                    if (values.contains(e)) {
                        //ok
                    } else {
                        in.remove(e);
                    }
                }
            }
        }
        return this;
    }

    public EnumQuerySelector<E, Q> setEmpty(Boolean empty) {
        this.empty = empty;
        return this;
    }

    public Q is(E value) {
        eq(value);
        return end();
    }
}
