package net.obnevex.protos.suppliers.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierUserRef;

@AppJsonAware
@TypeScriptModel("Suppliers")
@Generated
@GeneratorKeep
public class InvcSupplierUserQuery extends AppHomeEntityQuery<InvcSupplierUserQuery, InvcSupplierUserRef> {
    @GeneratorKeep
    private AppRefQuerySelector<InvcSupplierRef, InvcSupplierUserQuery> supplier = new AppRefQuerySelector<>(InvcSupplierRef.class, this);
    @GeneratorKeep
    private AppRefQuerySelector<AppUserRef, InvcSupplierUserQuery> user = new AppRefQuerySelector<>(AppUserRef.class, this);

    public InvcSupplierUserQuery() {
        super(InvcSupplierUserRef.class);
    }

    public InvcSupplierUserQuery(InvcSupplierUserQueryData data) {
        super(InvcSupplierUserRef.class,data);
        this.supplier.copyFrom(data.getSupplier());
        this.user.copyFrom(data.getUser());
    }

    @GeneratorKeep
    public AppRefQuerySelector<InvcSupplierRef, InvcSupplierUserQuery> whereSupplier() {
        return supplier;
    }

    @GeneratorKeep
    public AppRefQuerySelector<AppUserRef, InvcSupplierUserQuery> whereUser() {
        return user;
    }
} //class InvcSupplierUserQuery
