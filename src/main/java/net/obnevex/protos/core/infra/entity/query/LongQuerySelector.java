/*
 * Numeric selector for Long fields: parse turns text into Long values, and copyFrom copies another
 * selector's state onto this one, all held in fields of CompQuerySelector.
 */
package net.obnevex.protos.core.infra.entity.query;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class LongQuerySelector<Q extends AppQuery<Q>> extends CompQuerySelector<Q, Long> {
    
    public LongQuerySelector(Q parent) {
        super(parent);
    }
    public LongQuerySelector<Q> copyFrom(LongQuerySelector<Q> data){
        // A null source changes nothing; otherwise every field, nulls included, is overwritten.
        if(data!=null){
            this.nullified=data.getNullified();
            this.eq= data.getEq();
            this.ne= data.getNe();
            this.gt= data.getGt();
            this.gte= data.getGte();
            this.lt= data.getLt();
            this.lte= data.getLte();
        }
        return this;
    }
    @Override
    public Long parse(String s) {
        // Null or blank text yields null; otherwise whitespace is trimmed, so " 42 " gives 42L,
        // and non-numeric text throws NumberFormatException.
        if(NBlankable.isBlank(s)) {
            return null;
        }
        return Long.parseLong(s.trim());
    }
    
}
