package net.obnevex.protos.suppliers.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierTypeRef;

@AppJsonAware
@TypeScriptModel("Suppliers")
@Generated
@GeneratorKeep
public class InvcSupplierTypeQuery extends AppEntityQuery<InvcSupplierTypeQuery, InvcSupplierTypeRef> {

    public InvcSupplierTypeQuery() {
        super(InvcSupplierTypeRef.class);
    }

    public InvcSupplierTypeQuery(InvcSupplierTypeQueryData data) {
        super(InvcSupplierTypeRef.class,data);
    }
} //class InvcSupplierTypeQuery
