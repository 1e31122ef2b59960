package net.obnevex.protos.suppliers.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityTypeRef;

@AppJsonAware
@TypeScriptModel("Suppliers")
@Generated
@GeneratorKeep
public class InvcSupplierActivityTypeQuery extends AppEntityQuery<InvcSupplierActivityTypeQuery, InvcSupplierActivityTypeRef> {
    public InvcSupplierActivityTypeQuery() {
        super(InvcSupplierActivityTypeRef.class);
    }
    public InvcSupplierActivityTypeQuery(InvcSupplierActivityTypeQueryData data) {
        super(InvcSupplierActivityTypeRef.class,data);
    }
}
