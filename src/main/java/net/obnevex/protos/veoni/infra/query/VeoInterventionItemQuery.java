/*
 * Filters intervention items by an enabled flag, an intervention type and the product used as the
 * service. Each selector is bound to this query at field initialization and exposed unchanged
 * through its where method. The data constructor hands the common criteria to the superclass and
 * then copies all three criteria from the data fields of the same names.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.veoni.infra.model.VeoInterventionType;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemRef;

public class VeoInterventionItemQuery extends AppEntityQuery<VeoInterventionItemQuery, VeoInterventionItemRef> {

    private BooleanQuerySelector<VeoInterventionItemQuery> enabled = new BooleanQuerySelector<>(this);
    /**
     * The enum class is handed over because the type argument alone is erased at runtime.
     */
    private EnumQuerySelector<VeoInterventionType, VeoInterventionItemQuery> type =new EnumQuerySelector<>(VeoInterventionType.class, this);
    private AppRefQuerySelector<InvrProductRef, VeoInterventionItemQuery> service = new AppRefQuerySelector<>(InvrProductRef.class, this);

    public VeoInterventionItemQuery() {
        super(VeoInterventionItemRef.class);
    }

    public VeoInterventionItemQuery(VeoInterventionItemQueryData data) {
        super(VeoInterventionItemRef.class, data);
        enabled.copyFrom(data.getEnabled());
        type.copyFrom(data.getType());
        service.copyFrom(data.getService());
    }

    public BooleanQuerySelector<VeoInterventionItemQuery> whereEnabled() {
        return enabled;
    }

    public EnumQuerySelector<VeoInterventionType, VeoInterventionItemQuery> whereType() {
        return type;
    }

    public AppRefQuerySelector<InvrProductRef, VeoInterventionItemQuery> whereService() {
        return service;
    }

}
