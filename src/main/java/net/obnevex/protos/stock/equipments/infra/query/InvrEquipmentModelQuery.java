package net.obnevex.protos.stock.equipments.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;

@AppJsonAware
@TypeScriptModel("Equipments")
@Generated
@GeneratorKeep
public class InvrEquipmentModelQuery extends AppTreeEntityQuery<InvrEquipmentModelQuery, InvrEquipmentModelRef> {

    public InvrEquipmentModelQuery() {
        super(InvrEquipmentModelRef.class);
    }

    public InvrEquipmentModelQuery(InvrEquipmentModelQueryData data) {
        super(InvrEquipmentModelRef.class, data);
    }
}
