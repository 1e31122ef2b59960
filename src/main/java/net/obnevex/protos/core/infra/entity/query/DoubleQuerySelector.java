/*
 * Comparison selector over Double; parse applies Double.parseDouble to the trimmed text, so "1.5"
 * gives 1.5 and non-numeric text throws NumberFormatException.
 */
package net.obnevex.protos.core.infra.entity.query;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class DoubleQuerySelector<Q extends AppQuery<Q>> extends CompQuerySelector<Q, Double> {

    public DoubleQuerySelector(Q parent) {
        super(parent);
    }

    @Override
    public  Double parse(String s) {
        if(NBlankable.isBlank(s)){
            return null;
        }
        return Double.parseDouble(s.trim());
    }
}
