/*
 * Builds string comparison conditions for a query: eq, ne, lt, lte, gt, gte and a nullified flag,
 * each null when unused. The fluent methods set a condition and return end(), typed as the parent
 * query Q, so calls chain back onto the query. The setters return this instead. State moves in
 * through StringCompQuerySelectorData via the constructor or copyFrom, and out through toData.
 */
package net.obnevex.protos.core.infra.entity.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class StringCompSelector<Q extends AppQuery<Q>> extends AppQuerySelectorBase<Q> {

    private String eq;
    private String lt;
    private String lte;
    private String gt;
    private String gte;
    private String ne;
    /**
     * eqNull stores true and ne(null) stores false; is(value) and ne(value) reset it to null.
     */
    private Boolean nullified;

    public StringCompSelector(Q parent) {
        this(parent, null);
    }

    public StringCompSelector(Q parent, StringCompQuerySelectorData data) {
        super(parent);
        this.copyFrom(data);
    }

    @Override
    public boolean isBlank() {
        // Blank only when the base selector is blank and all seven fields are null; nullified set
        // to false still counts as set.
        if(!super.isBlank()){
            return false;
        }
        if(this.eq!=null){
            return false;
        }
        if(this.ne!=null){
            return false;
        }
        if(this.lt!=null){
            return false;
        }
        if(this.lte!=null){
            return false;
        }
        if(this.gt!=null){
            return false;
        }
        if(this.gte!=null){
            return false;
        }
        if(this.nullified!=null){
            return false;
        }
        return true;
    }
    
    

    public StringCompSelector<Q> copyFrom(StringCompQuerySelectorData data) {
        // A null source keeps current values; otherwise all seven fields are overwritten, nulls
        // included, so this replaces rather than merges.
        if (data != null) {
            this.eq = data.getEq();
            this.nullified = data.getNullified();
            this.lt = data.getLt();
            this.lte = data.getLte();
            this.gt = data.getGt();
            this.gte = data.getGte();
            this.ne = data.getNe();
        }
        return this;
    }
    public StringCompSelector<Q> copyFrom(StringCompSelector<Q> data) {
        if (data != null) {
            this.eq = data.getEq();
            this.nullified = data.getNullified();
            this.lt = data.getLt();
            this.lte = data.getLte();
            this.gt = data.getGt();
            this.gte = data.getGte();
            this.ne = data.getNe();
        }
        return this;
    }

    public Q eqNull() {
        // Only eq is cleared; ne and the range bounds stay as they were.
        setNullified(true);
        setEq(null);
        return end();
    }

    public Q eq(String eq) {
        return is(eq);
    }

    public Q ne(String v) {
        // ne(null) becomes nullified false instead of a stored null ne.
        if (v == null) {
            setNullified(false);
            setNe(null);
        }else{
            setNullified(null);
            setNe(v);
        }
        return end();
    }

    public Q is(String eq) {
        // A null argument routes to eqNull, so is(null) sets nullified true and clears eq.
        if (eq != null) {
            setNullified(null);
            setEq(eq);
        } else {
            eqNull();
        }
        return this.end();
    }

    public Q lt(String v) {
        // A null bound is ignored and any earlier lt is kept; clearing needs setLt(null) or reset.
        // lte, gt and gte behave the same way.
        if (v != null) {
            setLt(v);
        }
        return end();
    }

    public Q lte(String v) {
        if (v != null) {
            setLte(v);
        }
        return end();
    }

    public Q gt(String v) {
        if (v != null) {
            setGt(v);
        }
        return end();
    }

    public Q gte(String v) {
        if (v != null) {
            setGte(v);
        }
        return end();
    }

    /**
     * Round-trips with the data constructor: new StringCompSelector(q, s.toData()) holds the same
     * seven values as s.
     */
    public StringCompQuerySelectorData toData() {
        StringCompQuerySelectorData data = new StringCompQuerySelectorData();
        data.setEq(this.eq);
        data.setNe(this.ne);
        data.setLt(this.lt);
        data.setLte(this.lte);
        data.setGt(this.gt);
        data.setGte(this.gte);
        data.setNullified(this.nullified);
        return data;
    }

    /**
     * Clears only these seven fields; state held by the base class is kept, so isBlank afterwards
     * still depends on it.
     */
    public StringCompSelector<Q> reset() {
        this.eq = null;
        this.ne = null;
        this.nullified = null;
        this.lt = null;
        this.lte = null;
        this.gt = null;
        this.gte = null;
        return this;
    }

    public String getEq() {
        return eq;
    }

    public StringCompSelector<Q> setEq(String eq) {
        this.eq = eq;
        return this;
    }

    public String getLt() {
        return lt;
    }

    public StringCompSelector<Q> setLt(String lt) {
        this.lt = lt;
        return this;
    }

    public String getLte() {
        return lte;
    }

    public StringCompSelector<Q> setLte(String lte) {
        this.lte = lte;
        return this;
    }

    public String getGt() {
        return gt;
    }

    public StringCompSelector<Q> setGt(String gt) {
        this.gt = gt;
        return this;
    }

    public String getGte() {
        return gte;
    }

    public StringCompSelector<Q> setGte(String gte) {
        this.gte = gte;
        return this;
    }

    public String getNe() {
        return ne;
    }

    public StringCompSelector<Q> setNe(String ne) {
        this.ne = ne;
        return this;
    }

    public Boolean getNullified() {
        return nullified;
    }

    public StringCompSelector<Q> setNullified(Boolean nullified) {
        this.nullified = nullified;
        return this;
    }

}
