/*
 * Queries VeoDailyCo2ResultRef entities with a string selector on jour plus a plain period value
 * that is not a selector. Both can come from a VeoDailyCo2ResultQueryData at construction or from
 * another query of this type through copyFrom.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.veoni.infra.ref.VeoDailyCo2ResultRef;

public class VeoDailyCo2ResultQuery extends AppEntityQuery<VeoDailyCo2ResultQuery, VeoDailyCo2ResultRef> {

    private StringQuerySelector<VeoDailyCo2ResultQuery> jour = new StringQuerySelector<>(this);
    private String period;


    public VeoDailyCo2ResultQuery() {
        super(VeoDailyCo2ResultRef.class);
    }

    public VeoDailyCo2ResultQuery(AppEntityQueryData data) {
        super(VeoDailyCo2ResultRef.class, data);
        if(data instanceof VeoDailyCo2ResultQueryData d){
            period=d.getPeriod();
            // A null jour in the data leaves the selector with no condition.
            if(d.getJour()!=null){
                jour.copyFrom(d.getJour());
            }
        }
    }
    @Override
    public void copyFrom(AppQuery<?> data) {
        // A null source leaves this query unchanged.
        if (data != null) {
            super.copyFrom(data);
            // Other query types copy only the base state; period is overwritten here even when the
            // source holds null.
            if (data instanceof VeoDailyCo2ResultQuery q) {
                this.period=q.getPeriod();
                jour.copyFrom(q.whereJour());
            }
        }
    }

    public StringQuerySelector<VeoDailyCo2ResultQuery> whereJour() {
        return jour;
    }

    public String getPeriod() {
        return period;
    }

    public VeoDailyCo2ResultQuery setPeriod(String period) {
        this.period = period;
        return this;
    }
}
