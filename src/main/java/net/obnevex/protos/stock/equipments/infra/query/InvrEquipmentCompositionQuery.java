package net.obnevex.protos.stock.equipments.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentCompositionRef;

@AppJsonAware
@TypeScriptModel("Equipments")
@Generated
@GeneratorKeep
public class InvrEquipmentCompositionQuery extends AppEntityQuery<InvrEquipmentCompositionQuery, InvrEquipmentCompositionRef> {

    public InvrEquipmentCompositionQuery() {
        super(InvrEquipmentCompositionRef.class);
    }

    public InvrEquipmentCompositionQuery(InvrEquipmentCompositionQueryData data) {
        super(InvrEquipmentCompositionRef.class, data);
    }
}
