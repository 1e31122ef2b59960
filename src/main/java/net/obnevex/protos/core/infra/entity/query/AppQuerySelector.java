/*
 * Holds the conditions a query puts on one field: an equal value, a not-equal value, include and
 * exclude sets, a null flag and a match-nothing flag. Builder calls change this object and return
 * it so they can be chained, while end(), includeLast and is hand back the owning query to carry
 * on building it. The merge, intersect and retain methods combine these conditions with other
 * values or another selector, and copyFrom fills them from another selector or from plain ref
 * data.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptIgnore;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Getter
@TypeScriptModel("Core")
public class AppQuerySelector<T,Q extends AppQuery<Q>> extends AppQuerySelectorBase<Q> {
    /**
     * Used only by copyFrom(AppRefQuerySelectorData) to build T values reflectively; transient, so
     * Java serialization skips it.
     */
    @TypeScriptIgnore
    protected final transient Class<T> elementType;
    private T eq;
    private T ne;
    private final Set<T> in = new HashSet<>();
    private final Set<T> nin = new HashSet<>();
    /**
     * Left null when there is no null condition; is(null) sets it to true.
     */
    private Boolean nullified;
    /**
     * Set only by never(), which first clears every other condition, so the selector matches
     * nothing.
     */
    private boolean never;

    public AppQuerySelector(Class<T> elementType,Q parent) {
        super(parent);
        this.elementType=elementType;
    }

    /**
     * Any single condition makes the selector non-blank, and so does never, so a selector that
     * matches nothing is not read as having no filter.
     */
    @Override
    public boolean isBlank() {
        if(!super.isBlank()){
            return false;
        }
        if(eq!=null) {
            return false;
        }
        if(ne!=null) {
            return false;
        }
        if(!in.isEmpty()) {
            return false;
        }
        if(!nin.isEmpty()) {
            return false;
        }
        if(nullified!=null) {
            return false;
        }
        if(never){
            return false;
        }
        return true;
    }

    /**
     * An empty collection turns the selector into never, as does an eq value missing from the
     * collection. Otherwise the first call fills in and later calls keep only the shared values:
     * with in {a,b,c}, intersect([b,c,d]) leaves {b,c}.
     */
    public AppQuerySelector<T,Q> intersect(Collection<T> values) {
        if(values.isEmpty()){
            never();
        }else{
            if(eq!=null && !values.contains(eq)){
                return never();
            }
            if(in.isEmpty()){
                in.addAll(values);
            }else{
                in.retainAll(values);
            }
        }
        return this;
    }

    /**
     * reset runs before the flag is set so no earlier condition survives next to it.
     */
    public AppQuerySelector<T,Q> never(){
        reset();
        never=true;
        return this;
    }

    /**
     * Clears never too, so the selector returns to the blank state.
     */
    public AppQuerySelector<T,Q> reset() {
        eq=null;
        ne=null;
        in.clear();
        nin.clear();
        nullified=null;
        never=false;
        return this;
    }

    /**
     * A null collection is ignored; values are added to in, widening it, unlike intersect which
     * narrows it.
     */
    public AppQuerySelector<T,Q> includeAll(Collection<T> value) {
        if(value != null){
            this.in.addAll(value);
        }
        return this;
    }

    public Q includeLast(T value) {
        return include(value).end();
    }

    public Boolean getNullified() {
        return nullified;
    }

    public AppQuerySelector<T,Q> setNullified(Boolean nullified) {
        this.nullified = nullified;
        return this;
    }

    /**
     * Clears in and nin but leaves eq, ne and never as they are. A null value becomes a null
     * condition; any other value clears nullified and leaves in holding just that value, so
     * is("x") gives in {"x"} and isOneIn() true.
     */
    public Q is(T value) {
        in.clear();
        nin.clear();
        if(value == null){
            setNullified(true);
            return end();
        }
        setNullified(null);
        return includeLast(value);
    }

    /**
     * Null values are skipped, so in never holds null through this method.
     */
    public AppQuerySelector<T,Q> include(T value) {
        if(value != null){
            in.add(value);
        }
        return this;
    }

    public AppQuerySelector<T,Q> excludeAll(Collection<T> value) {
        nin.addAll(value);
        return this;
    }

    public AppQuerySelector<T,Q> exclude(T value) {
        if(value != null){
            nin.add(value);
        }
        return this;
    }

    public boolean isMixed() {
        return !in.isEmpty()
                && !nin.isEmpty();
    }

    public boolean hasIn() {
        return !in.isEmpty();
    }

    public boolean hasNin() {
        return !nin.isEmpty();
    }

    public boolean isOneIn() {
        return in.size()==1
                && nin.isEmpty();
    }

    /**
     * Looks only at in and nin; eq, ne, nullified and never are ignored, so this can be true while
     * isBlank() is false.
     */
    public boolean isEmpty() {
        return in.isEmpty() && nin.isEmpty();
    }

    /**
     * Checks only in and nin. With in {a,b} and nin {b}: a is accepted, b and c are rejected. With
     * both sets empty every value is accepted.
     */
    public boolean isAccepted(T value) {
        if (isMixed()) {
            return in.contains(value) && !nin.contains(value);
        }
        if (hasIn()) {
            return in.contains(value);
        }
        if (hasNin()) {
            return !nin.contains(value);
        }
        return true;
    }

    /**
     * Builds a fresh constructor helper per call, so a type without the needed public constructor
     * throws IllegalArgumentException as soon as refs is non-null. eq and ne are replaced only
     * when present, null entries are skipped, and the other entries are added to in and nin rather
     * than replacing them.
     */
    public <X extends AppQuery<Q>> AppQuerySelector<T, Q> copyFrom(AppRefQuerySelectorData refs) {
        if(refs!=null) {
            AppEntityRefConstructor<T> constructor = new AppEntityRefConstructor<>(elementType);
            if (refs.getEq() != null) {
                eq = constructor.newInstance(refs.getEq());
            }
            if (refs.getNe() != null) {
                ne = constructor.newInstance(refs.getNe());
            }
            if (refs.getIn() != null) {
                for (AppEntityRef i : refs.getIn()) {
                    if (i != null) {
                        include(constructor.newInstance(i));
                    }
                }
            }
            if (refs.getNin() != null) {
                for (AppEntityRef i : refs.getNin()) {
                    if (i != null) {
                        exclude(constructor.newInstance(i));
                    }
                }
            }
        }
        return this;
    }

    /**
     * Only eq, ne, in and nin are taken. eq and ne are overwritten even with null, while in and
     * nin gain the other selector's values on top of their own.
     */
    public <X extends AppQuery<X>> AppQuerySelector<T, Q> copyFrom(AppQuerySelector<T, X> other) {
        eq = other.eq;
        ne = other.ne;
        in.addAll(other.getIn());
        nin.addAll(other.getNin());
        return this;
    }

    /**
     * eq and ne are taken from the other selector only when this one has none. in and nin become
     * unions: in {a} merged with in {b} gives {a,b}.
     */
    public <X extends AppQuery<X>> AppQuerySelector<T, Q> mergeOr(AppQuerySelector<T, X> other) {
        if (eq == null && other.eq != null) {
            eq = other.eq;
        } else if (eq != null && other.eq != null) {
            if (Objects.equals(eq, other.eq)) {
                eq = other.eq;
            }
        }
        if (ne == null && other.ne != null) {
            ne = other.ne;
        } else if (ne != null && other.ne != null) {
            if (Objects.equals(ne, other.ne)) {
                ne = other.ne;
            }
        }
        in.addAll(other.getIn());
        nin.addAll(other.getNin());
        return this;
    }

    /**
     * A null argument leaves that set untouched. An empty set takes the argument's values,
     * otherwise it keeps only the shared ones: nin {x,y} with onin [y,z] gives {y}.
     */
    public <X extends AppQuery<X>> AppQuerySelector<T, Q> mergeAndValues(Collection<T> oin,Collection<T> onin) {
        if (oin != null) {
            if(in.isEmpty()) {
                in.addAll(oin);
            }else {
                in.retainAll(oin);
            }
        }
        if (onin != null) {
            if(nin.isEmpty()) {
                nin.addAll(onin);
            }else {
                nin.retainAll(onin);
            }
        }

        return this;
    }
    /**
     * eq and ne follow the same rule as mergeOr; in and nin are intersected with the other
     * selector's sets, or copied from them when empty here.
     */
    public <X extends AppQuery<X>> AppQuerySelector<T, Q> mergeAnd(AppQuerySelector<T, X> other) {
        if (eq == null && other.eq != null) {
            eq = other.eq;
        } else if (eq != null && other.eq != null) {
            if (Objects.equals(eq, other.eq)) {
                eq = other.eq;
            }
        }
        if (ne == null && other.ne != null) {
            ne = other.ne;
        } else if (ne != null && other.ne != null) {
            if (Objects.equals(ne, other.ne)) {
                ne = other.ne;
            }
        }
        if (in.isEmpty()) {
            in.addAll(other.getIn());
        } else {
            in.retainAll(other.getIn());
        }
        if (nin.isEmpty()) {
            nin.addAll(other.getNin());
        } else {
            nin.retainAll(other.getNin());
        }
        return this;
    }

    /**
     * A null collection is ignored. With no in or nin, t becomes in. With in set, entries missing
     * from t are dropped. With only nin set, in is filled from t minus the excluded values: nin
     * {b} and t [a,b,c] give in {a,c}.
     */
    public <X extends AppQuery<X>> AppQuerySelector<T,Q> retainAll(Collection<T> t) {
        if(t!=null) {
            if (in.isEmpty() && nin.isEmpty()) {
                includeAll(t);
            } else {
                if (!in.isEmpty()) {
                    Iterator<T> iterator = in.iterator();
                    while (iterator.hasNext()) {
                        T i = iterator.next();
                        if (!t.contains(i)) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (T e : t) {
                        if (!nin.contains(e)) {
                            in.add(e);
                        }
                    }
                }
                for (T e : nin) {
                    if (t.contains(e)) {
                        continue;
                    }
                    in.add(e);
                }
            }
        }
        return this;
    }

    /**
     * Looks up a public constructor once in its own constructor and reuses it for every ref
     * converted.
     */
    private static class AppEntityRefConstructor<T>{
        private Class<T> elementType;
        private Constructor<T> constructor;
        /**
         * True only when the element type is exactly AppEntityRef, choosing the six-argument form.
         */
        private boolean root;

        public AppEntityRefConstructor(Class<T> elementType) {
            this.elementType=elementType;
            try {
                // AppEntityRef itself takes an extra refType argument
                if (elementType.equals(AppEntityRef.class)) {
                    constructor = elementType.getConstructor(
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class
                    );
                    root = true;
                } else {
                    constructor = elementType.getConstructor(
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class
                    );
                }
            }catch (Exception e){
                // Wraps a missing constructor or any other lookup failure, so a bad element type
                // fails when the helper is created.
                throw new IllegalArgumentException(e);
            }
        }

        /**
         * Passes id, name, shortName, longName and photo in that order, plus refType for the root
         * type; reflection failures, including exceptions thrown inside the constructor, come back
         * as IllegalArgumentException.
         */
        public T newInstance(AppEntityRef r) {
            try {
                if(root){
                    return constructor.newInstance(r.getId(),r.getName(),r.getShortName(),r.getLongName(),r.getPhoto(),r.getRefType());
                }else{
                    return constructor.newInstance(r.getId(),r.getName(),r.getShortName(),r.getLongName(),r.getPhoto());
                }
            }catch (Exception e){
                throw new IllegalArgumentException(e);
            }
        }
    }

}
