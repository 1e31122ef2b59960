/*
 * Holds an include set, an exclude set and an empty flag, and decides from the two sets whether a
 * value passes. The sets are filled from another selector or from StringListQuerySelectorData, or
 * through include, exclude, retainAll and their bulk forms, which return this. eq and includeLast
 * return end(), typed as the parent query Q. isAccepted reads only the two sets, not the empty
 * flag.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class StringListQuerySelector<Q extends AppQuery<Q>> extends AppQuerySelectorBase<Q> {
    
    /**
     * LinkedHashSet keeps insertion order and drops duplicates; the getters return these live
     * sets, not copies.
     */
    @Getter
    private Set<String> in = new LinkedHashSet<>();
    @Getter
    private Set<String> nin = new LinkedHashSet<>();
    @Getter
    private Boolean empty;

    public StringListQuerySelector(Q parent) {
        this(parent, null);
    }

    public StringListQuerySelector(Q parent, StringListQuerySelectorData data) {
        super(parent);
        this.copyFrom(data);
    }

    @Override
    public boolean isBlank() {
        if (!super.isBlank()) {
            return false;
        }
        if (empty != null) {
            return false;
        }
        if (!in.isEmpty()) {
            return false;
        }
        if (!nin.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * A null source changes nothing. Otherwise the sets are cleared and refilled in place, so a
     * set obtained earlier from getIn or getNin sees the new contents.
     */
    public StringListQuerySelector<Q> copyFrom(StringListQuerySelector data) {
        if (data != null) {
            if(in==null){
                in=new LinkedHashSet<>();
            }else{
                in.clear();
            }
            if(nin==null){
                nin=new LinkedHashSet<>();
            }else{
                nin.clear();
            }
            if (data.getIn() != null) {
                in.addAll(data.getIn());
            }
            if (data.getNin() != null) {
                nin.addAll(data.getNin());
            }
            this.empty = data.getEmpty();
        }
        return this;
    }
    public StringListQuerySelector<Q> copyFrom(StringListQuerySelectorData data) {
        if (data != null) {
            if(in==null){
                in=new LinkedHashSet<>();
            }else{
                in.clear();
            }
            if(nin==null){
                nin=new LinkedHashSet<>();
            }else{
                nin.clear();
            }
            if (data.getIn() != null) {
                in.addAll(data.getIn());
            }
            if (data.getNin() != null) {
                nin.addAll(data.getNin());
            }
            this.empty = data.getEmpty();
            // Single eq and ne values are folded into the sets: in=[a] with eq=b gives in={a,b}.
            String current = data.getEq();
            if (current != null) {
                in.add(current);
            }
            current = data.getNe();
            if (current != null) {
                nin.add(current);
            }
        }
        return this;
    }
    

    public StringListQuerySelector<Q> includeAll(Collection<String> value) {
        // Unlike include, this does not filter out nulls, and a null collection makes addAll throw
        // NullPointerException.
        in.addAll(value);
        return this;
    }

    public Q includeLast(String value) {
        return include(value).end();
    }
    public Q eq(String value) {
        // Both sets are emptied first, so eq replaces earlier includes and excludes; eq(null)
        // leaves no constraint, and the empty flag is untouched.
        in.clear();
        nin.clear();
        return includeLast(value);
    }
    
    public StringListQuerySelector<Q> include(String value) {
        if(value!=null) {
            in.add(value);
        }
        return this;
    }

    public StringListQuerySelector<Q> excludeAll(Collection<String> value) {
        nin.addAll(value);
        return this;
    }

    public StringListQuerySelector<Q> exclude(String value) {
        if(value!=null) {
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

    public boolean isOneIn() {
        return in.size() == 1 && nin.isEmpty();
    }

    /**
     * Looks only at the two sets; the empty field is not consulted.
     */
    public boolean isEmpty() {
        return in.isEmpty() && nin.isEmpty();
    }

    public boolean isAccepted(String value) {
        // With in={a,b} and nin={b}: a passes, b fails because it is excluded, and c fails because
        // it is not included. With both sets empty, every value passes.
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

    public StringListQuerySelector<Q> retainAll(Collection<String> values) {
        if (values != null) {
            // A null collection is ignored; with no constraints yet, the values simply become the
            // include set.
            if (in.isEmpty() && nin.isEmpty()) {
                includeAll(values);
            } else {
                if (!in.isEmpty()) {
                    // Iterator.remove lets items be dropped mid-walk without
                    // ConcurrentModificationException; in={a,b,c} with values=[b,c,d] leaves
                    // in={b,c}.
                    for (Iterator<String> iterator = in.iterator(); iterator.hasNext();) {
                        String item = iterator.next();
                        if (!values.contains(item)) {
                            iterator.remove();
                        }
                    }
                } else {
                    // With only exclusions, allowed values are copied into in: nin={x} with
                    // values=[x,y] adds y.
                    for (String element : values) {
                        if(!nin.contains(element))
                        in.add(element);
                    }
                }
                for (String element : nin) {
                    if(values.contains(element))
                        continue;
                    in.add(element);
                }
            }
        }
        return this;
    }

    public StringListQuerySelector<Q> setEmpty(Boolean empty) {
        this.empty = empty;
        return this;
    }

    
}
