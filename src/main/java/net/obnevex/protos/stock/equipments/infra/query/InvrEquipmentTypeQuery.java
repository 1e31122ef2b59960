package net.obnevex.protos.stock.equipments.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

@AppJsonAware
@TypeScriptModel("Equipments")
@Generated
@GeneratorKeep
public class InvrEquipmentTypeQuery extends AppTreeEntityQuery<InvrEquipmentTypeQuery, InvrEquipmentTypeRef> {

    public InvrEquipmentTypeQuery() {
        super(InvrEquipmentTypeRef.class);
    }

    public InvrEquipmentTypeQuery(InvrEquipmentTypeQueryData data) {
        super(InvrEquipmentTypeRef.class, data);
    }
}
