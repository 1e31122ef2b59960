/*
 * Filters mapping records between an intervention and an intervention item, with an extra numeric
 * selector for quantity. All three selectors are owned by this query and returned as they are by
 * their where methods, so callers add criteria directly onto this query's state. Construction from
 * data goes through the superclass first, then fills the reference selectors.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.DoubleQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemMappingRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

public class VeoInterventionItemMappingQuery extends AppEntityQuery<VeoInterventionItemMappingQuery, VeoInterventionItemMappingRef> {

    private AppRefQuerySelector<VeoInterventionRef, VeoInterventionItemMappingQuery> intervention = new AppRefQuerySelector<>(VeoInterventionRef.class, this);
    private DoubleQuerySelector<VeoInterventionItemMappingQuery> quantity = new DoubleQuerySelector<>(this);
    private AppRefQuerySelector<VeoInterventionItemRef, VeoInterventionItemMappingQuery> interventionItem = new AppRefQuerySelector<>(VeoInterventionItemRef.class, this);

    public VeoInterventionItemMappingQuery() {
        super(VeoInterventionItemMappingRef.class);
    }

    /**
     * Only the two reference criteria are taken from data here; quantity criteria are set through
     * whereQuantity.
     */
    public VeoInterventionItemMappingQuery(VeoInterventionItemMappingQueryData data) {
        super(VeoInterventionItemMappingRef.class, data);
        intervention.copyFrom(data.getIntervention());
        interventionItem.copyFrom(data.getInterventionItem());
    }

    public DoubleQuerySelector<VeoInterventionItemMappingQuery> whereQuantity() {
        return quantity;
    }

    public AppRefQuerySelector<VeoInterventionItemRef, VeoInterventionItemMappingQuery> whereInterventionItem() {
        return interventionItem;
    }

    public AppRefQuerySelector<VeoInterventionRef, VeoInterventionItemMappingQuery> whereIntervention() {
        return intervention;
    }
}
