/*
 * Plain carrier of the eq and nullified settings, where null means unset; setters return this so
 * calls chain, as BooleanQuerySelector.toData does.
 */
package net.obnevex.protos.core.infra.entity.query;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Getter
@TypeScriptModel("Core")
public class BooleanQuerySelectorData implements SelectorData {

    private Boolean eq;
    private Boolean nullified;

    public BooleanQuerySelectorData setEq(Boolean eq) {
        this.eq = eq;
        return this;
    }

    public BooleanQuerySelectorData setNullified(Boolean nullified) {
        this.nullified = nullified;
        return this;
    }

}
