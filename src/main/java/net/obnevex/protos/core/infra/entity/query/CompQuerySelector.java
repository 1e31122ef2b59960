/*
 * Holds comparison filters for one value type: exact eq or ne, bounds lt, lte, gt and gte, and a
 * nullified flag for null tests. Subclasses supply only parse, which copyFrom uses to convert
 * string settings to T; setters chain, and is() returns the owning query through end().
 */
package net.obnevex.protos.core.infra.entity.query;

import lombok.Getter;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Getter
@TypeScriptModel("Core")
public abstract class CompQuerySelector<Q extends AppQuery<Q>, T> extends AppQuerySelectorBase<Q> {

    protected T eq;
    protected T ne;
    protected T lt;
    protected T lte;
    protected T gt;
    protected T gte;
    protected Boolean nullified;

    public CompQuerySelector(Q parent) {
        super(parent);
    }

    @Override
    public boolean isBlank() {
        if (!super.isBlank()) {
            return false;
        }
        if (eq != null) {
            return false;
        }
        if (ne != null) {
            return false;
        }
        if (lt != null) {
            return false;
        }
        if (lte != null) {
            return false;
        }
        if (gt != null) {
            return false;
        }
        if (gte != null) {
            return false;
        }
        if (nullified != null) {
            return false;
        }
        return true;
    }


    /**
     * Bounds are independent of each other and of eq and ne; none of the exact-match setters
     * clears them.
     */
    public CompQuerySelector<Q, T> lt(T lt) {
        this.lt = lt;
        return this;
    }

    public CompQuerySelector<Q, T> lte(T lte) {
        this.lte = lte;
        return this;
    }

    public CompQuerySelector<Q, T> gt(T gt) {
        this.gt = gt;
        return this;
    }

    public CompQuerySelector<Q, T> gte(T gte) {
        this.gte = gte;
        return this;
    }

    /**
     * eq and ne are kept exclusive. A null value becomes nullified=true, meaning the field must be
     * null, and drops both exact settings.
     */
    public CompQuerySelector<Q, T> eq(T v) {
        if (v == null) {
            eq = null;
            ne = null;
            nullified = true;
        } else {
            eq = v;
            ne = null;
            nullified = null;
        }
        return this;
    }

    public Q is(T v) {
        eq(v);
        return end();
    }

    /**
     * ne(null) sets nullified=false, meaning the field must be non-null; a non-null value clears
     * eq and nullified.
     */
    public CompQuerySelector<Q, T> ne(T v) {
        if (v == null) {
            ne = null;
            eq = null;
            nullified = false;
        } else {
            eq = null;
            ne = v;
            nullified = null;
        }
        return this;
    }

    /**
     * Overwrites all seven settings, so absent or blank strings clear them; a parse error from the
     * subclass propagates out unchanged.
     */
    public CompQuerySelector<Q, T> copyFrom(StringCompQuerySelectorData data){
        if(data!=null){
            nullified=data.getNullified();
            eq=_parse(data.getEq());
            ne=_parse(data.getNe());
            gt=_parse(data.getGt());
            gte=_parse(data.getGte());
            lt=_parse(data.getLt());
            lte=_parse(data.getLte());
        }
        return this;
    }


    /**
     * Blank input gives null without calling parse; other input is trimmed first, so " 5 " reaches
     * parse as "5".
     */
    protected T _parse(String s){
        if(NBlankable.isBlank(s)){
            return null;
        }
        return parse(s.trim());
    }

    protected abstract T parse(String s);
}
