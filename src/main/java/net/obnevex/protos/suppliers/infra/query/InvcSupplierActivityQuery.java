package net.obnevex.protos.suppliers.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityTypeRef;

@AppJsonAware
@TypeScriptModel("Suppliers")
@Generated
@GeneratorKeep
public class InvcSupplierActivityQuery extends AppTreeEntityQuery<InvcSupplierActivityQuery, InvcSupplierActivityRef> {
    private AppRefQuerySelector<InvcSupplierActivityTypeRef, InvcSupplierActivityQuery> type = new AppRefQuerySelector<>(
            InvcSupplierActivityTypeRef.class, this
    );

    public InvcSupplierActivityQuery() {
        super(InvcSupplierActivityRef.class);
    }

    public InvcSupplierActivityQuery(InvcSupplierActivityQueryData data) {
        super(InvcSupplierActivityRef.class,data);
        this.type.copyFrom(data.getType());
    }

    public AppRefQuerySelector<InvcSupplierActivityTypeRef, InvcSupplierActivityQuery> whereType() {
        return type;
    }
}
