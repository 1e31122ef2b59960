package net.obnevex.protos.core.infra.entity.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import lombok.Generated;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class StringQuerySelector<Q extends AppQuery<Q>> extends AppQuerySelectorBase<Q> {
    private String eq;
    private String contains;
    private String like;
    private String startWith;
    private String endsWith;
    private Boolean nullified;
    private Boolean caseInsensitive;
    private Set<String> in = new LinkedHashSet<>();
    private Set<String> nin = new LinkedHashSet<>();

    public StringQuerySelector(Q parent) {
        this(parent, null);
    }

    public StringQuerySelector(Q parent, StringQuerySelectorData data) {
        super(parent);
        copyFrom(data);
    }

    @Override
    public boolean isBlank() {
        if (!super.isBlank()) {
            return false;
        }
        if (eq != null) {
            return false;
        }
        if (contains != null) {
            return false;
        }
        if (like != null) {
            return false;
        }
        if (startWith != null) {
            return false;
        }
        if (endsWith != null) {
            return false;
        }
        if (caseInsensitive != null) {
            return false;
        }

        if (nullified != null) {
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

    public StringQuerySelector<Q> copyFrom(StringQuerySelectorData data) {
        if (data != null) {
            this.eq = data.getEq();
            this.nullified = data.getNullified();
            this.contains = data.getContains();
            this.caseInsensitive = data.getCaseInsensitive();
            this.like = data.getLike();
            this.startWith = data.getStartWith();
            this.endsWith = data.getEndsWith();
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
                this.in.addAll(data.getIn());
            }
            if (data.getNin() != null) {
                this.nin.addAll(data.getNin());
            }
        }
        return this;
    }

    public StringQuerySelector<Q> copyFrom(StringQuerySelector<Q> data) {
        if (data != null) {
            this.eq = data.getEq();
            this.nullified = data.getNullified();
            this.contains = data.getContains();
            this.caseInsensitive = data.getCaseInsensitive();
            this.like = data.getLike();
            this.startWith = data.getStartWith();
            this.endsWith = data.getEndsWith();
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
                this.in.addAll(data.getIn());
            }
            if (data.getNin() != null) {
                this.nin.addAll(data.getNin());
            }
        }
        return this;
    }

    public StringQuerySelector<Q> include(String value) {
        if (value != null) {
            this.in.add(value);
        }
        return this;
    }

    public Q eqNull() {
        setNullified(true);
        setEq(null);
        setContains(null);
        setLike(null);
        setStartWith(null);
        setEndsWith(null);
        return end();
    }

    public Q eq(String eq) {
        return is(eq);
    }

    public Q is(String eq) {
        if (eq == null) {
            eqNull();
        } else {
            setNullified(null);
            setEq(eq);
            setContains(null);
            setLike(null);
            setStartWith(null);
            setEndsWith(null);
        }
        return end();
    }

    public Q contains(String value) {
        if (value == null) {
            eqNull();
        } else {
            setNullified(null);
            setEq(null);
            setContains(value);
            setLike(null);
            setStartWith(null);
            setEndsWith(null);
        }
        return end();
    }

    public Q caseInsensitive() {
        return caseInsensitive(true);
    }

    public Q caseInsensitive(Boolean e) {
        this.caseInsensitive = e;
        return end();
    }

    public Q caseSensitive() {
        return caseSensitive(true);
    }

    public Q caseSensitive(Boolean e) {
        this.caseInsensitive = (e == null) ? null : (!e);
        return end();
    }

    public Q like(String value) {
        if (value == null) {
            eqNull();
        } else {
            setNullified(null);
            setEq(null);
            setContains(null);
            setLike(value);
            setStartWith(null);
            setEndsWith(null);
        }
        return end();
    }

    public Q startsWith(String value) {
        if (value == null) {
            eqNull();
        } else {
            setNullified(null);
            setEq(null);
            setContains(null);
            setLike(null);
            setStartWith(value);
            setEndsWith(null);
        }
        return end();
    }

    public Q endsWith(String value) {
        if (value == null) {
            eqNull();
        } else {
            setNullified(null);
            setEq(null);
            setContains(null);
            setLike(null);
            setStartWith(null);
            setEndsWith(value);
        }
        return end();
    }

    public StringQuerySelector<Q> setEq(String eq) {
        this.eq = eq;
        return this;
    }

    public StringQuerySelector<Q> setContains(String contains) {
        this.contains = contains;
        return this;
    }

    public StringQuerySelector<Q> setNullified(Boolean nullified) {
        this.nullified = nullified;
        return this;
    }


    public StringQuerySelector<Q> setLike(String like) {
        this.like = like;
        return this;
    }

    public StringQuerySelector<Q> setStartWith(String startWith) {
        this.startWith = startWith;
        return this;
    }

    public StringQuerySelector<Q> setEndsWith(String endsWith) {
        this.endsWith = endsWith;
        return this;
    }

    public StringQuerySelector<Q> setCaseInsensitive(Boolean caseInsensitive) {
        this.caseInsensitive = caseInsensitive;
        return this;
    }

    public StringQuerySelectorData toData() {
        StringQuerySelectorData d = new StringQuerySelectorData();
        d.setEq(this.eq);
        d.setContains(this.contains);
        d.setNullified(this.nullified);
        d.setCaseInsensitive(this.caseInsensitive);
        d.setLike(this.like);
        d.setStartWith(this.startWith);
        d.setEndsWith(this.endsWith);
        d.setIn(this.in == null ? null : new ArrayList<>(this.in));
        d.setNin(this.nin == null ? null : new ArrayList<>(this.nin));
        return d;
    }

    public StringQuerySelector<Q> reset() {
        this.eq = null;
        this.contains = null;
        this.nullified = null;
        this.caseInsensitive = null;
        this.like = null;
        this.startWith = null;
        this.endsWith = null;
        this.in = new LinkedHashSet<>();
        this.nin = new LinkedHashSet<>();
        return this;
    }

    public StringQuerySelector<Q> includeAll(Collection<String> value) {
        this.in.addAll(value);
        return this;
    }

    public StringQuerySelector<Q> excludeAll(Collection<String> value) {
        this.nin.addAll(value);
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

    public StringQuerySelector<Q> exclude(String value) {
        if (value != null) {
            this.nin.add(value);
        }
        return this;
    }

    public Q includeLast(String value) {
        return include(value).end();
    }

    public StringQuerySelector<Q> retainAll(Collection<String> values) {
        if (values != null) {
            if (in.isEmpty() && nin.isEmpty()) {
                includeAll(values);
            } else {
                if (!in.isEmpty()) {
                    Iterator<String> iterator = in.iterator();
                    while (iterator.hasNext()) {
                        String i = iterator.next();
                        if (!values.contains(i)) {
                            iterator.remove();
                        }
                    }
                } else {
                    for (String e : values) {
                        if (!nin.contains(e)) {
                            in.add(e);
                        }
                    }
                }
                for (String e : nin) {
                    if (values.contains(e)) {
                        continue;
                    }
                    in.remove(e);
                }
            }
        }
        return this;
    }

    public boolean isAccepted(String value) {
        if (nullified != null) {
            if (nullified != (value == null)) {
                return false;
            }
        }
        if (isMixed()) {
            if (!in.contains(value) || nin.contains(value)) {
                return false;
            }
        } else if (hasIn()) {
            if (!in.contains(value)) {
                return false;
            }
        } else if (hasNin()) {
            if (nin.contains(value)) {
                return false;
            }
        }
        // true when comparisons must be case sensitive
        boolean cs = caseInsensitive == null || !caseInsensitive;
        if (eq != null) {
            if (cs) {
                if (!eq.equals(value)) {
                    return false;
                }
            } else {
                if (!eq.equalsIgnoreCase(value)) {
                    return false;
                }
            }
        }
        if (contains != null) {
            if (value == null) {
                return false;
            }
            if (cs) {
                if (!value.contains(contains)) {
                    return false;
                }
            } else {
                if (!value.toLowerCase().contains(contains.toLowerCase())) {
                    return false;
                }
            }
        }
        if (startWith != null) {
            if (value == null) {
                return false;
            }
            if (cs) {
                if (!value.startsWith(startWith)) {
                    return false;
                }
            } else {
                if (!value.toLowerCase().startsWith(startWith.toLowerCase())) {
                    return false;
                }
            }
        }
        if (endsWith != null) {
            if (value == null) {
                return false;
            }
            if (cs) {
                if (!value.endsWith(endsWith)) {
                    return false;
                }
            } else {
                if (!value.toLowerCase().endsWith(endsWith.toLowerCase())) {
                    return false;
                }
            }
        }
        if (like != null) {
            if (value == null) {
                return false;
            }
            if (cs) {
                if (!value.matches(like)) {
                    return false;
                }
            } else {
                if (!value.toLowerCase().matches(like.toLowerCase())) {
                    return false;
                }
            }
        }
        return true;
    }


    public Set<String> getIn() {
        return in;
    }

    public Set<String> getNin() {
        return nin;
    }


    @Generated
    public String getEq() {
        return this.eq;
    }

    @Generated
    public String getContains() {
        return this.contains;
    }

    @Generated
    public String getLike() {
        return this.like;
    }

    @Generated
    public String getStartWith() {
        return this.startWith;
    }

    @Generated
    public String getEndsWith() {
        return this.endsWith;
    }

    @Generated
    public Boolean getNullified() {
        return this.nullified;
    }

    @Generated
    public Boolean getCaseInsensitive() {
        return this.caseInsensitive;
    }

}
