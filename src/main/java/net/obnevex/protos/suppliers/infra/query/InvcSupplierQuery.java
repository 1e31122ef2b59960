package net.obnevex.protos.suppliers.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierGroupRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierTypeRef;

@AppJsonAware
@TypeScriptModel("Suppliers")
@Generated
@GeneratorKeep
public class InvcSupplierQuery extends AppTreeHomeEntityQuery<InvcSupplierQuery, InvcSupplierRef> {
    @GeneratorKeep
    private AppRefQuerySelector<InvcSupplierTypeRef, InvcSupplierQuery> type = new AppRefQuerySelector<>(InvcSupplierTypeRef.class, this);
    private AppRefQuerySelector<InvcSupplierGroupRef, InvcSupplierQuery> supplierGroup = new AppRefQuerySelector<>(InvcSupplierGroupRef.class, this);

    @GeneratorKeep
    private AppRefQuerySelector<InvcSupplierActivityRef, InvcSupplierQuery> activity = new AppRefQuerySelector<>(InvcSupplierActivityRef.class, this);

    public InvcSupplierQuery() {
        super(InvcSupplierRef.class);
    }

    public InvcSupplierQuery(InvcSupplierQueryData data) {
        super(InvcSupplierRef.class,data);
        this.type.copyFrom(data.getType());
        this.supplierGroup.copyFrom(data.getSupplierGroup());
        this.activity.copyFrom(data.getActivity());
    }

    @GeneratorKeep
    public AppRefQuerySelector<InvcSupplierTypeRef, InvcSupplierQuery> whereType() {
        return type;
    }

    public AppRefQuerySelector<InvcSupplierGroupRef, InvcSupplierQuery> whereGroup() {
        return supplierGroup;
    }

    @GeneratorKeep
    public AppRefQuerySelector<InvcSupplierActivityRef, InvcSupplierQuery> whereActivity() {
        return activity;
    }
} //class InvcSupplierQuery
