/*
 * Filters a nullable Boolean field with two settings: eq for an exact value and nullified for a
 * null or non-null test. is() sets one and clears the other, acceptsValue evaluates a value in
 * memory, and toData and copyFrom move the state to and from BooleanQuerySelectorData.
 */
package net.obnevex.protos.core.infra.entity.query;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Getter
@TypeScriptModel("Core")
public class BooleanQuerySelector<Q extends AppQuery<Q>> extends AppQuerySelectorBase<Q> {

    private Boolean eq;
    private Boolean nullified;

    public BooleanQuerySelector(Q parent) {
        this(parent, null);
    }

    /**
     * A null data object leaves both settings null, so the selector starts blank.
     */
    public BooleanQuerySelector(Q parent, BooleanQuerySelectorData data) {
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
        if (nullified != null) {
            return false;
        }
        return true;
    }

    public BooleanQuerySelector<Q> reset() {
        eq = null;
        nullified = null;
        return this;
    }

    /**
     * A null source keeps the current values instead of resetting them.
     */
    public BooleanQuerySelector<Q> copyFrom(BooleanQuerySelector<?> data) {
        if (data != null) {
            eq = data.getEq();
            nullified = data.getNullified();
        }
        return this;
    }

    public BooleanQuerySelector<Q> copyFrom(BooleanQuerySelectorData data) {
        if (data != null) {
            eq = data.getEq();
            nullified = data.getNullified();
        }
        return this;
    }

    /**
     * is(null) means the field must be null and any other value means it must equal that value;
     * both clear the opposite setting before end() returns the query.
     */
    public Q is(Boolean eq) {
        if (eq == null) {
            setNullified(true);
            setEq(null);
        } else {
            setNullified(null);
            setEq(eq);
        }
        return end();
    }

    public BooleanQuerySelector<Q> setEq(Boolean eq) {
        this.eq = eq;
        return this;
    }

    public BooleanQuerySelector<Q> setNullified(Boolean nullified) {
        this.nullified = nullified;
        return this;
    }

    /**
     * nullified wins over eq: true accepts only null, false only non-null. Example: eq=TRUE with
     * nullified unset gives false for null and FALSE, true for TRUE; with neither set every value
     * passes.
     */
    public boolean acceptsValue(Boolean b) {
        if (getNullified() != null) {
            return getNullified() == (b == null);
        } else if (getEq() != null) {
            return b != null && b.equals(getEq());
        } else {
            return true;
        }
    }

    public BooleanQuerySelectorData toData() {
        return new BooleanQuerySelectorData()
                .setEq(eq)
                .setNullified(nullified)
                ;
    }

}
