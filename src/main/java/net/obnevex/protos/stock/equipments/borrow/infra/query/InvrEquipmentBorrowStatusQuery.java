package net.obnevex.protos.stock.equipments.borrow.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowStatusRef;

@TypeScriptModel("EquipmentsBorrow")
@Generated
@GeneratorKeep
@AppJsonAware
public class InvrEquipmentBorrowStatusQuery extends AppEntityQuery<InvrEquipmentBorrowStatusQuery, InvrEquipmentBorrowStatusRef> {

    public InvrEquipmentBorrowStatusQuery() {
        super(InvrEquipmentBorrowStatusRef.class);
    }

    public InvrEquipmentBorrowStatusQuery(InvrEquipmentBorrowStatusQueryData data) {
        super(InvrEquipmentBorrowStatusRef.class, data);
    }
}
